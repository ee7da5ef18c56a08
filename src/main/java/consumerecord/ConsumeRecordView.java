/*
 * Contract the presenter calls back with either a loaded record page or an error code and message.
 */
package consumerecord;

import app.base.MvpView;

import com.app.user.wallet.pay.consume_record.PayFaithConsumeRecordResponseBean;

public interface ConsumeRecordView extends MvpView {

    void onRecordsLoaded(PayFaithConsumeRecordResponseBean list);
    void onRecordsFailed(int code, String message);
}
