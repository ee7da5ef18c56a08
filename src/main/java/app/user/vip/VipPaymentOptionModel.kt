/*
 * A list row model for one VIP payment option: it builds display text from the PaymentOptionVip at
 * construction and exposes observable visibility and background for the bound layout. Selection is
 * driven from outside through setSelected, which updates both observables together. The click
 * listener never changes selection itself. It only reports an unselected option to onSelected, so
 * the owner must call setSelected on this and the other rows.
 */
package app.user.vip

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
import com.app.user.databinding.ItemBlindVipVhBinding
import com.basic.BaseViewModel
import com.basic.view.recycler_view.VHModel

class VipPaymentOptionModel(
    viewModel: BaseViewModel,
    val data: PaymentOptionVip,
    val onSelected: (PaymentOptionVip) -> Unit
) : VHModel(viewModel) {

    override fun getLayoutResId(): Int {
        return LayoutIds.viewRadio;
    }

    override fun getBindingVariableId(): Int? {
        return EventCodes.eventLoad;
    }

    /**
     * Both drawables are loaded once here and swapped by setSelected rather than fetched on each
     * change.
     */
    private val selectedBackground = DrawableUtils.getDrawable(ViewResIds.layoutSheet)

    private val unselectedBackground = DrawableUtils.getDrawable(ViewResIds.viewSpinner)

    val daysText = data.days.toString() + "天"

    val price: String = NumberFormatUtil.formatMoney(data.amount.toDouble())

    val discountText = "仅" + UserInfoUtils.formatRatio(data.amount, data.days) + "元/天"

    private var selected = false

    /**
     * Starts hidden to match the initial selected = false.
     */
    val state = ObservableField(
        false.toVisibility()
    )

    /**
     * Must stay below the drawable fields, since properties initialize in declaration order.
     */
    val background = ObservableField(unselectedBackground)

    override fun onBindFinished() {
        super.onBindFinished()
        // Copying to a local val lets the is-check smart cast the binding property.
        val binding = binding
        if (binding is ItemBlindVipVhBinding) {
            // only the first item in the list shows this view
            binding.firstItemView.visibility = (position == 0).toVisibility()
        }
    }

    fun isSelected(): Boolean {
        return selected
    }

    fun setSelected(selected: Boolean) {
        this.selected = selected

        state.set(
            selected.toVisibility()
        )

        background.set(
            if (selected) selectedBackground else unselectedBackground
        )
    }

    val clickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            // Clicks on an already selected row return early, so onSelected fires only for a
            // change.
            val selected = selected
            if (selected) {
                return
            }
            onSelected(data)
        }
    }
}
