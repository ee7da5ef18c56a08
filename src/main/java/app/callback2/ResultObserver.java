/*
 * Adapts the Function0 observer lifecycle to a ResultCallback. Each override first runs the base
 * handling and then calls the matching callback method: start maps to onStart, next to onSuccess,
 * complete to onComplete. API errors go only to the callback. A null delegate turns the forwarding
 * into a no-op.
 */
package app.callback2;

import android.content.Context;

import app.callback.ObserverAware;
import app.callback.ResultCallback;

import com.zhouyou.http.exception.ApiException;

/** Forwards the observer's events to the given callback, if any. */
public class ResultObserver<T> extends Function0<T> {
    /**
     * May be null; every forwarding call checks it first.
     */
    public ResultCallback<T> delegate;
    public ResultObserver(Context context, ResultCallback<T> delegate) {
        super(context);
        this.delegate = delegate;
        // Lets a callback that implements ObserverAware hold a reference back to this observer
        // before any event is delivered.
        if(delegate instanceof ObserverAware) {
            ((ObserverAware) delegate).setObserver(this);
        }
    }

    @Override
    public void onComplete() {
        super.onComplete();
        if(delegate != null) delegate.onComplete();
    }

    @Override
    public void onNext(T t) {
        super.onNext(t);
        if(delegate != null) delegate.onSuccess(t);
    }

    @Override
    public void onRequestStart() {
        super.onRequestStart();
        if(delegate != null) delegate.onStart();
    }

    /**
     * Unlike the other overrides, this does not call super, so only the delegate sees the error.
     */
    @Override
    public void onApiError(ApiException e) {
        if(delegate != null) delegate.onError(e);
    }
}
