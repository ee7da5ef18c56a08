/*
 * Row model for one backpack gift in a gift-picking list. Its display values are read from the
 * bean once, at construction. Selection is held here and changed only through setSelected, which
 * also swaps the bordered background the layout observes. Tapping an unselected row hands its bean
 * to onSelectedChange. The expiry label is computed once from server time, so it does not refresh
 * while the row exists.
 */
package app.gift.select

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import app.basic.toast.DrawableUtils
import app.basic.toast.TimeUtil
import app.basic.toast.TimeUtil.splitDuration
import app.basic.toast.TimeUtil.splitHoursMinutesSeconds
import app.basic.toast.TimeUtil.splitMinutesSeconds
import app.spans.SingleClickListener
import app.spans.toVisibility
import com.app.business.network.ServiceTimeManager
import com.app.room.BackpackGiftBean
import com.basic.BaseViewModel
import com.basic.view.recycler_view.VHModel

class BackpackGiftViewModel(
    viewModel: BaseViewModel,
    val bean: BackpackGiftBean,
    val onSelectedChange: (BackpackGiftBean) -> Unit
) : VHModel(viewModel) {

    private val selectedBackground = ObservableField<Drawable>()

    val imageUrl = bean.gift?.image_url
    val iconText = bean.icon_text
    val tagBackground = bean.tagBgDrawable
    val iconVisibility = (!TextUtils.isEmpty(iconText)).toVisibility()
    val quantityText = "x${bean.qty}"
    val giftName = bean.gift?.name
    /**
     * This is evaluated during construction, using server time at that moment.
     */
    val expiryText = remaining()

    val clickListener = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            // Tapping a row that is already selected does nothing, so the callback fires only when
            // a different gift is picked.
            if (isSelected().not()) onSelectedChange(bean)
        }
    }


    fun getSelectedBackground() = selectedBackground

    private var selected = false

    fun isSelected() = selected

    fun setSelected(isSelected: Boolean) {
        this.selected = isSelected
        // The bordered drawable marks the selection, and null clears it.
        selectedBackground.set(if (isSelected) DrawableUtils.getDrawable(com.blind.date.pan.xin.R.drawable.shape_corner_rect_4_border_1_5_fecb3d) else null)
    }

    private fun remaining(): String {
        val now = ServiceTimeManager.getServiceTimeMillis()
        val remain = bean.expired_at - now
        return when {
            // An expiry of 0 means the gift never expires. This is checked before remain, which
            // would otherwise be negative.
            bean.expired_at == 0L -> "永久有效"
            // More than a day left shows days and hours, and more than an hour shows hours and
            // minutes.
            remain > TimeUtil.MILLIS_PER_DAY -> {
                val (d, h) = splitDuration(remain)
                val out = "${d}天${h}小时"
                "剩余${out}过期"
            }

            remain > TimeUtil.MILLIS_PER_HOUR -> {
                val (h, m) = splitHoursMinutesSeconds(remain)
                val out = "${h}小时${m}分钟"
                "剩余${out}过期"
            }

            else -> {
                // Only the minutes part is used. An already expired gift, with a negative remain,
                // also falls into this branch.
                val (m) = splitMinutesSeconds(remain)
                "剩余${m}分钟过期"
            }
        }
    }

    override fun getLayoutResId(): Int {
        return com.blind.date.pan.xin.R.layout.room_gift_backpack_vh
    }

    override fun getBindingVariableId(): Int? {
        // Binding variable id under which this model is bound to the row layout.
        return 22
    }
}
