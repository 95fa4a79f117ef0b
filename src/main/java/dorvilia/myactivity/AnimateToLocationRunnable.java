/*
 * Runnable that, when run, queues message code 1002 on the Search4spot activity's nearbyHandler,
 * so the handling runs on that handler's thread.
 */
package dorvilia.myactivity;

import android.os.Message;

final class AnimateToLocationRunnable implements Runnable {
    final Search4spot activity;

	AnimateToLocationRunnable(Search4spot activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
		// Sends code 1002, the only code AnimateToLocationHandler acts on.
		activity.nearbyHandler.sendMessage(Message.obtain(activity.nearbyHandler, 1002));
	}
}
