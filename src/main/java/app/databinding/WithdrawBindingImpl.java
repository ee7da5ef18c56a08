/*
 * Binds a WithDrawViewModel to the withdraw screen's balance text, check icon, custom amount input
 * and withdraw button. setViewModel, also reached through setVariable with the eventLoad id,
 * stores the model and requests a rebind. Each observable the model exposes is registered in its
 * own local slot, so a change wakes only that value. executeBindings reads the values whose bits
 * are set and writes them to the views. The input's watcher and the button's click action are
 * replaced only on a model change or a full rebind, and the input writes typed text back into the
 * model.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.app.user.wallet.withdraw.WithDrawViewModel;

/**
 * Binds layout layout_withdraw_big, the withdraw screen's income and custom amount: balanceText
 * the income, iconImage the custom-amount check, amountInput the custom amount (two-way, with the
 * model's watcher), submitButton the withdraw shown in custom mode. Dirty bits are 0x1 balance,
 * 0x2 check icon, 0x4 custom amount, 0x8 custom-amount visibility, 0x10 viewModel and 0x20 full
 * rebind.
 */
public class WithdrawBindingImpl extends WithdrawBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mboundView0;

    /** The model's amount watcher currently attached to amountInput. */
    private TextWatcher mOldAmountWatcher;

    /** Writes the typed amount back into viewModel.customAmountText. */
    private final InverseBindingListener amountInputAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(amountInput);
            WithDrawViewModel model = viewModel;
            // Typed text is dropped when there is no model or the model has no customAmountText
            // field. Setting the field triggers a rebind of slot 2, which writes the same text
            // back; TextViewBindingAdapter.setText leaves the view alone when the text is
            // unchanged.
            if (model != null && model.getCustomAmountText() != null) {
                model.getCustomAmountText().set(text);
            }
        }
    };

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x20.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public WithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Six slots, filled from the layout's binding tags because no id table is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four local fields are slots 0 to 3, one for each registered observable.
        super(bindingComponent, root, 4
                , (EditText) bindings[3]
                , (ImageView) bindings[2]
                , (Button) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[1]);
        this.amountInput.setTag(null);
        this.iconImage.setTag(null);
        this.submitButton.setTag(null);
        this.feeText.setTag(null);
        this.balanceText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The model is accepted under the eventLoad id, and setViewModel notifies that same id.
        if (com.app.user.BR.eventLoad == variableId) {
            setViewModel((WithDrawViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable WithDrawViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.app.user.BR.eventLoad);
        super.requestRebind();
    }

    /** Local field n (0 balance, 1 check icon, 2 custom amount, 3 its visibility) changed: bit 1 << n. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any field id other than 0 is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Example: the check icon field in slot 1 changes, so bit 0x2 is set. In
            // executeBindings, 0x2 & 0x32 is non-zero, so the icon is read again and set. 0x2 &
            // 0x31 is zero, so the balance is left alone.
            mDirtyFlags |= 1L << localFieldId;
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
        WithDrawViewModel model = viewModel;
        String balance = null;
        Drawable checkIcon = null;
        String customAmount = null;
        Integer customAmountVisibility = null;
        // Each mask is the field's own bit plus 0x10 and 0x20. A new model or a full rebind
        // therefore reads and registers all four fields again.
        if ((dirtyFlags & 0x31L) != 0) {
            LiveData<String> balanceLive = model != null ? model.getBalanceText() : null;
            // Registers the LiveData in slot 0; a null model drops the previous registration.
            updateLiveDataRegistration(0, balanceLive);
            balance = balanceLive != null ? balanceLive.getValue() : null;
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ObservableField<Drawable> checkIconField = model != null ? model.getCheckIcon() : null;
            updateRegistration(1, checkIconField);
            checkIcon = checkIconField != null ? checkIconField.get() : null;
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ObservableField<String> customAmountField = model != null ? model.getCustomAmountText() : null;
            updateRegistration(2, customAmountField);
            customAmount = customAmountField != null ? customAmountField.get() : null;
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ObservableField<Integer> visibilityField = model != null ? model.getCustomAmountVisibility() : null;
            updateRegistration(3, visibilityField);
            customAmountVisibility = visibilityField != null ? visibilityField.get() : null;
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.balanceText, balance);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, checkIcon);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.amountInput, customAmount);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // safeUnbox turns a missing visibility into 0, which is View.VISIBLE.
            this.submitButton.setVisibility(safeUnbox(customAmountVisibility));
        }
        // Example: after setViewModel with a null model, bit 0x10 removes the old watcher and none
        // is attached, so the input has no model watcher.
        if ((dirtyFlags & 0x30L) != 0 && mOldAmountWatcher != null) {
            this.amountInput.removeTextChangedListener(mOldAmountWatcher);
            mOldAmountWatcher = null;
        }
        if ((dirtyFlags & 0x30L) != 0 && model != null) {
            mOldAmountWatcher = model.getAmountWatcher();
            this.amountInput.addTextChangedListener(mOldAmountWatcher);
            // The click action is set only when a model exists; a null model leaves the previous
            // action on the button.
            app.extensions.ViewExtKt.setOnClickAction(this.submitButton, model.getSubmitClick());
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The inverse listener is hooked on each full rebind, so edits flow back into
            // customAmountText.
            TextViewBindingAdapter.setTextWatcher(this.amountInput, null, null, null, amountInputAndroidTextAttrChanged);
        }
    }
}
