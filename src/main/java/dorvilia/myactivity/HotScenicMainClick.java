/*
 * Returns from HotScenicSpots to MainActivity on click. CLEAR_TOP removes the activities stacked
 * above an existing MainActivity instead of starting another copy.
 */
package dorvilia.myactivity;

import android.content.Intent;
import android.view.View;

final class HotScenicMainClick implements View.OnClickListener {
	final HotScenicSpots activity;

	HotScenicMainClick(HotScenicSpots activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Intent mainIntent = new Intent(activity,
				MainActivity.class);
		mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(mainIntent);
		activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
	}

}
