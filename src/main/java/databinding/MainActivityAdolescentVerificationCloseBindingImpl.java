/*
 * Watches two sources from the view model and records each change as its own dirty bit: an
 * ObservableField with the user id text and a MutableLiveData<Boolean> with the completion state.
 * setViewModel and invalidateAll add bits of their own. executeBindings takes a snapshot of the
 * bits, clears them, then refreshes only the views whose inputs changed: the click actions, the id
 * text, or whether the button is enabled.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.BR;
import app.R;
import app.extensions.ViewExtKt;
import app.spans.SingleClickListener;
import com.basic.view.PageTitleLayout;
import com.basic.view.VerificationCodeEditText;
import com.noober.background.view.BLTextView;
import com.teltarex.close.AdolescentVerificationCloseAVM;
import pager.PageTitleLayoutKt;

/**
 * Binds layout main_activity_adolescent_verification_close: the title bar's back, the user's id
 * text, "forgot password" and the confirm button (enabled once the code is complete).
 */
public class MainActivityAdolescentVerificationCloseBindingImpl extends MainActivityAdolescentVerificationCloseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the code input is found by id, at slot 5. Slots 1 to 4 carry expressions and are
        // reached through tags, which the constructor clears.
        sViewsWithIds.put(R.id.closeCodeInput, 5);
    }

    private long mDirtyFlags = -1;

    public MainActivityAdolescentVerificationCloseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MainActivityAdolescentVerificationCloseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: the id text and the completion LiveData.
        super(bindingComponent, root, 2,
                (VerificationCodeEditText) bindings[5],
                (PageTitleLayout) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (BLTextView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleBar.setTag(null);
        this.userIdText.setTag(null);
        this.forgetText.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit. Below it, 0x4 is the model, 0x2 the LiveData and 0x1 the
            // id field.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((AdolescentVerificationCloseAVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(AdolescentVerificationCloseAVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Every mask in executeBindings includes 0x4, so a new model refreshes all three
            // groups of views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /** Local id 0 is the user id text, 1 the LiveData telling whether the code is complete. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object change notifications count; any other property id is ignored and false
        // is returned.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Example: the LiveData turns true, so onFieldChange(1, …) sets 0x2. On the next pass
            // only the 0xe test succeeds, so only the button's enabled state is refreshed.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdolescentVerificationCloseAVM model = viewModel;
        SingleClickListener backClick = null;
        SingleClickListener confirmClick = null;
        SingleClickListener forgotClick = null;
        ObservableField<String> userIdField = null;
        String userId = null;
        MutableLiveData<Boolean> complete = null;
        boolean completeValue = false;
        // Mask 0xc is the model or a full rebind; the three listeners can change only when the
        // model does.
        if ((dirtyFlags & 0xcL) != 0 && model != null) {
            backClick = model.getClickListener();
            confirmClick = model.getConfirmClickListener();
            forgotClick = model.getForgotPwdClickListener();
        }
        if ((dirtyFlags & 0xdL) != 0) {
            if (model != null) {
                userIdField = model.getUserIdText();
            }
            // With no model this registers null, which drops the watch on the earlier model's
            // field.
            updateRegistration(0, userIdField);
            if (userIdField != null) {
                userId = userIdField.get();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (model != null) {
                complete = model.getVerifyResult();
            }
            updateLiveDataRegistration(1, complete);
            // safeUnbox turns a null or unset value into false, so the button stays disabled until
            // the view model reports true.
            completeValue = ViewDataBinding.safeUnbox(complete != null ? complete.getValue() : null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if (backClick != null) {
                // The back action is skipped when its listener is null, while the two click
                // actions below are passed on even when null.
                PageTitleLayoutKt.setOnBackClick(this.titleBar, backClick);
            }
            ViewExtKt.setOnClickAction(this.submitButton, confirmClick);
            ViewExtKt.setOnClickAction(this.forgetText, forgotClick);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.userIdText, userId);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Guarded by 0xe, so changes to the id text alone never touch the enabled state.
            this.submitButton.setEnabled(completeValue);
        }
    }
}
