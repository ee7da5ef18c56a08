/*
 * Declares a single callback that receives a Disposable event as its result.
 */
package app.event;

import io.reactivex.disposables.Disposable;

/**
 * 结果
 */
public interface ResultCallback {
    void onResult(Disposable event);
}
