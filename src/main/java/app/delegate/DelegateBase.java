package app.delegate;

import app.base.BasePresenterImpl;
import http.HttpClient;
import io.reactivex.disposables.Disposable;

public class DelegateBase<T> extends BasePresenterImpl<T> {
    public Disposable listener;

    @Override
    public void dispose() {
        // Base dispose runs before the listener subscription is disposed.
        super.dispose();
        HttpClient.dispose(listener);
    }
}
