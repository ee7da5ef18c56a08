/*
 * Backs one row in a list of VIP payment options. It formats the option's days, price and per-day
 * price as text, and exposes an observable check-mark visibility and background that the selected
 * setter updates together. A tap only reports the option through onSelected. The row never marks
 * itself selected; the flag changes only when selected is assigned.
 */
package app.vip.payment

import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableField
import app.basic.event.EventCodes
import app.basic.event.LayoutIds
import app.basic.event.ViewResIds
import app.basic.toast.DrawableUtils
import app.common.NumberFormatUtil
import app.qrcode.UserInfoUtils
import app.spans.SingleClickListener
import app.spans.toVisibility
import com.app.business.runtime_parameter.GetRuntimeParametersResponseBean.PaymentOptionVip
import com.basic.BaseViewModel
import com.basic.view.recycler_view.VHModel

class VipPaymentOptionViewModel(
    viewModel: BaseViewModel,
    val paymentOption: PaymentOptionVip,
    val onSelected: (PaymentOptionVip) -> Unit
) : VHModel(viewModel) {

    /**
     * The initial false is stored without running the setter, so the observables below take their
     * starting values from their own initializers.
     */
    var selected = false
        set(value) {
            field = value
            checkedVisibility.set(value.toVisibility())
            backgroundDrawable.set(
                if (field) {
                    selectedDrawable
                } else {
                    unselectedDrawable
                }
            )
        }

    private val selectedDrawable: Drawable? = DrawableUtils.getDrawable(ViewResIds.layoutSheet)
    private  val unselectedDrawable: Drawable? = DrawableUtils.getDrawable(ViewResIds.viewSpinner)

    val daysText: String = "${paymentOption.days}天"

    val vipPriceText: String = NumberFormatUtil.formatMoney(paymentOption.amount.toDouble())

    val dailyPriceText: String = "仅${UserInfoUtils.formatRatio(paymentOption.amount, paymentOption.days)}元/天"

    val checkedVisibility = ObservableField<Int>(selected.toVisibility())

    val backgroundDrawable = ObservableField<Drawable?>(unselectedDrawable)

    /**
     * hintVisibility starts hidden, and nothing in this class changes it.
     */
    val hintVisibility = ObservableField<Int>(View.GONE)

    val clickListener = object: SingleClickListener() {
        override fun onSingleClick(v: View) {
            // Tapping a row that is already selected does nothing, so onSelected fires only when
            // the choice changes.
            if (selected) return
            onSelected.invoke(paymentOption)
        }
    }

    override fun getLayoutResId(): Int {
        return LayoutIds.itemVipOption
    }

    override fun getBindingVariableId(): Int? {
        return EventCodes.eventLoad
    }
}
