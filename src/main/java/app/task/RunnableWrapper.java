/*
 * A Runnable holding a scheduler owner and a Job; running it only calls the Job's run.
 */
package app.task;

import work.Job;

public class RunnableWrapper implements Runnable {

    public final TaskScheduler owner;
    public final Job runnable;

    public RunnableWrapper(TaskScheduler owner, Job runnable) {
        this.owner = owner;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
