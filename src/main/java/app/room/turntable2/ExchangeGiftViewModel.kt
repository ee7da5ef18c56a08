/*
 * Row model for one required gift: it shows the gift's image and name, existCount over
 * requiredCount, and a colour that marks whether the count falls short.
 */
package app.room.turntable2

import android.graphics.Color

import androidx.databinding.ObservableField

import com.app.room.BR
import com.app.room.R
import com.app.room.turntable.ExchangeGiftBean
import com.basic.BaseViewModel
import com.basic.view.recycler_view.VHModel

/**
 * 卡片item
 */
class ExchangeGiftViewModel(
    baseVM: BaseViewModel,
    existCount: Int,
    exchangeBean: ExchangeGiftBean?
) : VHModel(baseVM) {

    override fun getLayoutResId(): Int = R.layout.turntable_black_gold_extra_gift
    override fun getBindingVariableId(): Int? = BR.viewModel

    val placeholderResId: Int = R.drawable.bg_placeholder_gray

    /**
     * qty arrives as text. A null or non-numeric value gives 0, which any existCount meets.
     */
    val requiredCount: Int = exchangeBean?.qty?.toIntOrNull() ?: 0

    // ViewModel data
    val imageUrl = ObservableField<String?>(exchangeBean?.image_url)
    val name = ObservableField<String?>(exchangeBean?.name)
    val countText = ObservableField<String>("$existCount/$requiredCount")
    /**
     * Uses the first colour when existCount is below requiredCount and the second otherwise. For
     * example, 2/5 takes the first and 5/5 the second.
     */
    val countColor = ObservableField(
        if (existCount < requiredCount) {
            Color.parseColor("#B2B6C2")
        } else {
            Color.parseColor("#FF8743")
        }
    )
}
