/*
 * A Runnable holding a scheduler owner and a Task; running it only delegates to the Task.
 */
package app.task;

import work.Task;

public class OwnerRunnable implements Runnable {

    public final TaskScheduler owner;
    public final Task runnable;

    public OwnerRunnable(TaskScheduler owner, Task runnable) {
        this.owner = owner;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        this.runnable.run();
    }
}
