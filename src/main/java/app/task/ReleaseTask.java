/*
 * A Runnable that calls TaskScheduler.release on the owner of the CacheCleanupTask that created
 * it.
 */
package app.task;

/**
 * Release task.
 */
public class ReleaseTask implements Runnable {
    public final CacheCleanupTask task;

    public ReleaseTask(CacheCleanupTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        TaskScheduler.release(task.owner);
    }
}
