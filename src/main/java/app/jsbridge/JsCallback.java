/*
 * Single-method callback through which a handler sends a string result back.
 */
package app.jsbridge;

public interface JsCallback {
    void onResult(String result);
}
