/*
 * Switches the Spotsbyclass screen to its first tab and reloads by the top star level. It marks
 * btnFirst selected with a green background and white text and btnSecond unselected, shows the
 * ll_linebystar panel and hides ll_linebytheme, resets the star buttons so only btnByStar5 is
 * green, stores "5" in sortCode and calls loadSpots with it.
 */
package dorvilia.myactivity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

final class SpotsFirstClick implements View.OnClickListener {
	final Spotsbyclass activity;

	SpotsFirstClick(Spotsbyclass spotsbyclass) {
		activity = spotsbyclass;
	}

	public final void onClick(View v) {
		activity.btnFirst.setBackgroundDrawable(activity.getResources()
				.getDrawable(R.drawable.green));
		activity.btnSecond.setBackgroundDrawable(activity.getResources()
				.getDrawable(R.drawable.gray));
		activity.btnFirst.setTextColor(Color.WHITE);
		activity.btnSecond.setTextColor(Color.BLACK);
		((ViewGroup) activity.findViewById(R.id.ll_linebystar))
				.setVisibility(View.VISIBLE);
		((ViewGroup) activity.findViewById(R.id.ll_linebytheme))
				.setVisibility(View.GONE);
		activity.btnByStar5.setBackgroundDrawable(activity.getResources()
				.getDrawable(R.drawable.green));
		activity.btnByStar4.setBackgroundDrawable(activity.getResources()
				.getDrawable(R.drawable.gray));
		activity.btnByStar3.setBackgroundDrawable(activity.getResources()
				.getDrawable(R.drawable.gray));
		activity.btnByStar2.setBackgroundDrawable(activity.getResources()
				.getDrawable(R.drawable.gray));
		activity.sortCode = "5";
		// Without a network the load is skipped; the dialog is dismissed and a short toast is
		// shown, but sortCode and the highlights keep their new values.
		if (MainActivity.isNetworkConnected(activity)) {
			activity.loadSpots(activity.sortCode);
		} else {
			activity.loadingDialog.dismiss();
			Toast.makeText(activity, "网络出错", Toast.LENGTH_SHORT).show();
		}
	}
}
