/*
 * Backs one coin recharge row in a recycler list by turning a CoinBean into observable fields that
 * the layout binds to. A click passes through DebouncedClickListener and hands this item to the
 * optional clickItem callback, which may call setIsSelected. refreshUi recomputes every field from
 * info and isSelected. It runs when binding finishes and on each selection change, so the fields
 * keep their initial defaults until the first bind.
 */
package app.coin.item

import android.view.View
import androidx.databinding.ObservableField
import app.basic.event.EventCodes
import app.basic.event.LayoutIds
import app.basic.event.MiscResIds
import app.basic.event.ViewResIds
import app.basic.toast.resIdToDrawableResId
import app.spans.DebouncedClickListener
import app.spans.toVisibility
import com.app.user.PayFaithBean
import com.basic.BaseViewModel
import com.basic.view.recycler_view.VHModel

class CoinItemViewModel(
    viewModel: BaseViewModel,
    val info: PayFaithBean.CoinBean,
    _isSelected: Boolean = false,
    clickItem: ((o: CoinItemViewModel) -> Unit)? = null
) : VHModel(viewModel) {

    /**
     * Seeded from the constructor argument and later changed only through setIsSelected.
     */
    private var isSelected = _isSelected

    val clickListener: DebouncedClickListener = object : DebouncedClickListener {
        override fun onSingleClick(view: View) {
            clickItem?.invoke(this@CoinItemViewModel)
        }
    }

    val giftVisibility = ObservableField(View.GONE)
    val typeIcon = ObservableField<Int>()
    val validDaysText = ObservableField("")
    val firstTagVisibility = ObservableField(View.GONE)
    val coinCountText = ObservableField("")
    val coinIconRes = ObservableField<Int>()
    val priceText = ObservableField("")
    val giftIconRes = ObservableField<Int>()
    val giftText = ObservableField<CharSequence>()
    val tagIconRes = ObservableField<Int>()
    val awardVisibility = ObservableField(View.GONE)

    fun getIsSelected(): Boolean {
        return isSelected
    }

    fun setIsSelected(selected: Boolean) {
        // Re-renders straight away, so callers never need to call refreshUi after changing
        // selection.
        isSelected = selected
        refreshUi()
    }

    override fun getLayoutResId(): Int {
        return LayoutIds.coinItem
    }

    override fun getBindingVariableId(): Int? {
        return EventCodes.eventLoad
    }

    override fun onBindFinished() {
        super.onBindFinished()
        refreshUi()
    }

    fun refreshUi() {
        typeIcon.set(
            if (isSelected) {
                ViewResIds.buttonMore
            } else {
                ViewResIds.buttonCancel
            }
        )
        // A first-recharge offer needs both flags, so is_first true with is_user_first false hides
        // the first tag.
        val isFirstRecharge = info.is_first && info.is_user_first
        validDaysText.set("${info.vip_days}天会员")
        firstTagVisibility.set(isFirstRecharge.toVisibility())
        coinIconRes.set(
            if (isSelected) {
                MiscResIds.iconHome.resIdToDrawableResId()
            } else {
                MiscResIds.dimenSmall.resIdToDrawableResId()
            }
        )
        coinCountText.set(info.coin_count.toString())
        priceText.set("售价：${info.amount}元")
        giftIconRes.set(
            if (isSelected) {
                MiscResIds.stringCancel.resIdToDrawableResId()
            } else {
                MiscResIds.dimenPadding.resIdToDrawableResId()
            }
        )
        // True only when an activity exists, its isGifted is false, and this is not a first
        // recharge; a null optionNYActivity gives false.
        val showReward = info.optionNYActivity?.isGifted == false && !isFirstRecharge
        // With no activity or no award_coin the text is an empty string rather than null.
        giftText.set(info.optionNYActivity?.award_coin?.let { "赠送${it}心意" } ?: "")
        tagIconRes.set(
            if (isSelected) {
                MiscResIds.idToolbar.resIdToDrawableResId()
            } else {
                MiscResIds.dimenSmall.resIdToDrawableResId()
            }
        )
        awardVisibility.set(showReward.toVisibility())
        // This flag is always the negation of showReward, because isFirstRecharge already forces
        // showReward false; the award and gift views therefore take opposite states.
        giftVisibility.set((isFirstRecharge || !showReward).toVisibility())
    }
}
