/*
 * Callback given the Exception of a failed task through addOnFailureListener.
 */
package app.tasks;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
