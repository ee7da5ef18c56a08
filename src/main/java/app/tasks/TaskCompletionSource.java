/*
 * Producer side of a task: setResult and setException forward to an internal
 * TaskCompletionSourceImpl, which getTask hands to consumers as a Task.
 */
package app.tasks;

import app.tasks.internal.TaskCompletionSourceImpl;

public class TaskCompletionSource<TResult> {
    public final TaskCompletionSourceImpl<TResult> task = new TaskCompletionSourceImpl<>();

    public void setResult(TResult result) {
        task.setResult(result);
    }

    public Task<TResult> getTask() {
        return task;
    }

    public void setException(Exception exception) {
        task.setException(exception);
    }

}
