/*
 * Holds the bound display data for one prize: the layout chosen by AwardDialog, the gift image and
 * name, the count, and the coin value.
 */
package app.turntable.award

import androidx.databinding.ObservableField
import app.spans.toVisibility
import com.app.room.turntable.AwardBean
import com.basic.BaseViewModel
import com.basic.view.recycler_view.VHModel
import res.BR
import res.R

class AwardItemViewModel(
    baseVM: BaseViewModel,
    award: AwardBean,
    layout: Int,
) : VHModel(baseVM) {

    val awardBean = award
    val itemLayout = layout

    val background = ObservableField<Int>(R.drawable.bg_award_item)
    val imageUrl = ObservableField<String>(award.getGiftImageUrl())
    val giftName = ObservableField<String>(award.getGiftName())
    /**
     * Items start visible, and nothing in this class changes that.
     */
    val itemVisibility = ObservableField<Int>(true.toVisibility())
    val countText = ObservableField<String>(award.count.toString())
    /**
     * The coin value gets "心意" appended, so a gift worth 50 shows "50心意".
     */
    val coinText = ObservableField<String>("${award.giftBean.coin}心意")
    override fun getLayoutResId(): Int = itemLayout
    override fun getBindingVariableId(): Int? = BR.viewModel
}
