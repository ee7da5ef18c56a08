/*
 * Binds a pay dialog to a PayVM; the views are mapped by id and handed to WalletPayBinding, and
 * the only bound value is the pay button's text. setVariable with the eventLoad id stores the
 * model and requests a rebind. executeBindings then registers the model's buttonText field as
 * local field 0 and copies its value into balanceText. Later changes to that field arrive in
 * onFieldChange, which marks the binding dirty so that the text is copied again on the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.basic.view.recycler_view.SuperRecyclerView;
import com.blind.date.pan.xin.R;

/** Binds layout user_pay_dialog: its views by id. */
public class WalletPayBindingImpl extends WalletPayBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatarView, 1);
        sViewsWithIds.put(R.id.backView, 2);
        sViewsWithIds.put(R.id.closeView, 3);
        sViewsWithIds.put(R.id.moreView, 4);
        sViewsWithIds.put(R.id.leftLayout, 5);
        sViewsWithIds.put(R.id.rightLayout, 6);
        sViewsWithIds.put(R.id.topLayout, 7);
        sViewsWithIds.put(R.id.bottomLayout, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.titleText, 10);
        sViewsWithIds.put(R.id.subtitleText, 11);
        sViewsWithIds.put(R.id.priceText, 12);
        sViewsWithIds.put(R.id.balanceText, 13);
        sViewsWithIds.put(R.id.actionText, 14);
    }

    /**
     * Bit 0x1 is the model or its button text and bit 0x2 is a full invalidate. executeBindings
     * clears all bits without testing any of them.
     */
    private long mDirtyFlags = -1;

    public WalletPayBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots: the FrameLayout root and the fourteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private WalletPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the slot that buttonText is registered in.
        super(bindingComponent, root, 1,
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (ImageView) bindings[4],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[6],
                (RelativeLayout) bindings[7],
                (RelativeLayout) bindings[8],
                (SuperRecyclerView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (TextView) bindings[13],
                (TextView) bindings[14]);
        ((FrameLayout) bindings[0]).setTag(null);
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
        // Only the eventLoad id is accepted, and the model is stored without calling
        // notifyPropertyChanged.
        if (app.BR.eventLoad == variableId) {
            payVm = (com.app.user.wallet.pay.PayVM) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The pay button's text (buttonText) changed: rebind.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Returning true makes the base class schedule a rebind; every change of the field counts,
        // whatever its field id.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The pay button (balanceText, which pays the chosen option) shows the view model's
        // buttonText, e.g. 去充值（6元）for the chosen option.
        ObservableField<String> buttonText = payVm == null ? null : payVm.getButtonText();
        // Registering before the read lets a new model's field replace the old registration;
        // passing null drops it.
        updateRegistration(0, buttonText);
        // With no model or no field, the button keeps its current text.
        if (buttonText != null) {
            TextViewBindingAdapter.setText(balanceText, buttonText.get());
        }
    }
}
