/*
 * Opens the Spotsbyclass screen from SpotInMapview on click, with the zoom enter and exit
 * animations.
 */
package dorvilia.myactivity;

import android.content.Intent;
import android.view.View;

final class SpotsByClassClickListener implements View.OnClickListener {
    final SpotInMapview activity;

	SpotsByClassClickListener(SpotInMapview activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
		Intent i=new Intent();
		i.setClass(activity, Spotsbyclass.class);
		activity.startActivity(i);
		// Must come right after startActivity for the zoom pair to replace the default transition.
		activity.overridePendingTransition(R.anim.zoom_enter,R.anim.zoom_exit);
	}
}
