/*
 * Opens MyLocation from the HotScenicSpots screen on click and replaces the default transition
 * with the zoom enter and exit animations.
 */
package dorvilia.myactivity;

import android.content.Intent;
import android.view.View;

final class HotScenicLocationClick implements View.OnClickListener {
	final HotScenicSpots activity;

	HotScenicLocationClick(HotScenicSpots activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Intent locationIntent = new Intent();
		locationIntent.setClass(activity, MyLocation.class);
		activity.startActivity(locationIntent);
		activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
	}

}
