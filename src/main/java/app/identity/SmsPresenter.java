/*
 * Drives two SMS-related requests for an attached SmsView: setting a login password through
 * ApiClient's reactive stream, and requesting an SMS code through HttpClient. Both store their
 * Disposable in subscription, and dispose cancels it after the base cleanup. Each result handler
 * looks up the view through findView only when it runs and does nothing if no SmsView is attached.
 */
package app.identity;

import android.content.Context;

import app.base.BasePresenterImpl;
import app.base.MvpView;
import http.HttpClient;
import app.request.ApiClient;
import app.request.DialogHelper;
import app.request.ErrorHandlingSubscriber;
import app.request.ResultObserver;
import com.app.business.BaseResponseBean;
import com.app.business.http.CustomApiResult;
import com.app.business.http.SetLoginPasswordRequestBean;
import com.app.user.beans.GetSMSCodeRequestBean;
import com.zhouyou.http.exception.ApiException;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class SmsPresenter<T> extends BasePresenterImpl<T> {
    public Disposable subscription;
    public Context context;

    public SmsPresenter() {
    }

    public SmsPresenter(Context context) {
        this.context = context;
    }
    public void setPassword(SetLoginPasswordRequestBean request) {
        // Success and failure are bound as method references to onSmsSent and onSmsError.
        subscription = ApiClient.setLoginPassword(request).subscribe(
                this::onSmsSent,
                this::onSmsError);
    }

    /**
     * Ignores the result body and just signals success to the view.
     */
    private void onSmsSent(CustomApiResult result) throws Exception {
        SmsView view = findView();
        if (null != view) {
            view.onSmsSuccess();
        }
    }

    private void onSmsError(Throwable throwable) throws Exception {
        SmsView view = findView();
        if (null != view) {
            // A raw Throwable has no API error code, so -1 is passed with its message.
            view.onSmsFailed(-1, throwable.getMessage());
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        HttpClient.cancel(subscription);
    }

    public void requestSmsCode(GetSMSCodeRequestBean request) {
        // Posts the request bean as the body to a fixed path. The call is silent, and errors go
        // through a dialog-provider subscriber built from context.
        subscription = HttpClient.post("none_jwt/sms_code").setBody(request).setSilent(true).execute(new ResultObserver<CustomApiResult<BaseResponseBean>, BaseResponseBean>(new ErrorHandlingSubscriber<BaseResponseBean>(DialogHelper.dialogProvider(context)) {
            @Override
            public void onSuccess(BaseResponseBean data) {
                SmsView view = findView();
                if (null != view) {
                    view.onCodeSuccess();
                }
            }

            @Override
            public void handleError(ApiException exception) {
                SmsView view = findView();
                if (null != view) {
                    view.onCodeFailed(exception.getCode(), exception.getMessage());
                }
            }
        }){});
    }

    /**
     * Returns the first live attached view implementing SmsView, scanning the base's weak
     * references under this presenter's lock, or null if there is none.
     */
    public final SmsView findView() {
        synchronized (this) {
            for (WeakReference<MvpView> ref : viewRefs) {
                MvpView view = ref.get();
                if (view instanceof SmsView) {
                    return (SmsView) view;
                }
            }
        }
        return null;
    }
}
