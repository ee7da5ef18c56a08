/*
 * Listener with one method taking an int code, a message and data.
 */
package app.callback;

public interface IntStringStringListener {
    void onIntStringString(int code, String message, String data);
}
