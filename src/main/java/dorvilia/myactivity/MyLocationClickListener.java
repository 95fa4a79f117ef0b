/*
 * Opens the MyLocation screen from SpotInMapview on click, using the app's zoom enter and exit
 * animations.
 */
package dorvilia.myactivity;

import android.content.Intent;
import android.view.View;

final class MyLocationClickListener implements View.OnClickListener {
    final SpotInMapview activity;

	MyLocationClickListener(SpotInMapview activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
		Intent i=new Intent();
		i.setClass(activity, MyLocation.class);
		activity.startActivity(i);
		// Must follow startActivity directly for the zoom pair to apply to this transition.
		activity.overridePendingTransition(R.anim.zoom_enter,R.anim.zoom_exit);
	}
}
