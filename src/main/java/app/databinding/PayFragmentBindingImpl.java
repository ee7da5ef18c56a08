/*
 * Binds a pay dialog layout that has an included toolbar binding, eight views found by id and one
 * live value: the pay view model's button text shown on payButton. Setting the model, or a change
 * to that text, sets a dirty bit and schedules a rebind. executeBindings then re-registers the
 * observable, writes its text, and runs the toolbar's bindings after its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.basic.event.EventCodes;
import com.app.user.wallet.pay.PayVM;
import com.basic.view.recycler_view.SuperRecyclerView;
import com.blind.date.pan.xin.R;

/** Binds layout dialog_user_pay_vip: its views by id, the toolbar include, and the pay button's text. */
public class PayFragmentBindingImpl extends PayFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The root (slot 0) includes the toolbar layout into slot 1, so bindings[1] holds that
        // included binding object rather than a view. The id-mapped views take slots 2 to 9 of 10.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listView, 2);
        sViewsWithIds.put(R.id.gridView, 3);
        sViewsWithIds.put(R.id.balanceText, 4);
        sViewsWithIds.put(R.id.amountText, 5);
        sViewsWithIds.put(R.id.payButton, 6);
        sViewsWithIds.put(R.id.noteText, 7);
        sViewsWithIds.put(R.id.priceText, 8);
        sViewsWithIds.put(R.id.divider, 9);
    }

    // Bit 0: buttonText changed, bit 1: view model set, bit 2: initial bind.
    private long mDirtyFlags = -1;

    public PayFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PayFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (ToolbarBinding) bindings[1],
                (SuperRecyclerView) bindings[2],
                (SuperRecyclerView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (View) bindings[9]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Makes the toolbar binding a child of this one, so a rebind it requests is routed through
        // this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only the initial-bind bit 0x4 is enough, because executeBindings tests the
            // mask 0x7 and any of the three bits runs the text bind.
            mDirtyFlags = 0x4L;
        }
        // Invalidates the included toolbar too; otherwise its bindings would not be redone on a
        // full invalidate.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending for this binding.
        return toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the id EventCodes.eventLoad carries the PayVM, and any other id returns false and
        // changes nothing. A value of another type under that id throws ClassCastException at the
        // cast.
        if (EventCodes.eventLoad == variableId) {
            mPayViewModel = (PayVM) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the buttonText observable registered in executeBindings. Returning true
        // makes the library schedule a rebind, which then finds bit 0x1 set.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: a new model sets 0x2, so 0x2 & 0x7 is non-zero and the text is read again. With
        // all flags clear, the button is left as it is.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> buttonText = mPayViewModel != null ? mPayViewModel.getButtonText() : null;
            // Registering on every pass keeps the listener on the current model's field. With a
            // null model this passes null, which drops the old listener so a replaced field can no
            // longer trigger rebinds.
            updateRegistration(0, buttonText);
            if (buttonText != null) {
                // A null observable leaves the button's previous text in place rather than
                // clearing it.
                TextViewBindingAdapter.setText(payButton, buttonText.get());
            }
        }
        // Runs the toolbar's pending bindings in the same pass, after this binding's own.
        executeBindingsOn(toolbar);
    }
}
