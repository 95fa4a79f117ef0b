/*
 * Only posts message 1002 to pointHandler, so the refresh that handler performs runs on the
 * handler's own thread.
 */
package dorvilia.myactivity;

import android.os.Message;

/**
 * 更新行程位置的进程
 *
 */
final class TripNavUpdateTask implements Runnable {
	final TripNav tripNav;

	TripNavUpdateTask(TripNav nav) {
		tripNav = nav;
	}

	@Override
	public final void run() {
		tripNav.pointHandler.sendMessage(Message.obtain(tripNav.pointHandler, 1002));
	}
}
