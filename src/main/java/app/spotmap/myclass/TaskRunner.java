package app.spotmap.myclass;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * isRunning is true for about two seconds after each call to start.
 */
public final class TaskRunner
{
    volatile boolean running = false;
    private Runnable resetTask = new ResetTask(this);

    // sets the flag and clears it again after two seconds
    public final void start()
    {
        running = true;
        HandlerThread thread = new HandlerThread("doTask");
        thread.start();
        // Each start runs on a new background thread, which ends after the reset. If start is
        // called again within the window, the first timer still clears the flag: with starts at
        // 0 s and 1.5 s, it goes false at 2 s, not 3.5 s.
        new Handler(thread.getLooper()).postDelayed(resetTask, 2000L);
    }

    public final boolean isRunning()
    {
        return running;
    }
}
