/*
 * Observer interface with one method receiving an int code and message.
 */
package app.callback;

public interface IntStringObserver {
    void onIntStringObserved(int code, String message);
}
