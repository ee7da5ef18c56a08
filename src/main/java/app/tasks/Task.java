/*
 * Abstract handle on an asynchronous result: status checks, the result or exception, and listener
 * registration. Each add method returns a Task, so registrations can be chained as Tasks.await
 * does.
 */
package app.tasks;

public abstract class Task<TResult>  {

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    public abstract boolean isComplete();

    public abstract TResult getResult();

    public abstract Exception getException();

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener);
    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
