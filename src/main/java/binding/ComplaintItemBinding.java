package binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mitezo.blind.date.ui.dialog.adapter.bean.DialogComplaintAdapterBean;

/** One reason of the complaint dialog (item_dialog_complaint): its frame and its text. */
public abstract class ComplaintItemBinding extends ViewDataBinding {
    public final View layout;

    public final TextView titleView;

    protected DialogComplaintAdapterBean mItem;

    protected ComplaintItemBinding(Object bindingComponent, View root, int localFieldCount, View layout, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.layout = layout;
        this.titleView = titleView;
    }

    /** Shows this reason in the row. */
    public abstract void bind(DialogComplaintAdapterBean item);
}
