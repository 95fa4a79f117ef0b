/*
 * Starts MainActivity from itself with FLAG_ACTIVITY_CLEAR_TOP, so any activities above an
 * existing instance in the task are cleared. It then plays the zoom enter and exit animations.
 */
package dorvilia.myactivity;

import android.content.Intent;
import android.view.View;

// 重新打开主界面事件监听器
final class RestartMainListener implements View.OnClickListener {
	final MainActivity activity;

	RestartMainListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity,
				MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.zoom_enter,
				R.anim.zoom_exit);
	}
}
