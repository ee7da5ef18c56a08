/*
 * Builds one PayTypeItem per configured payment source, selects the first, and keeps
 * selectedPayType matching the selected item.
 */
package app.pay.viewmodel

import app.payment.PayChannel
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.basic.BaseViewModel

class PayTypeViewModel(private val displayType: Int) : BaseViewModel() {
    val items: List<PayTypeItem>
    /**
     * Stays Alipay when the source list is empty, since no item is then selected.
     */
    var selectedPayType: Int = PayChannel.Alipay
        private set

    init {
        val paymentSourceList =
            RuntimeParametersUtil.getRuntimeParameter().paymentSourceList.android

        // 默认选中第一个支付方式
        items = paymentSourceList.mapIndexed { index, value ->
            val item = PayTypeItem(this, PayChannel.fromValue(value), displayType)
            item.selected = index == 0
            if (item.selected) {
                selectedPayType = item.payType
            }
            item
        }
    }

    fun selectPayType(payModel: Int) {
        selectedPayType = payModel
        for (item in items) {
            // Selection is decided by payType alone, so items sharing a type are selected
            // together.
            item.selected = PayConstants.isEqual(payModel, item.payType)
        }
    }
}
