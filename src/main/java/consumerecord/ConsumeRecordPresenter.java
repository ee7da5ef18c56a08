/*
 * Requests one page of expense records from the expenses/my endpoint and reports the result to a
 * ConsumeRecordView that is still attached. loadRecords starts the call and keeps its Disposable.
 * The response lands in an ErrorHandlingSubscriber whose success and error handlers look up a live
 * view through attachedView, and they skip delivery when none is found. dispose runs the base
 * class teardown first and then cancels the stored call.
 */
package consumerecord;

import app.base.BasePresenterImpl;
import app.base.MvpView;
import app.request.DialogHelper;
import app.request.ErrorHandlingSubscriber;

import app.request.ResultObserver;

import http.HttpClient;


import io.reactivex.disposables.Disposable;

import android.content.Context;

import com.app.business.http.CustomApiResult;
import com.app.user.wallet.pay.consume_record.PayFaithConsumeRecordResponseBean;
import com.zhouyou.http.exception.ApiException;

import java.lang.ref.WeakReference;

@SuppressWarnings("unchecked")
public class ConsumeRecordPresenter<T> extends BasePresenterImpl<T> {

    /**
     * Holds only the most recent request: each loadRecords call overwrites it, so dispose cancels
     * that one and no earlier call.
     */
    public Disposable pendingCall;
    public Context context;

    public ConsumeRecordPresenter() {
    }

    public ConsumeRecordPresenter(Context mContext) {
        this.context = mContext;
    }

    /**
     * Scans viewRefs under a lock on this presenter and returns the first reference that is still
     * alive and implements ConsumeRecordView. It returns null when there is no such view,
     * including when every referent has been collected.
     */
    private ConsumeRecordView attachedView() {
        synchronized (ConsumeRecordPresenter.this) {
            for (WeakReference<MvpView> ref : viewRefs) {
                MvpView v = ref.get();
                if (v instanceof ConsumeRecordView) return (ConsumeRecordView) v;
            }
            return null;
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        HttpClient.cancel(pendingCall);
    }

    public void loadRecords(int page, int pageSize) {
        // page is zero-based and becomes an offset: page 2 with pageSize 20 sends limit=20 and
        // skip=40, while page 0 sends skip=0. The product is int arithmetic, so very large values
        // overflow before being turned into text.
        pendingCall = HttpClient
                .get("expenses/my")
                .addParameter("limit", pageSize + "")
                .addParameter("skip", page * pageSize + "")
                .addParameter("sort", "created_at").setShowLoading(true)
                .subscribe(new ResultObserver<CustomApiResult<PayFaithConsumeRecordResponseBean>,
                        PayFaithConsumeRecordResponseBean>(
                        new ErrorHandlingSubscriber<PayFaithConsumeRecordResponseBean>(DialogHelper.dialogProvider(context)) {
                            @Override
                            public void handleError(ApiException e) {
                                // The view may already be detached or collected when the response
                                // arrives; in that case the error is dropped without notice, and
                                // the success handler below behaves the same way.
                                ConsumeRecordView view = attachedView();
                                if (view != null) view.onRecordsFailed(e.getCode(), e.getMessage());
                            }

                            @Override
                            public void onSuccess(PayFaithConsumeRecordResponseBean payFaithConsumeRecordResponseBean) {
                                ConsumeRecordView view = attachedView();
                                if (view != null) {
                                    view.onRecordsLoaded(payFaithConsumeRecordResponseBean);
                                }
                            }
                        }) {
                });
    }
}
