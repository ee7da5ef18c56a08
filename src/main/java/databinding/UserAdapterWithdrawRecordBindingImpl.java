/*
 * Writes one WithdrawRecordItem's four text values into four text views held by
 * BaseWithdrawBinding. The item arrives through setVariable under BR.viewModel and is kept in a
 * private field. Nothing on it is observed, so only a new item or invalidateAll leads to another
 * pass, and each pass rewrites all four texts together.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding.BaseWithdrawBinding;

/**
 * Binds layout user_adapter_withdraw_record, a row of the withdraw history: the amount (title),
 * its status (value), where it went (subtitle) and when (hint). Dirty bits are 0x1 the row and 0x2
 * a full rebind.
 */
public class UserAdapterWithdrawRecordBindingImpl extends BaseWithdrawBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    /**
     * The bound item, kept in this class rather than the base; null until set and allowed to be
     * null afterwards.
     */
    private item.WithdrawRecordItem row;

    private long mDirtyFlags = -1;

    public UserAdapterWithdrawRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four text views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private UserAdapterWithdrawRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing on the row is observed. The four text views are passed
        // in the order the base constructor declares, indices 4, 3, 1, 2, and the base's fields
        // are then cleared of their tags below.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.hintText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts the shared viewModel id although the value is a WithdrawRecordItem; a value of
        // another type fails the cast with ClassCastException.
        if (app.BR.viewModel == variableId) {
            this.row = (item.WithdrawRecordItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(app.BR.viewModel);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        item.WithdrawRecordItem row = this.row;
        String rowAmountText = null;
        String rowStatusText = null;
        String rowTargetText = null;
        String rowTimeText = null;
        // Either bit rewrites every text. With a null row all four are set to null, which also
        // clears any text left from an earlier item.
        if ((dirtyFlags & 0x3L) != 0) {
            if (row != null) {
                rowAmountText = row.getAmountText();
                rowStatusText = row.getStatusText();
                rowTargetText = row.getTargetText();
                rowTimeText = row.getTimeText();
            }
            TextViewBindingAdapter.setText(this.titleText, rowAmountText);
            TextViewBindingAdapter.setText(this.valueText, rowStatusText);
            TextViewBindingAdapter.setText(this.subtitleText, rowTargetText);
            TextViewBindingAdapter.setText(this.hintText, rowTimeText);
        }
    }
}
