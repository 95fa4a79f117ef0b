/*
 * Click listener that opens Search4spot from Spotnews with a plain explicit intent and no flags,
 * then applies the same zoom animations as the return to MainActivity.
 */
package dorvilia.myactivity;

import android.content.Intent;
import android.view.View;

final class OpenSearchClickListener implements View.OnClickListener{
	final Spotnews spotsActivity;
	OpenSearchClickListener(Spotnews spotsActivity){
		this.spotsActivity = spotsActivity;
	}
	@Override
	public final void onClick(View v) {
		Intent resultIntent = new Intent();
		resultIntent.setClass(spotsActivity, Search4spot.class);
		spotsActivity.startActivity(resultIntent);
        /**overridePendingTransition()
         * 第0个参数：Activity开始进入动画资源
         * 第1个参数：Activity结束退出动画资源
         * */
        spotsActivity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
	}

}
