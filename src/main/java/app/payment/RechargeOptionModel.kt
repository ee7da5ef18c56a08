package app.payment

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import app.basic.event.AppBindingIds.EventCodes
import app.basic.event.AppBindingIds.LayoutIds
import app.spans.SingleClickListener
import com.basic.view.recycler_view.VHModel

/**
 * The constructor is protected, so only code inside this class can create instances.
 */
class RechargeOptionModel protected constructor() : VHModel() {
    /**
     * Every field starts null and stays null until a caller assigns it.
     */
    var bonus: ObservableField<Int>? = null
    var amount: ObservableField<Int>? = null;
    var title: String? = null;
    var icon: ObservableField<Drawable?>? = null;
    var payResult: SingleClickListener? = null;
    var label: String? = null;
    override val layoutResId: Int
        get() = LayoutIds.rechargeOption;
    override val bindingVariableId: Int?
        get() = EventCodes.eventLoad;
    var hint: CharSequence? = null;
}
