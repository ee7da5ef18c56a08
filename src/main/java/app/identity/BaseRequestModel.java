/*
 * Presenter base that keeps a context and the latest request handle; dispose runs the parent
 * teardown first and then cancels that stored request.
 */
package app.identity;

import android.content.Context;

import app.base.BasePresenterImpl;
import io.reactivex.disposables.Disposable;
import http.HttpClient;

public class BaseRequestModel<T> extends BasePresenterImpl<T> {
    public Context context;
    public Disposable request;

    public BaseRequestModel() {
    }

    public BaseRequestModel(Context context) {
        this.context = context;
    }


    @Override
    public void dispose() {
        super.dispose();
        HttpClient.cancelSubscription(this.request);
    }
}
