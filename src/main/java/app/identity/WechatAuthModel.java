/*
 * Presenter that authorizes WeChat and reads a user record. authorizeWechat signs a bean holding
 * the given code and posts it to users/identity/wechat; queryUser fills the user id into the
 * users/:id template and sends a GET. Both store their Disposable in the shared request field, so
 * dispose cancels only the call started last, after the parent teardown. Replies go to the first
 * attached WechatAuthCallback, and each call has its own success and error method.
 */
package app.identity;

import android.content.Context;

import app.base.BasePresenterImpl;
import app.base.MvpView;
import app.request.BaseErrorObserver;
import app.request.DialogHelper;
import app.request.ErrorHandlingSubscriber;
import com.app.business.http.CustomApiResult;
import com.app.business.user.QueryUserResponseBean;
import com.mitezo.blind.date.bean.request.WechatAuthenticationRequestBean;
import com.mitezo.blind.date.bean.response.WechatAuthenticationResponseBean;
import com.zhouyou.http.exception.ApiException;

import java.lang.ref.WeakReference;

import app.request.ResultObserver;
import io.reactivex.disposables.Disposable;
import http.HttpClient;
import httprequest.GetRequest;
import httprequest.PostRequest;

public class WechatAuthModel<T> extends BasePresenterImpl<T> {
    public Context context;
    /**
     * Handle of the latest call; authorizeWechat and queryUser overwrite each other here.
     */
    public Disposable request;

    public WechatAuthModel() {
    }

    public WechatAuthModel(Context context) {
        this.context = context;
    }

    /**
     * The outcome arrives later, through onAuthSuccess or onAuthError on the view attached at that
     * time. It is dropped if no WechatAuthCallback is attached.
     */
    public void authorizeWechat(String code) {
        WechatAuthenticationRequestBean request = new WechatAuthenticationRequestBean();
        request.setCode(code);
        // The sign is taken from the bean after the code has been set on it.
        request.setSign(request.getSignString());

        // The dialog provider for the ErrorHandlingSubscriber comes from context. The trailing
        // empty braces create an anonymous ResultObserver subclass.
        this.request =
                ((PostRequest) HttpClient
                        .post("users/identity/wechat")
                        .body(request)
                        .withToken(true))
                        .execute(
                                new ResultObserver<
                                        CustomApiResult<WechatAuthenticationResponseBean>,
                                        WechatAuthenticationResponseBean>(
                                        new ErrorHandlingSubscriber<WechatAuthenticationResponseBean>(
                                                DialogHelper.dialogProvider(context)) {
                                            @Override
                                            public void onSuccess(
                                                    WechatAuthenticationResponseBean bean) {
                                                WechatAuthCallback callback = getCallback();
                                                if (callback != null) {
                                                    callback.onAuthSuccess(bean);
                                                }
                                            }

                                            @Override
                                            public void handleError(ApiException e) {
                                                WechatAuthCallback callback = getCallback();
                                                if (callback != null) {
                                                    callback.onAuthError(e.getCode(), e.getMessage());
                                                }
                                            }
                                        }) {
                                });
    }

    public void queryUser(String userId) {
        String interfaceApi = "users/:id";
        // This is plain text substitution: a userId of 42 turns users/:id into users/42. A null
        // userId makes String.replace throw NullPointerException before any request is made.
        interfaceApi = interfaceApi.replace(":id", userId);
        // Unlike authorizeWechat, the observer gets no dialog provider.
        this.request =
                ((GetRequest) HttpClient
                        .get(interfaceApi)
                        .withToken(true))
                        .execute(
                                new ResultObserver<
                                        CustomApiResult<QueryUserResponseBean>, QueryUserResponseBean>(
                                        new BaseErrorObserver<QueryUserResponseBean>() {
                                            @Override
                                            public void onSuccess(QueryUserResponseBean bean) {
                                                // The view is looked up when the reply arrives, so a
                                                // view detached in the meantime receives nothing.
                                                WechatAuthCallback callback = getCallback();
                                                if (callback != null) {
                                                    callback.onUserQuerySuccess(bean);
                                                }
                                            }

                                            @Override
                                            public void handleError(ApiException e) {
                                                WechatAuthCallback callback = getCallback();
                                                if (callback != null) {
                                                    // Errors are forwarded as onUserQueryError with the
                                                    // exception's code and message.
                                                    callback.onUserQueryError(e.getCode(), e.getMessage());
                                                }
                                            }
                                        }) {
                                });
    }

    @Override
    public void dispose() {
        super.dispose();
        // Cancels only the request stored last, after the parent teardown.
        HttpClient.cancelSubscription(this.request);
    }

    // First attached view that is a WechatAuthCallback, or null.
    public final WechatAuthCallback getCallback() {
        // Locks on this presenter while walking the inherited viewRefs. Cleared weak references
        // yield null and fail instanceof, so the first live WechatAuthCallback in list order wins.
        synchronized (this) {
            for (WeakReference<MvpView> reference : viewRefs) {
                MvpView view = reference.get();
                if (view instanceof WechatAuthCallback) return (WechatAuthCallback) view;
            }
            return null;
        }
    }
}
