/*
 * Presenter with two independent certification calls. certify sends a token-bearing GET to
 * others/alipay_certify_url with four query parameters read from a bean, and queryCertification
 * posts its bean as the body to users/identity/face. Both store their Disposable in the shared
 * request field, so the later call replaces the earlier handle. Replies go through a subscriber
 * with a context-based dialog provider to the first attached PersonalCertCallback, and dispose
 * cancels the last stored request after the parent teardown.
 */
package app.identity;

import android.content.Context;

import app.base.BasePresenterImpl;
import app.base.MvpView;
import app.request.DialogHelper;
import app.request.ErrorHandlingSubscriber;
import com.app.business.http.CustomApiResult;
import com.mitezo.blind.date.bean.request.PersonalInfoCertificationQueryRequestBean;
import com.mitezo.blind.date.bean.request.PersonalInfoCertificationRequestBean;
import com.mitezo.blind.date.bean.response.PersonalInfoCertificationQueryResponseBean;
import com.mitezo.blind.date.bean.response.PersonalInfoCertificationResponseBean;
import com.zhouyou.http.exception.ApiException;

import java.lang.ref.WeakReference;

import app.request.ResultObserver;
import io.reactivex.disposables.Disposable;
import http.HttpClient;
import httprequest.GetRequest;
import httprequest.PostRequest;

public class PersonalInfoCertModel<T> extends BasePresenterImpl<T> {
    public Context context;
    /**
     * Holds only the latest call; certify and queryCertification overwrite each other here.
     */
    public Disposable request;

    public PersonalInfoCertModel() {
    }

    public PersonalInfoCertModel(Context context) {
        this.context = context;
    }

    /**
     * Returns the raw field, which is null when the no-argument constructor was used and nothing
     * assigned it.
     */
    public Context getContext() {
        return context;
    }

    /**
     * The bean itself is not sent. Only these four getter values travel, as the query parameters
     * cert_name, cert_no, biz_code and return_url, so any other bean field never reaches the
     * server.
     */
    public void certify(PersonalInfoCertificationRequestBean requestBean) {
        this.request =
                ((GetRequest) HttpClient
                        .get("others/alipay_certify_url")
                        .params("cert_name", requestBean.getCertName())
                        .params("cert_no", requestBean.getCertNo())
                        .params("biz_code", requestBean.getBizCode())
                        .params("return_url", requestBean.getReturnUrl())
                        .withToken(true))
                        .execute(
                                new ResultObserver<
                                        CustomApiResult<PersonalInfoCertificationResponseBean>,
                                        PersonalInfoCertificationResponseBean>(
                                        new ErrorHandlingSubscriber<PersonalInfoCertificationResponseBean>(
                                                DialogHelper.dialogProvider(context)) {
                                            @Override
                                            public void onSuccess(
                                                    PersonalInfoCertificationResponseBean bean) {
                                                // The view is looked up at reply time; if no
                                                // PersonalCertCallback is attached, the
                                                // certification result is dropped.
                                                PersonalCertCallback callback = getCallback();
                                                if (callback != null) {
                                                    callback.onCertifySuccess(bean);
                                                }
                                            }

                                            @Override
                                            public void handleError(ApiException e) {
                                                PersonalCertCallback callback = getCallback();
                                                if (callback != null) {
                                                    // The error code and message come straight from the
                                                    // ApiException.
                                                    callback.onCertifyError(e.getCode(), e.getMessage());
                                                }
                                            }
                                        }) {
                                });
    }

    /**
     * The whole bean is serialized as the POST body as it stands; nothing is added to it or signed
     * here.
     */
    public void queryCertification(PersonalInfoCertificationQueryRequestBean requestBean) {
        this.request =
                ((PostRequest) HttpClient
                        .post("users/identity/face")
                        .body(requestBean)
                        .withToken(true))
                        .execute(
                                new ResultObserver<
                                        CustomApiResult<PersonalInfoCertificationQueryResponseBean>,
                                        PersonalInfoCertificationQueryResponseBean>(
                                        new ErrorHandlingSubscriber<PersonalInfoCertificationQueryResponseBean>(
                                                DialogHelper.dialogProvider(context)) {
                                            @Override
                                            public void onSuccess(
                                                    PersonalInfoCertificationQueryResponseBean bean) {
                                                // The result reaches onQuerySuccess only while a
                                                // PersonalCertCallback is still attached.
                                                PersonalCertCallback callback = getCallback();
                                                if (callback != null) {
                                                    callback.onQuerySuccess(bean);
                                                }
                                            }

                                            @Override
                                            public void handleError(ApiException e) {
                                                PersonalCertCallback callback = getCallback();
                                                if (callback != null) {
                                                    callback.onQueryError(e.getCode(), e.getMessage());
                                                }
                                            }
                                        }) {
                                });
    }

    @Override
    public void dispose() {
        super.dispose();
        // Called after super.dispose(); it cancels whichever of the two calls was started last.
        HttpClient.cancelSubscription(this.request);
    }

    // First attached view that is a PersonalCertCallback, or null.
    public final PersonalCertCallback getCallback() {
        // Synchronized on this presenter while walking the inherited viewRefs. Cleared weak
        // references give null and fail instanceof, so the first live PersonalCertCallback in list
        // order is returned.
        synchronized (this) {
            for (WeakReference<MvpView> reference : viewRefs) {
                MvpView view = reference.get();
                if (view instanceof PersonalCertCallback) return (PersonalCertCallback) view;
            }
            return null;
        }
    }
}
