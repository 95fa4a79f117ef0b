/*
 * Selects the first tab. Its button turns green with white text, the other two turn gray with
 * black text, and the shared intro view shows the spot's category indented by two tabs, as the
 * loader first showed it.
 */
package dorvilia.myactivity;

import android.graphics.Color;
import android.view.View;

final class HotScenicTabOneClick implements View.OnClickListener {
	final HotScenicSpots activity;

	HotScenicTabOneClick(HotScenicSpots activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.introButton.setBackgroundDrawable(activity.getResources()
				.getDrawable(R.drawable.green));
		activity.activityButton.setBackgroundDrawable(activity.getResources()
				.getDrawable(R.drawable.gray));
		activity.commentsButton.setBackgroundDrawable(activity.getResources()
				.getDrawable(R.drawable.gray));
		activity.commentsButton.setTextColor(Color.BLACK);
		activity.activityButton.setTextColor(Color.BLACK);
		activity.introButton.setTextColor(Color.WHITE);	
		// Reads activity.spotData, so a click before HotScenicSpotsHandler has stored it throws a
		// NullPointerException.
		activity.introView.setText("\t\t"+activity.spotData.getCategory());
	}

}
