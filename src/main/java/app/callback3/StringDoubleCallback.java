/*
 * Callback interface that receives a double value paired with a string key.
 */
package app.callback3;

public interface StringDoubleCallback {
    void onValueReady(String key, double value);
}
