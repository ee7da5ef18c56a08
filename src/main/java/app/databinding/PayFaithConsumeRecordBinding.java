/*
 * Abstract binding base for a record row with name, amount and time text views, plus a public bean
 * slot of type PayFaithConsumeRecordAdapterBean. The constructor forwards the component, root and
 * field count to ViewDataBinding and keeps the three views.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class PayFaithConsumeRecordBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView amountText;
    @NonNull
    public final android.widget.TextView timeText;
    // variables
    public com.app.user.wallet.pay.consume_record.PayFaithConsumeRecordAdapterBean bean;

    /**
     * All three views are TextViews, so callers must pass them in name, amount, time order; a swap
     * still compiles.
     */
    public PayFaithConsumeRecordBinding(@Nullable Object _bindingComponent, @NonNull android.view.View root, int localFieldCount
        , android.widget.TextView nameText
        , android.widget.TextView amountText
        , android.widget.TextView timeText
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.amountText = amountText;
        this.timeText = timeText;
    }

}
