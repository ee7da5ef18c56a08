/*
 * A Runnable that, when run, passes its stored owner and fetch request to TaskScheduler.fetch.
 */
package app.task;

import transfer.FetchRequest;

/**
 * Fetch task.
 */
public class FetchTask implements Runnable {
    public final TaskScheduler owner;
    public final FetchRequest request;

    public FetchTask(TaskScheduler owner, FetchRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void run() {
        TaskScheduler.fetch(owner, request);
    }
}
