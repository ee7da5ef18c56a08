package app.delegate;

import app.base.BasePresenterImpl;
import app.http.HttpClient;
import app.reactive.Disposable;

public class DelegateBase<T> extends BasePresenterImpl<T> {
    public Disposable listener;

    @Override
    public void release() {
        // Base release runs before the listener subscription is disposed.
        super.release();
        HttpClient.dispose(listener);
    }
}
