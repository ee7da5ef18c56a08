/*
 * Handler interface with one method taking an int code and message.
 */
package app.callback;

public interface IntStringHandler {
    void onIntStringHandled(int code, String message);
}
