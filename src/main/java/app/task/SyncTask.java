/*
 * A Runnable that, when run, passes its stored owner and sync request to TaskScheduler.sync.
 */
package app.task;

import transfer.SyncRequest;

/**
 * Sync task.
 */
public class SyncTask implements Runnable {
    public final TaskScheduler owner;
    public final SyncRequest request;

    public SyncTask(TaskScheduler owner, SyncRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void run() {
        TaskScheduler.sync(owner, request);
    }
}
