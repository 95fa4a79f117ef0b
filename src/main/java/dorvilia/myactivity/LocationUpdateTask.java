/*
 * On each timer run, sends the empty message 10001 to the given handler, whose thread then does
 * the work.
 */
package dorvilia.myactivity;

import android.os.Handler;

import java.util.TimerTask;

//更新位置任务
final class LocationUpdateTask extends TimerTask {
	final MainActivity activity;

	private final Handler handler;

	LocationUpdateTask(MainActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	public void run() {
		handler.sendEmptyMessage(10001);
	}
}
