/*
 * Presenter for phone verification: sendSmsCode posts a mobile number to none_jwt/sms_code, and
 * checkMobileCode posts the number with a code to users/identity/mobile. Each call builds a signed
 * bean, sends it with a token and stores the returned Disposable in the shared request field,
 * replacing any earlier one. Replies pass through an error-handling subscriber with a dialog
 * provider built from context, and are routed to the first attached CheckCodeView found by
 * getCallback.
 */
package app.identity;

import android.content.Context;

import app.base.BasePresenterImpl;
import app.base.MvpView;
import app.request.DialogHelper;
import app.request.ErrorHandlingSubscriber;
import com.app.business.BaseResponseBean;
import com.app.business.http.CustomApiResult;
import com.app.user.beans.CheckCheckCodeRequestBean;
import com.app.user.beans.GetSMSCodeRequestBean;
import com.mitezo.blind.date.bean.response.CheckCheckCodeResponseBean;
import com.zhouyou.http.exception.ApiException;

import java.lang.ref.WeakReference;

import app.request.ResultObserver;
import io.reactivex.disposables.Disposable;
import http.HttpClient;
import httprequest.PostRequest;

public class MobileVerifyModel<T> extends BasePresenterImpl<T> {
    public Context context;
    /**
     * Holds the handle of the latest call; each send or check overwrites it, so dispose can cancel
     * only the most recent one.
     */
    public Disposable request;

    public MobileVerifyModel() {
    }

    public MobileVerifyModel(Context context) {
        this.context = context;
    }

    /**
     * The result arrives asynchronously, through onCodeSuccess or onCodeFailed on the
     * CheckCodeView attached when the reply comes in. If no such view is attached then, the result
     * is dropped.
     */
    public void sendSmsCode(String mobile) {
        GetSMSCodeRequestBean request = new GetSMSCodeRequestBean();
        request.setMobile(mobile);
        // The sign is taken from the bean itself, and only after the mobile has been set on it.
        request.setSign(request.getSignString());

        // The trailing empty braces make an anonymous subclass of ResultObserver. The dialog
        // provider is built from context, which stays null if the no-argument constructor was used
        // and nothing assigned it.
        this.request =
                ((PostRequest) HttpClient
                        .post("none_jwt/sms_code")
                        .body(request)
                        .withToken(true))
                        .execute(
                                new ResultObserver<CustomApiResult<BaseResponseBean>, BaseResponseBean>(
                                        new ErrorHandlingSubscriber<BaseResponseBean>(
                                                DialogHelper.dialogProvider(context)) {
                                            @Override
                                            public void onSuccess(BaseResponseBean bean) {
                                                // The view is looked up at reply time, not at call
                                                // time, because it may have been detached or
                                                // collected in between.
                                                CheckCodeView callback = getCallback();
                                                if (callback != null) {
                                                    callback.onCodeSuccess();
                                                }
                                            }

                                            @Override
                                            public void handleError(ApiException e) {
                                                CheckCodeView callback = getCallback();
                                                if (callback != null) {
                                                    // The exception's code and message are passed
                                                    // straight through to the view.
                                                    callback.onCodeFailed(e.getCode(), e.getMessage());
                                                }
                                            }
                                        }) {
                                });
    }

    /**
     * Follows the same flow as sendSmsCode. The server's CheckCheckCodeResponseBean goes to
     * onCheckSuccess, and failures go to onCheckFailed.
     */
    public void checkMobileCode(String mobile, String code) {
        CheckCheckCodeRequestBean request = new CheckCheckCodeRequestBean();
        request.setMobile(mobile);
        request.setCode(code);
        request.setSign(request.getSignString());

        this.request =
                ((PostRequest) HttpClient
                        .post("users/identity/mobile")
                        .body(request)
                        .withToken(true))
                        .execute(
                                new ResultObserver<
                                        CustomApiResult<CheckCheckCodeResponseBean>,
                                        CheckCheckCodeResponseBean>(
                                        new ErrorHandlingSubscriber<CheckCheckCodeResponseBean>(
                                                DialogHelper.dialogProvider(context)) {
                                            @Override
                                            public void onSuccess(
                                                    CheckCheckCodeResponseBean bean) {
                                                CheckCodeView callback = getCallback();
                                                if (callback != null) {
                                                    callback.onCheckSuccess(bean);
                                                }
                                            }

                                            @Override
                                            public void handleError(ApiException e) {
                                                CheckCodeView callback = getCallback();
                                                if (callback != null) {
                                                    callback.onCheckFailed(e.getCode(), e.getMessage());
                                                }
                                            }
                                        }) {
                                });
    }

    @Override
    public void dispose() {
        super.dispose();
        // Runs after the parent teardown; only the request stored last is cancelled.
        HttpClient.cancelSubscription(this.request);
    }

    // First attached view that is a CheckCodeView, or null.
    public final CheckCodeView getCallback() {
        // Locks on this presenter while iterating the inherited viewRefs list.
        synchronized (this) {
            for (WeakReference<MvpView> reference : viewRefs) {
                MvpView view = reference.get();
                // A cleared weak reference yields null, which fails instanceof and is skipped; the
                // first matching view in list order wins.
                if (view instanceof CheckCodeView) return (CheckCodeView) view;
            }
            return null;
        }
    }
}
