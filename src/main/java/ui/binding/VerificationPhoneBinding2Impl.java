/*
 * Keeps the verification-phone views in step with AdolescentVerificationPhoneAVM through a
 * dirty-flag bitmask. setVariable and onFieldChange set bits under the instance lock and ask for a
 * rebind; executeBindings takes and clears the mask in one locked step, then redoes only what the
 * set bits cover. Bit 4 (a new model) and bit 5 (a full refresh) re-register the four observable
 * fields and rewire the click listeners, while bits 0 to 3 each redo one view property when their
 * field changes.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.BR;
import app.extensions.ViewExtKt;
import app.spans.SingleClickListener;
import com.basic.view.PageTitleLayout;
import com.basic.view.VerificationCodeEditText;
import com.blind.date.pan.xin.R;
import com.teltarex.verification.AdolescentVerificationPhoneAVM;
import pager.PageTitleLayoutKt;

/**
 * Binds layout main_activity_adolescent_verification_phone: its views by id, the hint (textA), the
 * resend label (textB: its text, colour, whether it can be tapped, and the tap) and the title
 * bar's back.
 */
public class VerificationPhoneBinding2Impl extends VerificationPhoneBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 of the bindings array is the root LinearLayout, so the views with ids take slots
        // 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.codeInput, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.textA, 3);
        sViewsWithIds.put(R.id.textB, 4);
        sViewsWithIds.put(R.id.textC, 5);
    }

    /** Flags 0..3: hintText, resendText, countDown, sendEnabled; 4: the model; 5: a full refresh. */
    private long mDirtyFlags = -1;

    public VerificationPhoneBinding2Impl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private VerificationPhoneBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields this binding can register, matching the local
        // field ids 0 to 3 used in executeBindings.
        super(bindingComponent, root, 4,
                (VerificationCodeEditText) bindings[1],
                (PageTitleLayout) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be found again from the view.
        setRootTag(root);
        // Starting from a full refresh makes the first executeBindings apply every property, even
        // before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 alone passes every mask test in executeBindings,
            // because each mask includes 0x20.
            mDirtyFlags = 0x20L;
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
        if (BR.viewModel == variableId) {
            this.viewModel = (AdolescentVerificationPhoneAVM) variable;
            synchronized (this) {
                // Bit 4 passes the 0x30 test, so a new model re-registers fields and listeners; it
                // also passes 0x31 to 0x38, since 0x10 & 0x31 = 0x10, so every view property is
                // rewritten.
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // ObservableField.set notifies with id 0, which is _all, so whole-field changes are the
        // only ones a registered field sends.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // localFieldId is the slot given to updateRegistration, so a resendText change sets 1
            // << 1 = 0x2 and only the 0x32 test passes; returning true makes the base class
            // schedule a rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under one lock means a change that arrives while bindings run
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdolescentVerificationPhoneAVM model = viewModel;
        // With no model every field is null, so the texts are set to null and colour and enabled
        // unbox to 0 and false.
        ObservableField<String> hint = model != null ? model.getHintText() : null;
        ObservableField<String> resend = model != null ? model.getResendText() : null;
        ObservableField<Integer> color = model != null ? model.getCountDown() : null;
        ObservableField<Boolean> enabled = model != null ? model.getSendEnabled() : null;
        if ((dirtyFlags & 0x30L) != 0) {
            // updateRegistration moves slot 0's listener to the new field, or drops it when null,
            // so a former model's field no longer marks this binding dirty.
            updateRegistration(0, hint);
            updateRegistration(1, resend);
            updateRegistration(2, color);
            updateRegistration(3, enabled);
            SingleClickListener sendClick = model != null ? model.getSendClickListener() : null;
            SingleClickListener backClick = model != null ? model.getClickListener() : null;
            ViewExtKt.setOnClickAction(this.textB, sendClick);
            // When the back listener is null the call is skipped, so the title bar keeps whatever
            // listener it already had.
            if (backClick != null) {
                PageTitleLayoutKt.setOnBackClick(this.titleBar, backClick);
            }
        }
        // Each mask pairs one field bit with 0x30: 0x31 hint, 0x32 resend text, 0x34 colour, 0x38
        // enabled; a countDown change (0x4) passes only the colour test.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.textA, hint != null ? hint.get() : null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.textB, resend != null ? resend.get() : null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // countDown supplies the text colour; a null field or value unboxes to 0.
            this.textB.setTextColor(ViewDataBinding.safeUnbox(color != null ? color.get() : null));
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.textB.setEnabled(ViewDataBinding.safeUnbox(enabled != null ? enabled.get() : null));
        }
    }
}
