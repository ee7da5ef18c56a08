package app.callback3;

/**
 * Callback interface that signals completion without passing back any result.
 */
public interface VoidCallback {
    void onDone();
}
