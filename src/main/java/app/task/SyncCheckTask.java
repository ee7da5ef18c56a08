/*
 * A keyed task with fixed key "100889". When the owner's sync count is positive, it queues a
 * SyncReleaseTask on the owner's executor.
 */
package app.task;

import work.TaskBase;

/**
 * checkSync task.
 */
public class SyncCheckTask extends TaskBase.KeyedTask {
    public final TaskScheduler owner;

    public SyncCheckTask(TaskScheduler owner) {
        this.owner = owner;
    }

    @Override
    public String getTaskKey() {
        return "100889";
    }

    @Override
    public void run() {
        if (TaskScheduler.syncCount(owner) > 0) {
            TaskScheduler.executor(owner).execute(new SyncReleaseTask(this));
        }
    }
}
