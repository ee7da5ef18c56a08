/*
 * Serves one PaymentView with two independent HTTP loads: a user's payments and a paged list of
 * that user's visitors. Each load stores its Disposable in the shared subscription field. Each
 * success or error callback finds the view through findView at delivery time and drops the result
 * if none is attached. dispose runs the base cleanup, logs under TAG, then cancels whatever
 * request subscription currently holds.
 */
package app.identity;

import android.content.Context;

import app.base.BasePresenterImpl;
import app.base.MvpView;
import http.HttpClient;
import app.payment.PaymentView;
import app.request.DialogHelper;
import app.request.ErrorHandlingSubscriber;
import app.request.ResultObserver;
import com.app.business.http.CustomApiResult;
import com.app.user.beans.PaymentsResponseBean;
import com.app.user.member.ui.member.center.RecentVisitorResponseBean;
import com.basic.util.KLog;
import com.zhouyou.http.exception.ApiException;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class PaymentPresenter<T> extends BasePresenterImpl<T> {
    public Disposable subscription;
    public Context context;

    public PaymentPresenter() {
    }

    public PaymentPresenter(Context context) {
        this.context = context;
    }

    /**
     * Walks the base class's weak view references under this presenter's lock and returns the
     * first live PaymentView, or null when none remains.
     */
    public final PaymentView findView() {
        synchronized (this) {
            for (WeakReference<MvpView> ref : viewRefs) {
                MvpView view = ref.get();
                if (view instanceof PaymentView) {
                    return (PaymentView) view;
                }
            }
        }
        return null;
    }

    @Override
    public void dispose() {
        super.dispose();
        // The log line uses the TAG constant declared at the end of the class.
        KLog.logInfo(TAG, "cancel: ");
        HttpClient.cancel(subscription);
    }

    public void loadPayments(String user_id){
        // The user id replaces the ":id" placeholder; no query parameters are added.
        String url = "payments/:id".replace(":id", user_id);
        // Errors are routed through a subscriber built with a dialog provider from the optional
        // context.
        subscription = HttpClient.get(url).setSilent(true).execute(new ResultObserver<CustomApiResult<PaymentsResponseBean>, PaymentsResponseBean>(new ErrorHandlingSubscriber<PaymentsResponseBean>(DialogHelper.dialogProvider(context)) {
            @Override
            public void onSuccess(PaymentsResponseBean data) {
                PaymentView view = findView();
                if (view != null) {
                    view.onPaymentsLoaded(data);
                }
            }

            @Override
            public void handleError(ApiException exception) {
                PaymentView view = findView();
                if (view != null) {
                    view.onPaymentsFailed(exception.getCode(), exception.getMessage());
                }
            }
        }){});
    }

    /**
     * page counts from zero, as skip is computed as page times pageSize.
     */
    public void loadVisitors(String user_id,int page,int pageSize){
        String url = "users/:id/visitors".replace(":id", user_id);
        // Worked example: page 2 with pageSize 20 sends limit "20" and skip "40". The new
        // Disposable replaces any stored by loadPayments in the same field.
        subscription = HttpClient.get(url).addParam("limit", "" + pageSize).addParam("skip", "" + page * pageSize).setSilent(true).execute(new ResultObserver<CustomApiResult<RecentVisitorResponseBean>, RecentVisitorResponseBean>(new ErrorHandlingSubscriber<RecentVisitorResponseBean>(DialogHelper.dialogProvider(context)) {
            @Override
            public void onSuccess(RecentVisitorResponseBean data) {
                PaymentView view = findView();
                if (view != null) {
                    view.onVisitorsLoaded(data);
                }
            }

            @Override
            public void handleError(ApiException exception) {
                PaymentView view = findView();
                if (view != null) {
                    view.onVisitorsFailed(exception.getCode(), exception.getMessage());
                }
            }
        }){});
    }

    public static final String TAG = "PaymentPresenter";
}
