package app.tasks;

import app.tasks.internal.TaskHelper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public class Tasks {
    public static TaskHelper helper = new TaskHelper();

    public static <TResult> TResult await(Task<TResult> task) throws ExecutionException, InterruptedException {
        TaskHelper.checkNotMainThread("await must not be called on the UI thread");

        // An already complete task is read at once, without registering listeners or blocking.
        if( task.isComplete() ) return TaskHelper.resultOf(task);

        final TaskHelper.Waiter<TResult> waiter = new TaskHelper.Waiter<>();
        // One waiter is registered for both success and failure; a canceled task, which fires
        // neither, releases it through the complete listener.
        task.addOnSuccessListener(waiter).addOnFailureListener(waiter).addOnCompleteListener(t -> waiter.latch.countDown());
        waiter.latch.await();
        return TaskHelper.resultOf(task);
    }

    public static <TResult> Task<TResult> call(Callable<TResult> callable) {
        // Runs the callable on the ExecutorService returned by background().
        return helper.call(TaskExecutors.background(), callable);
    }

}
