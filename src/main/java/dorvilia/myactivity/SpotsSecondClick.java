/*
 * Switches the Spotsbyclass screen to its second tab and reloads by the first topic. It highlights
 * btnSecond with a green background and white text, shows ll_linebytheme and hides ll_linebystar,
 * then greys all nine topic buttons except btnByTopic1, sets defaultTopic and asks
 * Spotsbyclass.reloadSpots for that topic.
 */
package dorvilia.myactivity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

final class SpotsSecondClick implements View.OnClickListener {
	final Spotsbyclass activity;

	SpotsSecondClick(Spotsbyclass spotsbyclass) {
		activity = spotsbyclass;
	}

	public final void onClick(View v) {
		activity.btnSecond.setBackgroundDrawable(activity.getResources()
				.getDrawable(R.drawable.green));
		activity.btnFirst.setBackgroundDrawable(activity.getResources()
				.getDrawable(R.drawable.gray));
		activity.btnSecond.setTextColor(Color.WHITE);
		activity.btnFirst.setTextColor(Color.BLACK);
		((ViewGroup) activity.findViewById(R.id.ll_linebystar))
				.setVisibility(View.GONE);
		((ViewGroup) activity.findViewById(R.id.ll_linebytheme))
				.setVisibility(View.VISIBLE);
		// Only btnByTopic1 stays green, paired with the 自然 topic set below; changing one without
		// the other would show a highlight that does not match the requested topic.
		activity.btnByTopic1.setBackgroundDrawable(activity.getResources()
				.getDrawable(R.drawable.green));
		activity.btnByTopic2.setBackgroundDrawable(activity.getResources()
				.getDrawable(R.drawable.gray));
		activity.btnByTopic3.setBackgroundDrawable(activity.getResources()
				.getDrawable(R.drawable.gray));
		activity.btnByTopic4.setBackgroundDrawable(activity.getResources()
				.getDrawable(R.drawable.gray));
		activity.btnByTopic5.setBackgroundDrawable(activity.getResources()
				.getDrawable(R.drawable.gray));
		activity.btnByTopic6.setBackgroundDrawable(activity.getResources()
				.getDrawable(R.drawable.gray));
		activity.btnByTopic7.setBackgroundDrawable(activity.getResources()
				.getDrawable(R.drawable.gray));
		activity.btnByTopic8.setBackgroundDrawable(activity.getResources()
				.getDrawable(R.drawable.gray));
		activity.btnByTopic9.setBackgroundDrawable(activity.getResources()
				.getDrawable(R.drawable.gray));
		// Stored before the network check, so it stays set even when no reload happens.
		activity.defaultTopic = "自然";
		// Offline, the dialog is dismissed and a short toast is shown instead of calling
		// reloadSpots.
		if (MainActivity.isNetworkConnected(activity)) {
			Spotsbyclass.reloadSpots(activity, activity.defaultTopic);
		} else {
			activity.loadingDialog.dismiss();
			Toast.makeText(activity, "网络出错", Toast.LENGTH_SHORT).show();
		}
	}
}
