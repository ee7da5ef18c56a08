/*
 * Binds an AdolescentVerificationOpenAVM to the page: three observable strings fill the text
 * views, a LiveData Boolean enables backButton, and two listeners go to the title bar and
 * backButton. mDirtyFlags holds one bit per observed value (0x1 to 0x8), 0x10 for the model and
 * 0x20 for a full refresh. Setters and callbacks set bits under the lock, and executeBindings
 * clears them and rewrites only the views whose mask matches. Four registration slots, 0 to 3,
 * link each observed value back to onFieldChange.
 */
package ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import pager.PageTitleLayoutKt;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.extensions.ViewExtKt;
import app.spans.SingleClickListener;

import app.BR;
import app.R;

/**
 * 青少年模式，开启模式验证码
 */
public class VerificationOpenBindingImpl extends VerificationOpenBinding  {

    public static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final  SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only codeInput is found by id, in slot 6, and it receives no binding. The other child
        // views come from binding tags.
        sViewsWithIds.put(R.id.openCodeInput, 6);
    }
    public final  ConstraintLayout rootLayout;
    public  long mDirtyFlags = -1;

    public VerificationOpenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots, 0 to 6, with slot 0 holding the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public VerificationOpenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 4 matches the registration slots used in executeBindings.
        // backButton comes from slot 4, textA from slot 3, textB from slot 2 and textC from slot
        // 5.
        super(bindingComponent, root, 4, (com.basic.view.VerificationCodeEditText) bindings[6], (com.basic.view.PageTitleLayout) bindings[1], (com.noober.background.view.BLTextView) bindings[4], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[5]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar.setTag(null);
        this.backButton.setTag(null);
        this.textA.setTag(null);
        this.textB.setTag(null);
        this.textC.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 lies inside every view mask below, so this one bit forces a full rewrite. Plain
            // assignment discards narrower bits because the full refresh already covers them.
            mDirtyFlags = 0x20L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers come from the updateRegistration calls: 0 is getTitleText, 1 is
        // getUserInfoText, 2 is the LiveData from getVerifyResult and 3 is getHintText.
        switch (localFieldId) {
            case 0 :
                return onChangeVerifyCodeField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePhoneField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLoadingState((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVerifyHintField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVerifyCodeField(ObservableField<String> VerifyCodeField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePhoneField(ObservableField<String> PhoneField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoadingState(MutableLiveData<Boolean> LoadingState, int fieldId) {
        // LiveData changes arrive here through updateLiveDataRegistration. As with the fields,
        // only BR._all marks the bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVerifyHintField(ObservableField<String> VerifyHintField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared in one locked step, so bits set while views are
            // being written cause a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String VerifyHintFieldGet = null;
        java.lang.String PhoneFieldGet = null;
        boolean LoadingStateEnabled = false;
        java.lang.String VerifyCodeFieldGet = null;

        com.teltarex.open.AdolescentVerificationOpenAVM model = viewModel;
        androidx.databinding.ObservableField<java.lang.String> modelVerifyCodeField = null;
        LiveData modelLoadingState = null;
        SingleClickListener modelBackClick = null;
        SingleClickListener modelSubmitClick = null;
        androidx.databinding.ObservableField<java.lang.String> modelVerifyHintField = null;
        androidx.databinding.ObservableField<java.lang.String> modelPhoneField = null;

        // 0x3f covers bits 0 to 5. If none is set, all values stay at their defaults and no view
        // is touched.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Listeners are reloaded only for a new model or a full refresh, not for field
            // changes.
            if (((dirtyFlags & 0x30L) != 0)) {

                    if (model != null) {
                        modelBackClick = model.getClickListener();
                        modelSubmitClick = model.getConfirmClickListener();
                    }
            }
            if (((dirtyFlags & 0x31L) != 0)) {
                    if (model != null) {
                        modelVerifyCodeField = model.getTitleText();
                    }
                    updateRegistration(0, modelVerifyCodeField);


                    if (modelVerifyCodeField != null) {
                        VerifyCodeFieldGet = modelVerifyCodeField.get();
                    }
            }
            if (((dirtyFlags & 0x32L) != 0)) {
                    if (model != null) {
                        modelPhoneField = model.getUserInfoText();
                    }
                    updateRegistration(1, modelPhoneField);


                    if (modelPhoneField != null) {
                        PhoneFieldGet = modelPhoneField.get();
                    }
            }
            if (((dirtyFlags & 0x34L) != 0)) {
                    if (model != null) {
                        modelLoadingState = model.getVerifyResult();
                    }
                    // LiveData uses its own registration call. Passing null drops the previous
                    // model's LiveData from slot 2.
                    updateLiveDataRegistration(2, modelLoadingState);


                    // A null LiveData or null value unboxes to false, so backButton stays disabled
                    // until getVerifyResult holds true. Example: with value true and dirtyFlags
                    // 0x4, mask 0x34 matches and only setEnabled(true) runs below.
                    LoadingStateEnabled = ViewDataBinding.safeUnbox(modelLoadingState != null ? (java.lang.Boolean) modelLoadingState.getValue() : null);
            }
            if (((dirtyFlags & 0x38L) != 0)) {
                    if (model != null) {
                        modelVerifyHintField = model.getHintText();
                    }
                    updateRegistration(3, modelVerifyHintField);


                    if (modelVerifyHintField != null) {
                        VerifyHintFieldGet = modelVerifyHintField.get();
                    }
            }
        // batch finished
        }

        if ((dirtyFlags & 0x30L) != 0) {

            PageTitleLayoutKt.setOnBackClick(this.titleBar, modelBackClick);
            // backButton receives the listener from getConfirmClickListener, so both its clicks
            // and its enabled state come from the model.
            ViewExtKt.setOnClickAction(this.backButton, modelSubmitClick);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The enabled state follows the latest verify result on every pass that includes bit
            // 0x4, 0x10 or 0x20.
            this.backButton.setEnabled(LoadingStateEnabled);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // textA shows getTitleText, textB shows getHintText and textC shows getUserInfoText.
            // Null values are passed to the adapter unchanged.
            TextViewBindingAdapter.setText(this.textA, VerifyCodeFieldGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.textB, VerifyHintFieldGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.textC, PhoneFieldGet);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.model is accepted; other ids return false and the value is ignored. A value of
        // the wrong type throws ClassCastException.
        if (BR.model == variableId) {
            setModel((com.teltarex.open.AdolescentVerificationOpenAVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    public void setModel(com.teltarex.open.AdolescentVerificationOpenAVM Model) {
        this.viewModel = Model;
        synchronized(this) {
            // 0x10 lies in every view mask, so the next pass rereads all values and re-registers
            // all four slots against the new model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    	

	/* flag mapping
        flag 0 (0x1L): model.getTitleText()
        flag 1 (0x2L): model.getUserInfoText()
        flag 2 (0x4L): model.getVerifyResult()
        flag 3 (0x8L): model.getHintText()
        flag 4 (0x10L): model
        flag 5 (0x20L): null
	flag mapping end*/

}
