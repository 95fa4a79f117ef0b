/*
 * Reacts to a tap on the second of nine topic buttons on a Spotsbyclass screen. It resets all nine
 * backgrounds in button order, btnByTopic2 green and the others gray, which leaves one highlighted
 * topic whatever was picked before. The chosen topic goes into the activity's defaultTopic field,
 * which all nine listeners share. A reload through Spotsbyclass.reloadSpots follows only when
 * MainActivity.isNetworkConnected returns true. This object keeps nothing apart from the activity
 * reference.
 */
package dorvilia.myactivity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

// 宗教
final class SpotsTopic2Click implements View.OnClickListener {
	/**
	 * Set once by the constructor; every read and write in onClick goes through this activity
	 * reference, including the shared defaultTopic.
	 */
	final Spotsbyclass spotsActivity;
	SpotsTopic2Click(Spotsbyclass spotsActivity){
		this.spotsActivity = spotsActivity;
	}
	/**
	 * Selects "宗教" and highlights btnByTopic2. All
	 * other topic buttons go gray, so only one of the nine is green.
	 */
	@Override
	public final void onClick(View v) {
		// 设置灰色按钮背景
		@SuppressWarnings("deprecation")
		final Drawable btnstvdrawable1 = spotsActivity.getResources()
				.getDrawable(R.drawable.gray);
		spotsActivity.btnByTopic1.setBackgroundDrawable(btnstvdrawable1);

		// 设置绿色按钮背景
		@SuppressWarnings("deprecation")
		final Drawable btnstvdrawable2 = spotsActivity.getResources()
				.getDrawable(R.drawable.green);
		// This is the one green background in this method; each of the other eight calls applies
		// gray.
		spotsActivity.btnByTopic2.setBackgroundDrawable(btnstvdrawable2);

		// 设置灰色按钮背景
		@SuppressWarnings("deprecation")
		final Drawable btnstvdrawable3 = spotsActivity.getResources()
				.getDrawable(R.drawable.gray);
		spotsActivity.btnByTopic3.setBackgroundDrawable(btnstvdrawable3);

		// 设置灰色按钮背景
		@SuppressWarnings("deprecation")
		final Drawable btnstvdrawable4 = spotsActivity.getResources()
				.getDrawable(R.drawable.gray);
		spotsActivity.btnByTopic4.setBackgroundDrawable(btnstvdrawable4);

		// 设置灰色按钮背景
		@SuppressWarnings("deprecation")
		final Drawable btnstvdrawable5 = spotsActivity.getResources()
				.getDrawable(R.drawable.gray);
		spotsActivity.btnByTopic5.setBackgroundDrawable(btnstvdrawable5);

		// 设置灰色按钮背景
		@SuppressWarnings("deprecation")
		final Drawable btnstvdrawable6 = spotsActivity.getResources()
				.getDrawable(R.drawable.gray);
		spotsActivity.btnByTopic6.setBackgroundDrawable(btnstvdrawable6);

		// 设置灰色按钮背景
		@SuppressWarnings("deprecation")
		final Drawable btnstvdrawable7 = spotsActivity.getResources()
				.getDrawable(R.drawable.gray);
		spotsActivity.btnByTopic7.setBackgroundDrawable(btnstvdrawable7);

		// 设置灰色按钮背景
		@SuppressWarnings("deprecation")
		final Drawable btnstvdrawable8 = spotsActivity.getResources()
				.getDrawable(R.drawable.gray);
		spotsActivity.btnByTopic8.setBackgroundDrawable(btnstvdrawable8);

		// 设置灰色按钮背景
		@SuppressWarnings("deprecation")
		final Drawable btnstvdrawable9 = spotsActivity.getResources()
				.getDrawable(R.drawable.gray);
		spotsActivity.btnByTopic9.setBackgroundDrawable(btnstvdrawable9);

		// 主题设置为宗教
		spotsActivity.defaultTopic = "宗教";

		// 把景点加入，并显示出来
		if (MainActivity.isNetworkConnected(spotsActivity)) {
			// defaultTopic already holds "宗教" at this point, even when the network check fails.
			// The load is driven by that field rather than a literal.
			Spotsbyclass.reloadSpots(spotsActivity, spotsActivity.defaultTopic);
		}else{
			// Offline nothing is loaded and no loader will dismiss the dialog, so it is closed
			// here before the toast.
			spotsActivity.loadingDialog.dismiss();
			// The error toast follows the dismiss, and this method makes no retry; the user must
			// tap again after reconnecting.
			Toast.makeText(spotsActivity,
					"网络出错", Toast.LENGTH_SHORT).show();
		}
	}
}
