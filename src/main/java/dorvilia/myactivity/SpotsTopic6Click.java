/*
 * Selects the sixth of nine topic buttons on a Spotsbyclass activity and loads that topic's spots.
 * Whatever the current highlight, all nine backgrounds are set again: btnByTopic6 gets green and
 * the others gray. The topic string is then written to defaultTopic, a field on the activity
 * shared by all nine listeners. The network test from MainActivity decides between a
 * Spotsbyclass.reloadSpots call and a local error path that closes the dialog and shows a toast.
 */
package dorvilia.myactivity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

// 乡村
final class SpotsTopic6Click implements View.OnClickListener {
	/**
	 * Holds the Spotsbyclass instance passed to the constructor; this is the only state the
	 * listener has.
	 */
	final Spotsbyclass spotsActivity;
	SpotsTopic6Click(Spotsbyclass spotsActivity){
		this.spotsActivity = spotsActivity;
	}	
	/**
	 * Selects "乡村" and highlights btnByTopic6. All
	 * eight other topic buttons are reset to gray.
	 */
	@Override
	public final void onClick(View v) {
		// 设置灰色按钮背景
		@SuppressWarnings("deprecation")
		final Drawable btnstvdrawable1 = spotsActivity.getResources()
				.getDrawable(R.drawable.gray);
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

		// 设置绿色按钮背景
		@SuppressWarnings("deprecation")
		final Drawable btnstvdrawable6 = spotsActivity.getResources()
				.getDrawable(R.drawable.green);
		// The sixth button alone gets R.drawable.green; the calls before and after it give gray.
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

		// 主题设置为乡村
		spotsActivity.defaultTopic = "乡村";

		// 把景点加入，并显示出来
		if (MainActivity.isNetworkConnected(spotsActivity)) {
			// defaultTopic holds "乡村" from before the network check, so it is updated whether or
			// not this runs. The same field feeds the load.
			Spotsbyclass.reloadSpots(spotsActivity, spotsActivity.defaultTopic);
		}else{
			// Without a network no loader will close the loading dialog, so it is dismissed on
			// this branch.
			spotsActivity.loadingDialog.dismiss();
			// The short toast appears after the dialog closes. This branch does not reload or
			// retry, so the previous spot list stays on screen.
			Toast.makeText(spotsActivity,
					"网络出错", Toast.LENGTH_SHORT).show();
		}
	}
}
