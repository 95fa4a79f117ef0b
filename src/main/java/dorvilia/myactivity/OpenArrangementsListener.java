/*
 * On click, starts Arrangements4travel from MainActivity with an explicit intent, then sets
 * zoom_enter and zoom_exit as the transition animations.
 */
package dorvilia.myactivity;

import android.content.Intent;
import android.view.View;

final class OpenArrangementsListener implements View.OnClickListener {
	final MainActivity activity;

	OpenArrangementsListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(activity, Arrangements4travel.class);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.zoom_enter,
				R.anim.zoom_exit);
	}
}
