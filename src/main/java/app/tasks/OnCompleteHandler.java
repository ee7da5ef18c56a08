/*
 * Callback interface that receives a Task through onComplete.
 */
package app.tasks;

public interface OnCompleteHandler<TResult> {
    void onComplete(Task<TResult> task);
}
