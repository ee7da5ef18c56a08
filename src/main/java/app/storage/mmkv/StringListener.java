/*
 * Single-method callback that receives one string message per call.
 */
package app.storage.mmkv;

public interface StringListener {
    void onMessage(String message);
}
