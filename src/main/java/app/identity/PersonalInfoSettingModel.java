/*
 * Presenter base that stores a context and a request handle, and logs when it is constructed and
 * disposed. dispose runs the parent teardown, logs, and then passes the stored request to
 * HttpClient for cancellation.
 */
package app.identity;

import android.content.Context;
import android.util.Log;

import app.base.BasePresenterImpl;
import io.reactivex.disposables.Disposable;
import http.HttpClient;

public class PersonalInfoSettingModel<T> extends BasePresenterImpl<T> {
    public static final String TAG = "PersonalInfoSettingModel";
    public Context context;
    public Disposable request;

    public PersonalInfoSettingModel() {
        Log.i(TAG, "PersonalInfoSettingModel: ");
    }

    public PersonalInfoSettingModel(Context context) {
        this.context = context;
        Log.i(TAG, "PersonalInfoSettingModel: context");
    }
    @Override
    public void dispose() {
        super.dispose();
        Log.i(TAG, "cancel: ");
        HttpClient.cancelSubscription(this.request);
    }
}
