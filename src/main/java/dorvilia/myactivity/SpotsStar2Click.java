/*
 * Handles the two-star filter button on Spotsbyclass. It highlights that button, resets the other
 * star buttons and records "2" in sortCode. It then either loads the matching spots or, when
 * offline, closes the loading dialog and shows a short toast. MainActivity.isNetworkConnected
 * decides which branch runs.
 */
package dorvilia.myactivity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

// 星级 2 星
final class SpotsStar2Click implements View.OnClickListener {
	/**
	 * The activity whose star buttons, sortCode, loadSpots and loadingDialog are used.
	 */
	final Spotsbyclass spotsActivity;
	SpotsStar2Click(Spotsbyclass spotsActivity){
		this.spotsActivity = spotsActivity;
	}
	@Override
	public final void onClick(View v) {
		// Only btnByStar2 turns green; the 5, 4 and 3 star buttons are reset to gray so that one
		// button stays highlighted.
		@SuppressWarnings("deprecation")
		// 设置5-3星级别按钮灰色背景
		final Drawable btnxingdrawable = spotsActivity.getResources()
				.getDrawable(R.drawable.gray);
		spotsActivity.btnByStar5.setBackgroundDrawable(btnxingdrawable);
		@SuppressWarnings("deprecation")
		final Drawable btnxingdrawable4 = spotsActivity.getResources()
				.getDrawable(R.drawable.gray);
		spotsActivity.btnByStar4.setBackgroundDrawable(btnxingdrawable4);
		@SuppressWarnings("deprecation")
		final Drawable btnxingdrawable3 = spotsActivity.getResources()
				.getDrawable(R.drawable.gray);
		spotsActivity.btnByStar3.setBackgroundDrawable(btnxingdrawable3);

		// 设置2星按钮为绿色背景
		@SuppressWarnings("deprecation")
		final Drawable btnxingdrawable2 = spotsActivity.getResources()
				.getDrawable(R.drawable.green);
		// Set last, so btnByStar2 ends green even if an earlier click had made it gray.
		spotsActivity.btnByStar2.setBackgroundDrawable(btnxingdrawable2);

		// 星级的值设为2
		spotsActivity.sortCode = "2";

		// 有网络时加载景点，否则提示网络出错
		if (MainActivity.isNetworkConnected(spotsActivity)) {
			// sortCode is stored before the network check, so it holds "2" even when offline and
			// nothing loads.
			spotsActivity.loadSpots(spotsActivity.sortCode);
		}else{
			// Offline no loader runs, so this branch must close the loading dialog itself.
			spotsActivity.loadingDialog.dismiss();
			Toast.makeText(spotsActivity,
					"网络出错", Toast.LENGTH_SHORT).show();
		}
	}
}
