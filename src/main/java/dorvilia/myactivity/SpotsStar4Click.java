/*
 * Selects the four-star filter on the Spotsbyclass screen: only btnByStar4 turns green, the other
 * three star buttons turn grey, sortCode becomes "4" and loadSpots is called with it.
 */
package dorvilia.myactivity;

import android.view.View;
import android.widget.Toast;

final class SpotsStar4Click implements View.OnClickListener {
	final Spotsbyclass activity;

	SpotsStar4Click(Spotsbyclass spotsbyclass) {
		activity = spotsbyclass;
	}

	public final void onClick(View v) {
		activity.btnByStar5.setBackgroundDrawable(activity.getResources()
				.getDrawable(R.drawable.gray));
		activity.btnByStar4.setBackgroundDrawable(activity.getResources()
				.getDrawable(R.drawable.green));
		activity.btnByStar3.setBackgroundDrawable(activity.getResources()
				.getDrawable(R.drawable.gray));
		activity.btnByStar2.setBackgroundDrawable(activity.getResources()
				.getDrawable(R.drawable.gray));
		activity.sortCode = "4";
		// Offline, the dialog is dismissed and a short toast is shown; sortCode and the highlight
		// keep their new values.
		if (MainActivity.isNetworkConnected(activity)) {
			activity.loadSpots(activity.sortCode);
		} else {
			activity.loadingDialog.dismiss();
			Toast.makeText(activity, "网络出错", Toast.LENGTH_SHORT).show();
		}
	}
}
