/*
 * Binds the phone login layout to a PhoneLoginViewModel. The view model's match hint LiveData
 * fills a text view, its text watcher is attached to phoneInput and its click listener to
 * titleText. setViewModel and the LiveData callback set bits in dirtyFlags and request a rebind,
 * and executeBindings takes those bits and updates only the views they cover. The hint is observed
 * in local slot 0, the only observed slot.
 */
package app.databinding;

import app.extensions.ViewExtKt;
import app.extensions.EditTextExtKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.BR;
import app.databinding.ViewIds;
import app.spans.SingleClickListener;
import com.app.user.account.ui.login.phone.PhoneLoginViewModel;

public class PhoneLoginBinding
        extends PhoneLoginBinding2 {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    // 0x1: match hint, 0x2: view model, 0x4: invalidate all
    public long dirtyFlags = -1L;
    /**
     * Watcher last added to phoneInput, null before the first bind, which executeBindings compares
     * against to decide whether to swap.
     */
    private TextWatcher boundPhoneTextWatcher;

    /**
     * Slot 0, the layout root.
     */
    public final ConstraintLayout rootLayout;
    /** The view at index 2 (getCodeText's), which shows the match hint; index 3 is phoneInput. */
    public final TextView mboundView3;

    static {
        // Only slots 4 to 7 are found by id, and slots 0 to 3 are not in this map.
        int id = ViewIds.login_text_4;
        viewIdMap.put(id, 4);
        id = ViewIds.login_image_5;
        viewIdMap.put(id, 5);
        id = ViewIds.login_image_6;
        viewIdMap.put(id, 6);
        id = ViewIds.login_text_7;
        viewIdMap.put(id, 7);
    }

    public PhoneLoginBinding(
            DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 8, includes,
                        viewIdMap));
    }

    public void setViewModel(PhoneLoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called for slot 0, the match hint. A value change sets bit 0x1, and returning true asks the
     * base class for a rebind.
     */
    public final boolean onChangeInputText(MutableLiveData<CharSequence> liveData, int fieldId) {
        if (fieldId == BR.value) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside both masks executeBindings tests (7 and 6), so every view is
            // rebound.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInputText((MutableLiveData<CharSequence>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PhoneLoginViewModel)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        TextWatcher phoneTextWatcher = null;
        SingleClickListener clickListener = null;
        CharSequence _realString = null;
        long dirtyFlags = 0;
        synchronized (this) {
            // Copied and cleared under the lock so bits set during binding wait for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PhoneLoginViewModel viewModel = this.viewModel;
        // Mask 7 covers any bit, while 6 covers the view model and invalidate all. For example, a
        // hint change alone leaves 0x1, so 1 & 6 is 0 and only the hint text is reset, without
        // touching the watcher or listener.
        if ((dirtyFlags & 7L) != 0) {
            LiveData matchHint = null;
            if (viewModel != null) {
                matchHint = viewModel.getMatchHint();
            }
            // Re-registers slot 0 on each pass so the binding follows the hint LiveData of the
            // current view model. With no view model it is registered as null and the text is set
            // to null.
            updateLiveDataRegistration(0, matchHint);
            if (matchHint != null) {
                _realString = (CharSequence) matchHint.getValue();
            }
            if ((dirtyFlags & 6L) != 0 && viewModel != null) {
                phoneTextWatcher = viewModel.getPhoneTextWatcher();
                clickListener = viewModel.getClickListener();
            }
        }
        if ((dirtyFlags & 6L) != 0) {
            ViewExtKt.setOnClickAction(this.titleText, clickListener);
            // Only a new watcher is added, in place of the one added before.
            if (phoneTextWatcher != boundPhoneTextWatcher) {
                this.phoneInput.removeTextChangedListener(boundPhoneTextWatcher);
                EditTextExtKt.addTextWatcher(this.phoneInput, phoneTextWatcher);
                boundPhoneTextWatcher = phoneTextWatcher;
            }
        }
        if ((dirtyFlags & 7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, _realString);
        }
    }

    public PhoneLoginBinding(
            DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 1 matches the single observed slot used for the hint.
        super(bindingComponent, root, 1,
                (TextView) bindings[1], (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[5], (TextView) bindings[2],
                (TextView) bindings[7], (EditText) bindings[3],
                (TextView) bindings[4]);

        // Clears the tags on the four bound views. setRootTag then attaches this binding to the
        // root, and invalidateAll schedules the first full bind.
        this.titleText.setTag(null);
        this.mboundView3 = (TextView) bindings[2];
        this.mboundView3.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
