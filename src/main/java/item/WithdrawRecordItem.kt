/*
 * Turns one withdraw record into the display strings its list row binds: amount, destination, time
 * and status, each worked out once when the row is built.
 */
package item

import app.basic.event.EventCodes
import app.basic.event.LayoutIds
import app.common.DateFormatUtil
import app.common.NumberFormatUtil
import com.app.user.wallet.income.WithdrawRecordListBean
import com.basic.BaseViewModel
import com.basic.view.recycler_view.VHModel

/**
 * One row of the withdraw history: the amount in yuan (as the record holds it), where it went, when,
 * and how far it got.
 */
class WithdrawRecordItem(
    viewModel: BaseViewModel,
    val record: WithdrawRecordListBean.WithdrawRecordBean
) : VHModel(viewModel) {

    val amountText: String = NumberFormatUtil.formatTrimmed(record.amount) + "元"

    /**
     * Bank is tested before WeChat, and any record that is neither shows as Alipay; a missing
     * account number or name is left blank.
     */
    val targetText: String = when {
        record.isBankRecord() -> "银行卡 ${record.bank_no ?: ""}"
        record.isWechatRecord() -> "微信"
        else -> "支付宝 ${record.ali_username ?: ""}"
    }

    /**
     * When the formatter returns null, the row shows an empty time.
     */
    val timeText: String = DateFormatUtil.isoToShortDateTime(record.created_at) ?: ""

    /**
     * Checked in order, so a success status with a result that is not a success falls through to
     * the later checks. Verification failure shows only when no status above matched, and anything
     * else shows the failure text.
     */
    val statusText: String = when {
        record.isStatusSuccess() && record.isResultSuccess() -> "提现成功"
        record.isStatusPending() -> "待处理"
        record.isStatusInReview() -> "审核中"
        record.isStatusCanceled() -> "已取消"
        record.isResultVerifyFailed() -> "认证未通过"
        else -> "提现失败"
    }

    override fun getLayoutResId(): Int = LayoutIds.USER_ADAPTER_WITHDRAW_RECORD

    override fun getBindingVariableId(): Int? = EventCodes.eventLoad
}
