/*
 * Click listener that leaves the Spotnews screen for MainActivity, using an explicit intent with
 * FLAG_ACTIVITY_CLEAR_TOP and then the zoom enter and exit animations.
 */
package dorvilia.myactivity;

import android.content.Intent;
import android.view.View;

final class OpenMainClickListener implements View.OnClickListener{
	final Spotnews spotsActivity;
	OpenMainClickListener(Spotnews spotsActivity){
		this.spotsActivity = spotsActivity;
	}
	@Override
	public final void onClick(View v) {
		Intent resultIntent = new Intent(spotsActivity,MainActivity.class);
		/**Intent.FLAG_ACTIVITY_CLEAR_TOP
		* 如果设置，即使要启动的Activity已经在栈里了但是还是要清除Activity
		* */
		resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The transition override is called right after startActivity so that it applies to this
		// screen switch.
		spotsActivity.startActivity(resultIntent);
        /**overridePendingTransition()
         * 第0个参数：Activity开始进入动画资源
         * 第1个参数：Activity结束退出动画资源
         * */
        spotsActivity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
	}

}
