/*
 * Turns a PasswordLoginViewModel into the password screen's views. Its state is mDirtyFlags: 0x1
 * means the hint LiveData changed, 0x2 the forget LiveData, 0x4 a new view model and 0x8 a full
 * invalidation. setViewModel, invalidateAll and onFieldChange set these bits, and requestRebind
 * schedules executeBindings. executeBindings reads and clears the bits, then redoes only the hint,
 * the visibility or the text watcher whose mask they hit.
 */
package databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import app.BR;
import app.extensions.EditTextExtKt;
import com.app.user.account.ui.login.password.PasswordLoginViewModel;
import com.blind.date.pan.xin.R;

/**
 * Binds layout activity_password_login: its views by id; the view model's watcher on the password
 * field, its hint (the old or a new password) on the field and its forget button's visibility.
 */
public class ActivityPasswordLoginBindingImpl extends ActivityPasswordLoginBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each value is the view's slot in the array that mapBindings fills. Slot 0 is the root, so
     * five ids need 6 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clearButton, 1);
        sViewsWithIds.put(R.id.forgetButton, 2);
        sViewsWithIds.put(R.id.password, 3);
        sViewsWithIds.put(R.id.passwordEdit, 4);
        sViewsWithIds.put(R.id.submitButton, 5);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with the single
     * 0x8 bit.
     */
    private long mDirtyFlags = -1;
    private TextWatcher mBoundTextWatcher;

    public ActivityPasswordLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityPasswordLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (View) bindings[3],
                (EditText) bindings[4],
                (TextView) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in every mask that executeBindings tests (0xd, 0xe and 0xc), so the next pass
            // redoes all three bindings.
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
            setViewModel((PasswordLoginViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PasswordLoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 is also in all three masks, because each binding reads from the model that was
            // just replaced.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /** Local id 0 is the hint LiveData, 1 the forget button's visibility. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change (BR._all) marks anything. Any other property id is reported as
        // unhandled.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PasswordLoginViewModel model = viewModel;
        MutableLiveData<String> hint = null;
        String hintValue = null;
        MutableLiveData<Boolean> forget = null;
        boolean forgetValue = false;
        // 0xd is the hint, model and invalidation bits. A forget-only change skips this block,
        // since 0x2 & 0xd = 0.
        if ((dirtyFlags & 0xdL) != 0) {
            if (model != null) {
                hint = model.getHintText();
            }
            // Registering again moves the observer to the current model's LiveData, or drops it
            // when the model or its hint is null.
            updateLiveDataRegistration(0, hint);
            hintValue = hint != null ? hint.getValue() : null;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (model != null) {
                forget = model.getForgetVisible();
            }
            updateLiveDataRegistration(1, forget);
            // A null LiveData or a null value unboxes to false, so the forget button stays GONE
            // until the model says true.
            forgetValue = ViewDataBinding.safeUnbox(forget != null ? forget.getValue() : null);
        }
        // The typed password reaches the view model through its watcher (a new model or invalidateAll).
        if ((dirtyFlags & 0xcL) != 0) {
            TextWatcher watcher = model != null ? model.getTextWatcher() : null;
            // The watcher is swapped only when the model hands out a different instance. The old
            // one is removed first, so the field never feeds a replaced model.
            if (watcher != mBoundTextWatcher) {
                if (mBoundTextWatcher != null) {
                    this.passwordEdit.removeTextChangedListener(mBoundTextWatcher);
                }
                if (watcher != null) {
                    EditTextExtKt.addTextWatcher(this.passwordEdit, watcher);
                }
                mBoundTextWatcher = watcher;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // This shares the 0xd mask with the block that computes hintValue. A null hint clears
            // the field's hint.
            this.passwordEdit.setHint(hintValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.forgetButton.setVisibility(forgetValue ? View.VISIBLE : View.GONE);
        }
    }
}
