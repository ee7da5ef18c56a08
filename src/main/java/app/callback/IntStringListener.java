/*
 * Listener interface with one method taking an int code and message.
 */
package app.callback;

public interface IntStringListener {
    void onIntString(int code, String message);
}
