/*
 * Extends the shared presenter base so that dispose, after the parent's cleanup, also cancels the
 * request held in subscription.
 */
package app.identity;

import app.base.BasePresenterImpl;
import http.HttpClient;
import io.reactivex.disposables.Disposable;

public class BasePresenter<T> extends BasePresenterImpl<T> {
    public Disposable subscription;

    @Override
    public void dispose() {
        super.dispose();
        HttpClient.cancel(subscription);
    }
}
