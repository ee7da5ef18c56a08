/*
 * Callback given a task's result value, registered through addOnSuccessListener.
 */
package app.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
