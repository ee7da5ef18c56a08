/*
 * Callback receiving the Task once it completes, registered through addOnCompleteListener.
 */
package app.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
