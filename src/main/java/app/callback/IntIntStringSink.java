/*
 * Sink interface whose single method receives two ints plus a message.
 */
package app.callback;

public interface IntIntStringSink {
    void onIntIntStringSunk(int code, int value, String message);
}
