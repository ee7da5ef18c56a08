/*
 * Receiver interface whose single method takes an int status and message.
 */
package app.callback;

public interface IntStringReceiver {
    void onIntStringReceived(int status, String message);
}
