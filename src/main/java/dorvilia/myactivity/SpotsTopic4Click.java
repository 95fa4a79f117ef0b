/*
 * Makes the fourth of nine topic buttons the active one on a Spotsbyclass screen, then loads spots
 * for its topic. All nine button backgrounds are rewritten in order: gray, gray, gray, green for
 * btnByTopic4, then gray again. The topic is saved to the activity's defaultTopic, a field shared
 * with the other eight listeners, before any network test. With a connection,
 * Spotsbyclass.reloadSpots is called with that field. Without one, the dialog closes and an error
 * toast is shown.
 */
package dorvilia.myactivity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

// 历史
final class SpotsTopic4Click implements View.OnClickListener {
	/**
	 * The owning activity, fixed at construction; onClick reads its buttons and resources and
	 * writes its defaultTopic.
	 */
	final Spotsbyclass spotsActivity;
	SpotsTopic4Click(Spotsbyclass spotsActivity){
		this.spotsActivity = spotsActivity;
	}
	/**
	 * Selects "历史" and highlights btnByTopic4. Every
	 * other topic button is reset to gray, so one of nine is green.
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

		// 设置绿色按钮背景
		@SuppressWarnings("deprecation")
		final Drawable btnstvdrawable4 = spotsActivity.getResources()
				.getDrawable(R.drawable.green);
		// Here R.drawable.green replaces gray; all other buttons in this method get the gray
		// drawable.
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

		// 主题设置为历史
		spotsActivity.defaultTopic = "历史";

		// 把景点加入，并显示出来
		if (MainActivity.isNetworkConnected(spotsActivity)) {
			// defaultTopic is assigned "历史" before the connectivity test, so it changes even when
			// offline. The load reads that same field.
			Spotsbyclass.reloadSpots(spotsActivity, spotsActivity.defaultTopic);
		}else{
			// No loader runs offline, so this branch is responsible for dismissing the loading
			// dialog.
			spotsActivity.loadingDialog.dismiss();
			// The short toast follows the dismiss. Offline the method ends here, and the spot list
			// is left as it was.
			Toast.makeText(spotsActivity,
					"网络出错", Toast.LENGTH_SHORT).show();
		}
	}
}
