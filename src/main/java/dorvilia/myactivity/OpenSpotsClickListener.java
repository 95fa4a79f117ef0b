/*
 * Same pattern as OpenLocationClickListener but targets Spotsbyclass: an explicit intent with no
 * extras, then the zoom animation pair set right after startActivity. Addclassic is not finished.
 */
package dorvilia.myactivity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the Spotsbyclass activity.
 */
final class OpenSpotsClickListener implements View.OnClickListener {
    
    OpenSpotsClickListener(Addclassic context) {
        this.owner = context;
    }
    
    private final Addclassic owner;
    
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(owner, Spotsbyclass.class);
        owner.startActivity(intent);
        owner.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }
}
