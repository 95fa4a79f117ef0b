/*
 * Handles a tap on one of nine topic buttons of a Spotsbyclass activity, so the nine act as a
 * single-choice group. Every tap repaints all nine buttons, green for btnByTopic1 and gray for the
 * rest, so the result never depends on which button was selected before. It then writes its topic
 * into the activity's shared defaultTopic field. When MainActivity.isNetworkConnected reports a
 * connection, it hands that field to the static Spotsbyclass.reloadSpots. The listener owns no
 * state; the buttons, topic field and loading dialog all belong to the activity it was built with.
 */
package dorvilia.myactivity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

// 自然
final class SpotsTopic1Click implements View.OnClickListener {
	/**
	 * The activity whose buttons, defaultTopic and loadingDialog this listener changes; final, so
	 * the listener stays bound to that one instance.
	 */
	final Spotsbyclass spotsActivity;
	SpotsTopic1Click(Spotsbyclass spotsActivity){
		this.spotsActivity = spotsActivity;
	}
	/**
	 * Selects "自然" and highlights btnByTopic1. The
	 * other eight topic buttons go gray, so exactly one of the nine stays green.
	 */
	@Override
	public final void onClick(View v) {
		// 设置绿色按钮背景
		@SuppressWarnings("deprecation")
		final Drawable btnstvdrawable1 = spotsActivity.getResources()
				.getDrawable(R.drawable.green);
		// Only this fetch uses R.drawable.green; every drawable fetched below is gray.
		spotsActivity.btnByTopic1.setBackgroundDrawable(btnstvdrawable1);

		// 设置灰色按钮背景
		@SuppressWarnings("deprecation")
		final Drawable btnstvdrawable2 = spotsActivity.getResources()
				.getDrawable(R.drawable.gray);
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

		// 主题设置为自然
		spotsActivity.defaultTopic = "自然";

		// 把景点加入，并显示出来
		if (MainActivity.isNetworkConnected(spotsActivity)) {
			// defaultTopic is set before the network check, so it keeps "自然" even when offline and
			// nothing is loaded. The same field is what gets passed here.
			Spotsbyclass.reloadSpots(spotsActivity, spotsActivity.defaultTopic);
		}else{
			// No load starts without a network, so this branch closes the loading dialog itself.
			spotsActivity.loadingDialog.dismiss();
			// The toast is shown after the dismiss. This method makes no retry, so the user must
			// tap again once a network is available.
			Toast.makeText(spotsActivity,
					"网络出错", Toast.LENGTH_SHORT).show();
		}
	}
}
