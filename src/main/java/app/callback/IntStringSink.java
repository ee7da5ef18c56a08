/*
 * Sink interface with one method accepting an int code and message.
 */
package app.callback;

public interface IntStringSink {
    void onIntStringSunk(int code, String message);
}
