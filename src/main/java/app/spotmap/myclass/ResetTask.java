package app.spotmap.myclass;

final class ResetTask
    implements Runnable
{
    final TaskRunner owner;

    ResetTask(TaskRunner paramTaskRunner)
    {
        owner = paramTaskRunner;
    }

    /**
     * Runs on the HandlerThread's looper, not the main thread.
     */
    public final void run()
    {
        owner.running = false;
    }
}
