/*
 * Declares three boolean checks that implementers apply to a Disposable event.
 */
package app.event;

import io.reactivex.disposables.Disposable;

/**
 * 过滤
 */
public interface EventFilter {
    boolean isReady(Disposable event);
    boolean isValid(Disposable event);
    boolean isFinished(Disposable event);
}
