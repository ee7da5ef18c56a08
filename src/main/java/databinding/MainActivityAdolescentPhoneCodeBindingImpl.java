/*
 * Finds the phone-code screen's input, clear icon, submit button, hint and title bar, and on
 * rebind attaches the view model's click listener as the title bar's back action. setVariable
 * stores a PhoneCodeViewModel and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings
 * takes and clears both bits and acts only if either is set.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.R;
import app.spans.SingleClickListener;
import com.basic.view.PageTitleLayout;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import pager.PageTitleLayoutKt;
import ui.binding.EditTextPageBinding;
import viewmodel.PhoneCodeViewModel;

/** Binds layout main_activity_adolescent_phone_code: the phone field and the title bar's back. */
public class MainActivityAdolescentPhoneCodeBindingImpl extends EditTextPageBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 are found by id. Slot 1, the title bar, is not listed here, so mapBindings
        // reaches it through its tag, which the constructor then clears.
        sViewsWithIds.put(R.id.phoneCodeEdit, 2);
        sViewsWithIds.put(R.id.phoneCodeClear, 3);
        sViewsWithIds.put(R.id.phoneCodeSubmit, 4);
        sViewsWithIds.put(R.id.phoneCodeHint, 5);
    }

    private long mDirtyFlags = -1;

    public MainActivityAdolescentPhoneCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MainActivityAdolescentPhoneCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the slot order: slot 1, the title bar, goes third.
        super(bindingComponent, root, 0,
                (BLEditText) bindings[2],
                (AppCompatImageView) bindings[3],
                (PageTitleLayout) bindings[1],
                (BLTextView) bindings[4],
                (TextView) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        // The title bar is cleared like the root because it was reached through its tag.
        this.titleBar.setTag(null);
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
        // Other ids return false, so the caller knows the variable was not taken.
        if (BR.viewModel == variableId) {
            this.viewModel = (PhoneCodeViewModel) variable;
            synchronized (this) {
                // Bit 0x1 marks the model as changed; executeBindings tests it under mask 0x3
                // together with the full-rebind bit.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.viewModel);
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
        PhoneCodeViewModel model = viewModel;
        // The listener is read on every pass, even when neither bit is set.
        SingleClickListener backClick = model != null ? model.getClickListener() : null;
        // Example: after setVariable the flags are 0x1, and 0x1 & 0x3 is non-zero, so a non-null
        // listener is attached. A null model or a null listener skips the call.
        if ((dirtyFlags & 0x3L) != 0 && backClick != null) {
            PageTitleLayoutKt.setOnBackClick(this.titleBar, backClick);
        }
    }
}
