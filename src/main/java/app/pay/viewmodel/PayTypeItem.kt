/*
 * Binds one payment option row: each change to selected recomputes the title, text color, badges,
 * icon and background, and a debounced click asks the shared PayTypeViewModel to select this row's
 * payType.
 */
package app.pay.viewmodel

import android.view.View
import androidx.databinding.ObservableField
import app.basic.event.BR
import app.basic.event.LayoutIds
import app.basic.event.MiscResIds
import app.basic.event.ViewResIds
import app.payment.PayChannel
import app.spans.DebouncedClickListener
import app.spans.toVisibility
import com.basic.view.recycler_view.VHModel

class PayTypeItem(viewModel: PayTypeViewModel, val payType: Int, private val payMode: Int) :
    VHModel(viewModel) {
    var selected = false
        set(value) {
            field = value
            refresh()
        }
    val title: ObservableField<String> = ObservableField("")
    val icon: ObservableField<Int> = ObservableField()
    val textColor: ObservableField<Int> = ObservableField()
    val clickListener: DebouncedClickListener = object : DebouncedClickListener {
        override fun onSingleClick(v: View) {
            viewModel.selectPayType(payType)
        }
    }
    val background: ObservableField<Int> = ObservableField()
    val badgeVisibility: ObservableField<Int> = ObservableField(View.GONE)
    val otherBadgeVisibility: ObservableField<Int> = ObservableField(View.GONE)

    override fun getLayoutResId(): Int = LayoutIds.layoutPayItem

    override fun getBindingVariableId(): Int? = BR.eventLoad

    private fun refresh() {
        // Title and text color follow this row's payType; any value other than PayChannel.Wechat
        // falls back to the Alipay labels.
        if (PayConstants.isEqual(payType, PayChannel.Wechat)) {
            title.set("微信")
            textColor.set(ViewResIds.fieldNote)
        } else {
            title.set("支付宝")
            textColor.set(ViewResIds.viewHeader)
        }
        // Badges and background follow payMode, the view model's displayType, not this row's type:
        // with a WeChat mode only badgeVisibility can show, otherwise only otherBadgeVisibility,
        // each only while selected.
        val isWechat = PayConstants.isWechat(payMode)
        badgeVisibility.set((isWechat && selected).toVisibility())
        otherBadgeVisibility.set((!isWechat && selected).toVisibility())
        if (isWechat) {
            icon.set(MiscResIds.dimenSmall)
            background.set(if (selected) ViewResIds.layoutPager else ViewResIds.textCancelled)
        } else {
            icon.set(MiscResIds.dimenSmall)
            background.set(if (selected) ViewResIds.layoutSheet else ViewResIds.viewSpinner)
        }
    }
}
