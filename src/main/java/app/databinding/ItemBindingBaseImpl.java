/*
 * Fills a VIP payment option from a VipPaymentOptionViewModel that is set under the eventLoad id.
 * Setting the option marks bit 0x4 and requests a rebind. executeBindings then registers the
 * option's checked visibility and background drawable as local fields 0 and 1, so a change to
 * either one marks its bit through onFieldChange and causes another rebind. Each pass rewrites all
 * bound views, whichever bits are dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.basic.event.EventCodes;
import app.vip.payment.VipPaymentOptionViewModel;

import com.blind.date.pan.xin.R;

/** Binds the layout of ItemBindingBase: the VIP centre's adapter fills the views itself, the pay dialog binds its option. */
public class ItemBindingBaseImpl extends ItemBindingBase {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.itemBackground, 1);
        sViewsWithIds.put(R.id.selectedIndicator, 2);
        sViewsWithIds.put(R.id.firstItemBadge, 3);
        sViewsWithIds.put(R.id.daysText, 4);
        sViewsWithIds.put(R.id.labelText, 5);
        sViewsWithIds.put(R.id.priceText, 6);
        sViewsWithIds.put(R.id.dailyPriceText, 7);
    }

    public ItemBindingBaseImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 and the seven id views at 1 to 7, matching what
        // ItemBindingBase reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    // Bits 0 and 1: the option's checked visibility and background changed, bit 2: option set, bit 3: initial bind.
    private long mDirtyFlags = -1;
    private VipPaymentOptionViewModel mViewModel;

    private ItemBindingBaseImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one for each observable that executeBindings registers.
        super(bindingComponent, root, 2, bindings);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the initial-bind bit alone.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /** The pay dialog's option (eventLoad); the VIP centre fills the views itself and sets none. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != EventCodes.eventLoad) {
            return false;
        }
        // A value that is not a VipPaymentOptionViewModel throws ClassCastException here; a null
        // is stored, and executeBindings then binds nothing.
        mViewModel = (VipPaymentOptionViewModel) variable;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        VipPaymentOptionViewModel viewModel = mViewModel;
        // The flags are already cleared, so with no option the views keep whatever values they
        // already have.
        if (viewModel == null) {
            return;
        }
        // Registering before reading means that a change to either observable after this pass
        // still triggers a rebind.
        updateRegistration(0, viewModel.getCheckedVisibility());
        updateRegistration(1, viewModel.getBackgroundDrawable());
        daysText.setText(viewModel.getDaysText());
        priceText.setText(viewModel.getVipPriceText());
        dailyPriceText.setText(viewModel.getDailyPriceText());
        Integer checked = viewModel.getCheckedVisibility().get();
        // A null visibility hides the indicator; otherwise the stored value, such as View.VISIBLE,
        // is used as is.
        selectedIndicator.setVisibility(checked == null ? View.GONE : checked);
        itemBackground.setBackground(viewModel.getBackgroundDrawable().get());
        // The option's click listener goes on the whole item root, not on a single child view.
        getRoot().setOnClickListener(viewModel.getClickListener());
    }
}
