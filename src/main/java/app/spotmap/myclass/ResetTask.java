package app.spotmap.myclass;

final class ResetTask
    implements Runnable
{
    final TaskRunner owner;

    ResetTask(TaskRunner runner)
    {
        owner = runner;
    }

    /**
     * Runs on the HandlerThread's looper, not the main thread, and then ends that thread.
     */
    public final void run()
    {
        owner.running = false;
        android.os.Looper.myLooper().quit();
    }
}
