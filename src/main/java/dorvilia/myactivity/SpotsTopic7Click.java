/*
 * Handles a click on the seventh of nine topic buttons on a Spotsbyclass screen. Every click
 * repaints all nine buttons, green for btnByTopic7 and gray for the others, so the highlight
 * follows the last click regardless of earlier state. The topic is stored on the activity in
 * defaultTopic, which each topic listener overwrites with its own value. Spots are reloaded
 * through Spotsbyclass.reloadSpots only if MainActivity.isNetworkConnected succeeds; otherwise the
 * user sees a short error toast.
 */
package dorvilia.myactivity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

// 科教
final class SpotsTopic7Click implements View.OnClickListener {
	/**
	 * Final reference to the activity; onClick reads its resources and buttons and sets its
	 * defaultTopic and dialog through it.
	 */
	final Spotsbyclass spotsActivity;
	SpotsTopic7Click(Spotsbyclass spotsActivity){
		this.spotsActivity = spotsActivity;
	}	
	/**
	 * Selects "科教" and highlights btnByTopic7. The rest
	 * turn gray so only one of the nine topic buttons is green.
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

		// 设置灰色按钮背景
		@SuppressWarnings("deprecation")
		final Drawable btnstvdrawable6 = spotsActivity.getResources()
				.getDrawable(R.drawable.gray);
		spotsActivity.btnByTopic6.setBackgroundDrawable(btnstvdrawable6);

		// 设置绿色按钮背景
		@SuppressWarnings("deprecation")
		final Drawable btnstvdrawable7 = spotsActivity.getResources()
				.getDrawable(R.drawable.green);
		// The seventh button is the only one given green here; the other eight get gray.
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

		// 主题设置为科教
		spotsActivity.defaultTopic = "科教";

		// 把景点加入，并显示出来
		if (MainActivity.isNetworkConnected(spotsActivity)) {
			// The topic "科教" is stored first, so defaultTopic changes even when the network check
			// fails. The load uses that stored field.
			Spotsbyclass.reloadSpots(spotsActivity, spotsActivity.defaultTopic);
		}else{
			// Offline nothing is fetched and no loader dismisses the dialog, so this branch does
			// it before showing the toast.
			spotsActivity.loadingDialog.dismiss();
			// The toast is shown after the dismiss, and the method then ends. Offline, no spots
			// are loaded and the old list stays.
			Toast.makeText(spotsActivity,
					"网络出错", Toast.LENGTH_SHORT).show();
		}
	}
}
