/*
 * Holds the bindable fields for one recharge option row in a recycler list, drawn with the
 * rechargeOption layout.
 */
package app.payment

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import app.basic.event.AppBindingIds.EventCodes
import app.basic.event.AppBindingIds.LayoutIds
import app.spans.SingleClickListener
import com.basic.BaseViewModel
import com.basic.view.recycler_view.VHModel

class RechargeOptionModel protected constructor(viewModel: BaseViewModel) : VHModel(viewModel) {
    /**
     * Every field starts null and must be assigned before binding reads it.
     */
    var bonus: ObservableField<Int>? = null
    var amount: ObservableField<Int>? = null;
    var title: String? = null;
    var icon: ObservableField<Drawable?>? = null;
    var payResult: SingleClickListener? = null;
    var label: String? = null;
    override fun getLayoutResId(): Int = LayoutIds.rechargeOption;
    override fun getBindingVariableId(): Int? = EventCodes.eventLoad;
    var hint: CharSequence? = null;
}
