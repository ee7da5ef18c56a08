/*
 * Binds a PayFaithViewModel to its layout: the model's click listeners go on the back image and
 * the submit text, an Integer LiveData sets the card layout's visibility, and a String LiveData
 * fills the amount text. setPayFaithViewModel and the LiveData callbacks OR bits into dirtyFlags.
 * executeBindings later takes and clears those bits and updates only the views each bit covers.
 * Bit 0x1 is LiveData slot 0, 0x2 is slot 1, 0x4 is the view model and 0x8 is a full invalidation,
 * which alone also styles the balance text.
 */
package app.databinding;

import app.extensions.ViewExtKt;
import app.extensions.TextViewExtKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

public class PayFaithBindingImpl extends PayFaithBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ten views without binding expressions are found by id at indices 6 to 15; indices 0 to 5 are
     * the tagged views this class binds or clears.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.databinding.ViewIds.warmTipText, 6);
        sViewsWithIds.put(app.databinding.ViewIds.faithBalanceText, 7);
        sViewsWithIds.put(app.databinding.ViewIds.returnText, 8);
        sViewsWithIds.put(app.databinding.ViewIds.numberView, 9);
        sViewsWithIds.put(app.databinding.ViewIds.batchButton, 10);
        sViewsWithIds.put(app.databinding.ViewIds.transferView, 11);
        sViewsWithIds.put(app.databinding.ViewIds.transferButton, 12);
        sViewsWithIds.put(app.databinding.ViewIds.faceButton, 13);
        sViewsWithIds.put(app.databinding.ViewIds.policeHintText, 14);
        sViewsWithIds.put(app.databinding.ViewIds.hintText, 15);
    }

    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x8.
     */
    public long dirtyFlags = -1;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public PayFaithBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Fills a 16-slot array, matching the highest mapped index, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public PayFaithBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 2 reserves the two LiveData slots registered in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (com.app.business.view.circle.RCRelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.basic.view.StatusBarHolderView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (com.basic.view.recycler_view.SuperRecyclerView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (com.basic.view.recycler_view.SuperRecyclerView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            );
        // Clears each tagged view's tag once mapBindings has located it.
        this.backImage.setTag(null);
        this.cardLayout.setTag(null);
        this.balanceText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountText.setTag(null);
        this.submitText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask below, so a full invalidation rewrites every bound view; it
                // is also the only bit that applies the balance-text styling.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows this layout lacks that variable.
        if (ids.BindingIds.viewModel == variableId) {
            setPayFaithViewModel((com.app.user.wallet.pay.faith.PayFaithViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPayFaithViewModel(com.app.user.wallet.pay.faith.PayFaithViewModel ViewModel) {
        // The model is stored before bit 0x4 is set, so the next executeBindings reads the new
        // model.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ids.BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the model's getStatusLiveData and slot 1 is its getCoinTextLiveData, as
        // registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeCountLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeNameLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCountLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> CountLiveData, int fieldId) {
        // Only a whole-value change (_all) marks slot 0 dirty with bit 0x1; any other field id is
        // ignored.
        if (fieldId == ids.BindingIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNameLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> NameLiveData, int fieldId) {
        // Same rule for slot 1, with bit 0x2.
        if (fieldId == ids.BindingIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so bits set while the views update survive
        // for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.app.user.wallet.pay.faith.PayFaithViewModel viewModel = this.viewModel;
        int countLiveDataGetValue = 0;
        app.spans.DebouncedClickListener submitTextCommand;
        app.spans.SingleClickListener backImageCommand;
        java.lang.String amountTextAndroidStringNumberLiveDataGetValue;

        if ((dirtyFlags & 0xfL) != 0) {
                // The click listeners are refreshed only for a new model or a full invalidation
                // (mask 0xc); a null model clears both.
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // read viewModel.submitCommand and viewModel.backCommand
                    submitTextCommand = viewModel.getClickListener5();
                    backImageCommand = viewModel.getClickListener();
                } else {
                    submitTextCommand = null;
                    backImageCommand = null;
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    LiveData viewModelCountLiveData;
                    if (viewModel != null) {
                        // read viewModel.countLiveData
                        viewModelCountLiveData = viewModel.getStatusLiveData();
                    } else {
                        viewModelCountLiveData = null;
                    }
                    // Moves slot 0's observer onto the current LiveData, or drops it when that
                    // LiveData is null.
                    updateLiveDataRegistration(0, viewModelCountLiveData);
                    // read viewModel.countLiveData.getValue()
                    countLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCountLiveData != null ? (java.lang.Integer) viewModelCountLiveData.getValue() : null);
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    LiveData viewModelNameLiveData;
                    if (viewModel != null) {
                        // read viewModel.nameLiveData
                        viewModelNameLiveData = viewModel.getCoinTextLiveData();
                    } else {
                        viewModelNameLiveData = null;
                    }
                    // Same re-registration for slot 1; a null LiveData leaves the amount text
                    // null.
                    updateLiveDataRegistration(1, viewModelNameLiveData);
                    if (viewModelNameLiveData != null) {
                        // read viewModel.nameLiveData.getValue()
                        amountTextAndroidStringNumberLiveDataGetValue = (java.lang.String) viewModelNameLiveData.getValue();
                    } else {
                        amountTextAndroidStringNumberLiveDataGetValue = null;
                    }
                } else {
                    amountTextAndroidStringNumberLiveDataGetValue = null;
                }
        } else {
            amountTextAndroidStringNumberLiveDataGetValue = null;
            submitTextCommand = null;
            backImageCommand = null;
        }
        if ((dirtyFlags & 0xcL) != 0) {
                ViewExtKt.setOnClickAction(this.backImage, backImageCommand);
                ViewExtKt.setOnClick(this.submitText, submitTextCommand);
        }
        // Example: the status LiveData posts 8 (View.GONE). onChangeCountLiveData sets 0x1, the
        // 0xd branch reads 8, and only this setVisibility runs, which hides cardLayout.
        if ((dirtyFlags & 0xdL) != 0) {
            this.cardLayout.setVisibility(countLiveDataGetValue);
        }
        // Depends on no variable, so it runs only on a full invalidation, which the constructor
        // triggers once.
        if ((dirtyFlags & 0x8L) != 0) {
                TextViewExtKt.setUnderlineAndStrike(this.balanceText, java.lang.Boolean.TRUE, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.amountText, amountTextAndroidStringNumberLiveDataGetValue);
        }
    }
}
