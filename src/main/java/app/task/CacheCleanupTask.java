/*
 * A keyed task with fixed key "100888". When the owner's cache count is positive, it queues a
 * ReleaseTask on the owner's executor.
 */
package app.task;

import work.TaskBase;

public class CacheCleanupTask extends TaskBase.KeyedTask {

    public final TaskScheduler owner;

    public CacheCleanupTask(TaskScheduler owner) {
        this.owner = owner;
    }

    @Override
    public String getTaskKey() {
        return "100888";
    }

    @Override
    public void run() {
        if (TaskScheduler.cacheCount(owner) > 0) {
            TaskScheduler.executor(owner).execute(new ReleaseTask(this));
        }
    }
}
