/*
 * Callback with one method taking two int values and a message string.
 */
package app.callback;

public interface IntIntStringListener {
    void onIntIntString(int code, int value, String message);
}
