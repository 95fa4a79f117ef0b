/*
 * Opens the Search4spot screen from HotScenicSpots on click and replaces the default transition
 * with the zoom enter and exit animations.
 */
package dorvilia.myactivity;

import android.content.Intent;
import android.view.View;

final class HotScenicSearchClick implements View.OnClickListener {
	final HotScenicSpots activity;

	HotScenicSearchClick(HotScenicSpots activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Intent searchIntent = new Intent();
		searchIntent.setClass(activity, Search4spot.class);
		activity.startActivity(searchIntent);
		activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
	}

}
