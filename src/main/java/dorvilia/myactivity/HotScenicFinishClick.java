/*
 * Closes the HotScenicSpots screen on click, which returns to whichever screen started it.
 */
package dorvilia.myactivity;

import android.view.View;

final class HotScenicFinishClick implements View.OnClickListener {
	final HotScenicSpots activity;

	HotScenicFinishClick(HotScenicSpots activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}

}
