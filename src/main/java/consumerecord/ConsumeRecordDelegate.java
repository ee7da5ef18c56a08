/*
 * Connects a ConsumeRecordPresenter to a ConsumeRecordCallback target. attachPresenter creates the
 * presenter from a Context and registers this delegate as its view. loadRecords passes page
 * requests to that presenter. The two view methods hand each result or failure straight to
 * getTarget(). attachPresenter has to be called before loadRecords, because presenter is only
 * assigned there.
 */
package consumerecord;

import delegate.BaseDelegate;

import android.content.Context;

import com.app.user.wallet.pay.consume_record.PayFaithConsumeRecordResponseBean;

public class ConsumeRecordDelegate extends BaseDelegate<ConsumeRecordCallback, ConsumeRecordPresenter<String>> implements ConsumeRecordView {


    public void attachPresenter(Context mContext) {
        presenter = new ConsumeRecordPresenter<>(mContext);
        presenter.attachView(this);
    }

    public void loadRecords(int page, int requestCount) {
        presenter.loadRecords(page, requestCount);
    }

    //--------------------------------------------------------------
    //         life
    //--------------------------------------------------------------
    @Override
    public void detachView() {
        super.detachView();
        // The null check lets detachView run without error even when attachPresenter was never
        // called, since presenter is then still null.
        if (presenter != null) {
            presenter.detachView(this);
        }
    }

    //--------------------------------------------------------------
    //         ConsumeRecordView
    //--------------------------------------------------------------
    @Override
    public void onRecordsLoaded(PayFaithConsumeRecordResponseBean bean) {
        getTarget().onRecordsLoaded(bean);
    }

    @Override
    public void onRecordsFailed(int code, String message) {
        getTarget().onRecordsFailed(code, message);
    }
}
