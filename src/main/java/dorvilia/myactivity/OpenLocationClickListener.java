/*
 * Launches MyLocation from the Addclassic screen on each click and applies the zoom enter and exit
 * animations, which must follow startActivity to take effect for this transition.
 */
package dorvilia.myactivity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the MyLocation activity.
 */
final class OpenLocationClickListener implements View.OnClickListener {
    
    OpenLocationClickListener(Addclassic context) {
        this.owner = context;
    }
    
    private final Addclassic owner;
    
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(owner, MyLocation.class);
        owner.startActivity(intent);
        owner.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }
}
