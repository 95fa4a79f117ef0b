/*
 * Selects the second tab. Its button turns green with white text, the other two turn gray with
 * black text, and the shared intro view shows the spot's remark or a placeholder.
 */
package dorvilia.myactivity;

import android.graphics.Color;
import android.view.View;

final class HotScenicTabTwoClick implements View.OnClickListener {
	final HotScenicSpots activity;

	HotScenicTabTwoClick(HotScenicSpots activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.introButton.setBackgroundDrawable(activity.getResources()
				.getDrawable(R.drawable.gray));
		activity.activityButton.setBackgroundDrawable(activity.getResources()
				.getDrawable(R.drawable.green));
		activity.commentsButton.setBackgroundDrawable(activity.getResources()
				.getDrawable(R.drawable.gray));
		activity.commentsButton.setTextColor(Color.BLACK);
		activity.activityButton.setTextColor(Color.WHITE);
		activity.introButton.setTextColor(Color.BLACK);
		// A remark that is empty or only whitespace shows a fixed placeholder text instead of a
		// blank view. Otherwise the untrimmed remark is shown.
		if (activity.spotData.getRemark().trim().length() == 0) {
			activity.introView.setText("暂无记录");
		} else {
			activity.introView.setText(activity.spotData.getRemark());
		}
	}
}
