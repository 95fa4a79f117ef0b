/*
 * Turns the third of nine Spotsbyclass topic buttons into the selected one and loads spots for its
 * topic. The method repaints all nine buttons on every call, btnByTopic3 green and eight gray, so
 * no earlier highlight can survive. It then stores the topic in the activity's defaultTopic, the
 * field every topic listener overwrites. The load goes through Spotsbyclass.reloadSpots only when
 * MainActivity.isNetworkConnected allows it; otherwise the dialog is closed and a toast appears.
 */
package dorvilia.myactivity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

// 乐园
final class SpotsTopic3Click implements View.OnClickListener {
	/**
	 * Reference to the screen being changed; final, so every click on this listener acts on the
	 * same Spotsbyclass.
	 */
	final Spotsbyclass spotsActivity;
	SpotsTopic3Click(Spotsbyclass spotsActivity){
		this.spotsActivity = spotsActivity;
	}	
	/**
	 * Selects "乐园" and highlights btnByTopic3. The
	 * remaining eight go gray so the nine buttons behave as a single choice.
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

		// 设置绿色按钮背景
		@SuppressWarnings("deprecation")
		final Drawable btnstvdrawable3 = spotsActivity.getResources()
				.getDrawable(R.drawable.green);
		// Green goes to the third button only; buttons one, two and four through nine all receive
		// gray.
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

		// 主题设置为乐园
		spotsActivity.defaultTopic = "乐园";

		// 把景点加入，并显示出来
		if (MainActivity.isNetworkConnected(spotsActivity)) {
			// The topic is stored before the network check, so defaultTopic reads "乐园" even if
			// this load never runs. The field, not a literal, is passed on.
			Spotsbyclass.reloadSpots(spotsActivity, spotsActivity.defaultTopic);
		}else{
			// Without a network no loader starts, so the loading dialog has to be closed on this
			// branch.
			spotsActivity.loadingDialog.dismiss();
			// The toast uses LENGTH_SHORT and comes after the dialog closes. The click does
			// nothing else offline, so the spot list keeps whatever it showed before.
			Toast.makeText(spotsActivity,
					"网络出错", Toast.LENGTH_SHORT).show();
		}
	}
}
