/*
 * Selects the third tab. Its button turns green with white text, the other two turn gray with
 * black text, and the shared intro view is reused to show the spot's phone number.
 */
package dorvilia.myactivity;

import android.graphics.Color;
import android.view.View;

final class HotScenicTabThreeClick implements View.OnClickListener {
	final HotScenicSpots activity;

	HotScenicTabThreeClick(HotScenicSpots activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.introButton.setBackgroundDrawable(activity.getResources()
				.getDrawable(R.drawable.gray));
		activity.activityButton.setBackgroundDrawable(activity.getResources()
				.getDrawable(R.drawable.gray));
		activity.commentsButton.setBackgroundDrawable(activity.getResources()
				.getDrawable(R.drawable.green));
		activity.commentsButton.setTextColor(Color.WHITE);
		activity.activityButton.setTextColor(Color.BLACK);
		activity.introButton.setTextColor(Color.BLACK);
		// Depends on spotData having been loaded by HotScenicSpotsHandler. A null spotData throws
		// a NullPointerException here.
		String phoneNum = activity.spotData.getPhone();
		activity.introView.setText(phoneNum);

	}

}
