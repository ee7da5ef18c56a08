/*
 * Concrete binding for a consume record row. The constructor collects the root LinearLayout and
 * three text views, and setVariable accepts the bean by id. No field is observed and
 * executeBindings only clears the pending mask, so nothing here writes to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.user.wallet.pay.consume_record.PayFaithConsumeRecordAdapterBean;

import app.BR;
import app.R;

public class ConsumeRecordItemBinding extends PayFaithConsumeRecordBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final LinearLayout rootLayout;
    public long dirtyFlags;

    /**
     * Stores the bean without setting a bit or requesting a rebind, so this call alone redraws
     * nothing.
     */
    public void setBean(PayFaithConsumeRecordAdapterBean payFaithConsumeRecordAdapterBean) {
        this.bean = payFaithConsumeRecordAdapterBean;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value only marks work as pending, because executeBindings does not test
            // individual bits.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.bean != variableId) {
            return false;
        }
        setBean((PayFaithConsumeRecordAdapterBean) variable);
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no change is ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // tvName, tvCount and tvTime take slots 1 to 3; slot 0 is the root.
        VIEWS_WITH_IDS.put(R.id.tvName, 1);
        VIEWS_WITH_IDS.put(R.id.tvCount, 2);
        VIEWS_WITH_IDS.put(R.id.tvTime, 3);
    }
    public ConsumeRecordItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }
    public ConsumeRecordItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields. The views reach the parent in slot order 2, 3, 1, that is tvCount,
        // tvTime, tvName.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
