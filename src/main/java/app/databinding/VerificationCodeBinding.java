/*
 * Binds the verification code screen to a VerificationViewModel: a title built from the phone
 * number, one view wired to the model's click listener, and one view whose click sends an SMS
 * code. The phone number is LiveData observed in slot 0; its changes arrive through onFieldChange,
 * set bit 0x1 and trigger a rebind that reformats the title. Clicks on the third text view reach
 * onClick through mCallback, which reads the current model at click time.
 */
package app.databinding;

import app.spans.SingleClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.app.user.account.ui.login.verification_code.VerificationViewModel;
import com.basic.view.VerificationCodeEditText;

import app.extensions.ViewExtKt;
import callback.ClickCallback;
import res.BR;
import res.Ids;
import res.Strings;

public class VerificationCodeBinding extends VerificationCodeBindingBase implements ClickCallback.Listener {

    public final ConstraintLayout containerLayout;

    /**
     * Built once in the constructor with source id 1, and attached in executeBindings only when
     * the invalidate-all bit is set.
     */
    public final SingleClickListener mCallback;

    public static final ViewDataBinding.IncludedLayouts INCLUDES =
            null;

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(Ids.countdown_text, 4);

        VIEW_ID_MAP.put(Ids.verification_code_edit, 5);
    }

    public VerificationCodeBinding(DataBindingComponent bindingComponent, View root) {

        // Six slots; the countdown text and the code edit come from VIEW_ID_MAP at indices 4 and
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_ID_MAP));
    }

    public VerificationCodeBinding( DataBindingComponent localFieldId, View root, Object[] bindings) {
        // 1 observed slot, used for the phone-number LiveData.
        super(localFieldId, root, 1
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (VerificationCodeEditText) bindings[5]
        );

        this.firstTextView.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);

        setRootTag(root);
        // Assigned before invalidateAll, so the first pass attaches a non-null callback.
        mCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (BR.verificationViewModel == variableId) {
                setVerificationViewModel((VerificationViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setVerificationViewModel(VerificationViewModel verificationViewModel) {
        this.verificationViewModel = verificationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.verificationViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the phone-number LiveData registered in executeBindings.
                return onChangeCodeField((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCodeField(androidx.lifecycle.MutableLiveData<String> ViewModelCodeLiveData, int fieldId) {
        // Only BR._all sets bit 0x1; any other id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            VerificationViewModel verificationViewModel = this.verificationViewModel;
            SingleClickListener verificationViewModelClickListener = null;
            // 0x7 covers all three bits, so the title is recomputed on any change: the phone
            // number, a new model, or invalidate all.
            long phoneNumFlags = dirtyFlags & 0x7L;
            String formattedTitle = null;

        if (phoneNumFlags != 0) {
            LiveData viewModelPhoneNumLiveData = null;
            if (verificationViewModel != null) {
                // read verificationViewModel.phoneNum
                viewModelPhoneNumLiveData = verificationViewModel.getPhoneNum();
            }
            // LiveData registered this way delivers changes only while the binding has a lifecycle
            // owner; passing null unregisters the slot.
            updateLiveDataRegistration(0, viewModelPhoneNumLiveData);

            String viewModelPhoneNum = null;
            if (viewModelPhoneNumLiveData != null) {
                viewModelPhoneNum = (String) viewModelPhoneNumLiveData.getValue();
            }

            // The number is formatted into a string resource fetched through the second text
            // view's resources; a missing model or value passes null as the argument.
            formattedTitle = String.format(this.secondTextView.getResources().getString(Strings.format_resources_title_string),
                viewModelPhoneNum);

            // 0x6 means a new model or invalidate all. The click listener comes from a plain
            // getter, so a phone-number change alone (0x1) leaves it untouched.
            if ((dirtyFlags & 0x6L) != 0 && verificationViewModel != null) {
                // read verificationViewModel.getClickListener()
                verificationViewModelClickListener = verificationViewModel.getClickListener();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewExtKt.setOnClickAction(this.firstTextView, verificationViewModelClickListener);
        }
        if (phoneNumFlags != 0) {
            TextViewBindingAdapter.setText(this.secondTextView, formattedTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on invalidate all, because mCallback never changes and reads the model
            // itself at click time.
            ViewExtKt.setOnClickAction(this.thirdTextView, mCallback);
        }
    }
    @Override
    public final void onClick(int sourceId, View callbackArg1) {
        boolean verificationViewModelJavaLangObjectNull = false;
        VerificationViewModel verificationViewModel = null;

        verificationViewModel = this.verificationViewModel;
        // Reading the field once into a local keeps the null check and the call on the same model,
        // even if setVerificationViewModel replaces it in between.
        verificationViewModelJavaLangObjectNull = (verificationViewModel) != (null);
        if (verificationViewModelJavaLangObjectNull) {


            verificationViewModel.sendSmsCode();
        }
    }
    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): verificationViewModel.phoneNum
        flag 1 (0x2L): verificationViewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
