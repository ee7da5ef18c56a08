/*
 * Holds one shared set of executors in INSTANCE: two from BackgroundExecutors and a direct one,
 * reached through static accessors or the instance fields.
 */
package app.tasks;

import app.tasks.internal.BackgroundExecutors;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class TaskExecutors {

    public final ExecutorService blockingExecutor = BackgroundExecutors.executorService();

    public final Executor backgroundExecutor = BackgroundExecutors.executor();


    public final Executor directExecutor = new DirectExecutor() ;

    public static final TaskExecutors INSTANCE = new TaskExecutors();

    /**
     * Runs each Runnable synchronously on the calling thread, so any exception it throws reaches
     * the caller.
     */
    public static final class DirectExecutor implements Executor {

        @Override
        public final void execute(Runnable runnable) { runnable.run(); }

    }

    /**
     * Returns blockingExecutor, the ExecutorService that Tasks.call submits work to.
     */
    public static ExecutorService background() {
        return INSTANCE.blockingExecutor;
    }

    /**
     * Returns backgroundExecutor, the plain Executor from BackgroundExecutors.executor().
     */
    public static Executor blocking() {
        return INSTANCE.backgroundExecutor;
    }

}
