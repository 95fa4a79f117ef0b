/*
 * Opens the Search4spot screen from SpotInMapview when clicked, using the zoom enter and exit
 * animations.
 */
package dorvilia.myactivity;

import android.content.Intent;
import android.view.View;

final class SearchClickListener implements View.OnClickListener {
    final SpotInMapview activity;

	SearchClickListener(SpotInMapview activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
		Intent i=new Intent();
		i.setClass(activity, Search4spot.class);
		activity.startActivity(i);
		// Placed right after startActivity so this animation pair applies to the transition.
		activity.overridePendingTransition(R.anim.zoom_enter,R.anim.zoom_exit);
	}
}
