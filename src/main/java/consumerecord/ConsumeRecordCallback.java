/*
 * Receives a consume-record request's outcome: the loaded response bean, or an error code and
 * message.
 */
package consumerecord;

import com.app.user.wallet.pay.consume_record.PayFaithConsumeRecordResponseBean;

public interface ConsumeRecordCallback {
    void onRecordsLoaded(PayFaithConsumeRecordResponseBean list);
    void onRecordsFailed(int code, String message);
}
