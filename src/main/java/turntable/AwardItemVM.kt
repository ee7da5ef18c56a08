/*
 * Builds one row model for a prize. Each of image, name and count comes from the award bean first
 * and falls back to the exchange-gift bean.
 */
package turntable

import androidx.databinding.ObservableField
import com.app.room.turntable.AwardBean
import com.app.room.turntable.ExchangeGiftBean
import com.basic.BaseViewModel
import com.basic.view.recycler_view.VHModel
import res.BindingIds
import res.ResourceIds
import res.ViewTypes
import app.spans.toVisibility

class AwardItemVM(
    baseVM: BaseViewModel,
    awardBean: AwardBean?,
    exchangeBean: ExchangeGiftBean?
): VHModel(baseVM) {
    val itemType = ViewTypes.awardItem
    val imageUrl = ObservableField(awardBean?.getGiftImageUrl() ?: exchangeBean?.image_url)
    val giftName = ObservableField(awardBean?.getGiftName() ?: exchangeBean?.name)
    /**
     * When there is no award count, the exchange quantity string is parsed. A non-numeric or
     * missing quantity gives 0, so "3" gives 3 and "x" gives 0.
     */
    val count = awardBean?.count ?: exchangeBean?.qty?.toIntOrNull() ?: 0
    val visibility = ObservableField(true.toVisibility())
    val countText = ObservableField("${count}")

    override fun getLayoutResId() = ResourceIds.roomGiftTurntableAwardVh

    override fun getBindingVariableId() = BindingIds.bindingVariableId
}
