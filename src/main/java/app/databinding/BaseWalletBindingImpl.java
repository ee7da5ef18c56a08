/*
 * Keeps a bit mask of what changed, and each binding pass rewrites only the views whose bits are
 * set. The model's live data and observable fields report through onFieldChange, which sets their
 * own bit. setViewModel and invalidateAll set a broader bit that rereads everything tied to the
 * model, and only invalidateAll also attaches the text watchers. Typing goes the other way, from
 * the inverse listeners into the model's setters. The included rate layout gets the same model and
 * lifecycle owner and is bound at the end of each pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.extensions.ViewExtKt;
import com.app.user.wallet.withdraw.WithDrawViewModel;
import com.blind.date.pan.xin.R;

/**
 * Binds layout withdraw, the withdraw screen (WithDrawActivity), to WithDrawViewModel: the method
 * rows (bank card, Alipay) with their icon, text colour and check, the form of the chosen method
 * (its fields two-way), the payee's name and id card, the GongMall code row with its send button
 * and countdown, and the submit button; the income and custom amount are the include rateLayout.
 * Local fields 0 to 11 (bits 1 << n) are the model's live data and observable fields as numbered in
 * onFieldChange; 0x1000 is the viewModel and 0x2000 a full rebind.
 */
public class BaseWalletBindingImpl extends BaseWalletBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is looked up by id; each one is found by its slot in the tagged layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    static {
        // 39 is the number of view slots, the same count passed to mapBindings. The call says the
        // view in slot 5 holds an include of layout_withdraw_big, and its binding lands in slot 4,
        // which the constructor casts to WithdrawBinding as rateLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(39);
        sIncludes.setIncludes(5, new String[]{"layout_withdraw_big"}, new int[]{4}, new int[]{R.layout.layout_withdraw_big});
    }

    /**
     * Bits 12 and 13 sit just above the twelve local-field bits, 0 to 11. A thirteenth local field
     * would share bit 12 with VIEW_MODEL.
     */
    private static final long VIEW_MODEL = 0x1000L;
    private static final long REBIND = 0x2000L;

    // views without an id in the base: the root, its column, the method rows with their icon and
    // check, the two method forms, the code row and the countdown
    private final ScrollView mboundView0;
    private final LinearLayout mboundView5;
    private final LinearLayout mboundView9;
    private final TextView mboundView12;
    private final LinearLayout mboundView13;
    private final ImageView mboundView14;
    private final TextView mboundView16;
    private final LinearLayout mboundView18;
    private final LinearLayout mboundView23;
    private final LinearLayout mboundView32;
    private final TextView mboundView35;

    // two-way text: each writes what is typed back into its field of the model
    private final InverseBindingListener addressEditAttrChanged = () -> {
        if (mViewModel != null) mViewModel.setBankCardNum(TextViewBindingAdapter.getTextString(addressEdit));
    };
    private final InverseBindingListener canMoneyEditAttrChanged = () -> {
        if (mViewModel != null) mViewModel.setBankMobile(TextViewBindingAdapter.getTextString(canMoneyEdit));
    };
    private final InverseBindingListener acountEditAttrChanged = () -> {
        if (mViewModel != null) mViewModel.setAliPayNum(TextViewBindingAdapter.getTextString(acountEdit));
    };
    private final InverseBindingListener emailEditAttrChanged = () -> {
        if (mViewModel != null) mViewModel.setAliPayMobile(TextViewBindingAdapter.getTextString(emailEdit));
    };
    private final InverseBindingListener nameEditAttrChanged = () -> {
        if (mViewModel != null) mViewModel.setRealName(TextViewBindingAdapter.getTextString(nameEdit));
    };
    private final InverseBindingListener contentEditAttrChanged = () -> {
        if (mViewModel != null) mViewModel.setIdCard(TextViewBindingAdapter.getTextString(contentEdit));
    };
    private final InverseBindingListener codeEditAttrChanged = () -> {
        // Unlike the six plain setters above, this writes into the observable verifyCode, which
        // fires onFieldChange for local field 11 and so rebinds codeEdit.
        // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so this
        // round trip stops there. If the model has no verifyCode field, the typed text is dropped.
        if (mViewModel != null && mViewModel.getVerifyCode() != null) {
            mViewModel.getVerifyCode().set(TextViewBindingAdapter.getTextString(codeEdit));
        }
    };

    /**
     * Starts with every bit set, so hasPendingBindings answers true even before the constructor's
     * invalidateAll narrows the flags to REBIND.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BaseWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    private BaseWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the local-field count, fields 0 to 11 in onFieldChange. The casts follow the slot
        // order fixed by the layout: slot 4 is the included binding, and slot 5, kept below as
        // mboundView5, is the view that holds it.
        super(bindingComponent, root, 12
                , (EditText) bindings[25]
                , (TextView) bindings[24]
                , (EditText) bindings[20]
                , (TextView) bindings[19]
                , (EditText) bindings[22]
                , (TextView) bindings[21]
                , (TextView) bindings[37]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (ImageView) bindings[10]
                , (TextView) bindings[38]
                , (EditText) bindings[33]
                , (TextView) bindings[34]
                , (EditText) bindings[31]
                , (TextView) bindings[30]
                , (EditText) bindings[27]
                , (TextView) bindings[26]
                , (View) bindings[17]
                , (WithdrawBinding) bindings[4]
                , (EditText) bindings[29]
                , (TextView) bindings[28]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.Space) bindings[3]
                , (com.basic.view.StatusBarHolderView) bindings[1]
                , (TextView) bindings[11]
                , (TextView) bindings[15]
                , (View) bindings[36]
                , (TextView) bindings[2]);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView14 = (ImageView) bindings[14];
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView18 = (LinearLayout) bindings[18];
        this.mboundView23 = (LinearLayout) bindings[23];
        this.mboundView32 = (LinearLayout) bindings[32];
        this.mboundView35 = (TextView) bindings[35];
        // Clears the tags that mapBindings used to find the views, so they no longer point at
        // binding slots.
        for (Object view : bindings) {
            if (view instanceof View) ((View) view).setTag(null);
        }
        // Registers the include as a child binding, so it is invalidated and bound along with this
        // one.
        setContainedBinding(this.rateLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so any pending field bits are dropped. That is harmless,
            // because REBIND makes dirty() true for every field.
            mDirtyFlags = REBIND;
        }
        // The include is invalidated too, so its own views are rebound in the same pass through
        // executeBindingsOn.
        rateLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own flags first; only when none are pending does the include's state
            // decide.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return rateLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the variable id eventLoad is taken, as the model; any other id answers false and
        // sets nothing.
        if (com.app.user.BR.eventLoad == variableId) {
            setViewModel((WithDrawViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable WithDrawViewModel viewModel) {
        // The model is stored before the flag is set, so the pass that requestRebind schedules
        // reads it. VIEW_MODEL makes every field and the form rebind, which also moves the
        // observers from the old model's fields to the new one's.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= VIEW_MODEL;
        }
        notifyPropertyChanged(com.app.user.BR.eventLoad);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The include gets the same owner. Fields 0 to 6 here are live data, which the binding
        // observes through this owner.
        super.setLifecycleOwner(lifecycleOwner);
        rateLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local fields: 0 aliPayIcon, 1 aliPayTextColor, 2 bankIcon, 3 bankTextColor,
     * 4 alipayCheckVisible, 5 bankCheckVisible, 6 agreementChecked, 7 codeLayoutVisibility,
     * 8 countdownVisibility, 9 codeButtonVisibility, 10 countdownText, 11 verifyCode. A change of
     * field n sets bit 1 << n.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A nonzero fieldId names one property of the observed object. Live data changes and
        // ObservableField.set both report 0, the whole value, and only that is acted on. Example:
        // a new countdownText arrives as local field 10 with fieldId 0 and sets bit 0x400.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /** Whether field n is to be read again: it changed, the model changed, or all is rebound. */
    private static boolean dirty(long flags, int field) {
        // Example: flags 0x20 make field 5 dirty but not field 4, while flags holding REBIND or
        // VIEW_MODEL make all twelve dirty.
        return (flags & ((1L << field) | VIEW_MODEL | REBIND)) != 0;
    }

    /** Observes the live data in local field n and answers its value. */
    private <T> T live(int field, @Nullable LiveData<T> data) {
        // Registering null, as happens when there is no model, drops any earlier observer on that
        // field. Live data that was never set also answers null.
        updateLiveDataRegistration(field, data);
        return data != null ? data.getValue() : null;
    }

    /** Observes the observable field in local field n and answers its value. */
    private <T> T observed(int field, @Nullable ObservableField<T> data) {
        // Used for fields 7 to 11; a field that was never set answers null.
        updateRegistration(field, data);
        return data != null ? data.get() : null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that lands during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WithDrawViewModel vm = mViewModel;
        // Every read below goes through hasVm. With no model, each field is registered as null and
        // each view gets null, or 0 through safeUnbox.
        boolean hasVm = vm != null;
        if (dirty(dirtyFlags, 0)) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView14, live(0, hasVm ? vm.getAliPayIcon() : null));
        }
        if (dirty(dirtyFlags, 1)) {
            // safeUnbox turns a null colour into 0, which is fully transparent, until the model's
            // live data has a value.
            this.statusText.setTextColor(safeUnbox(live(1, hasVm ? vm.getAliPayTextColor() : null)));
        }
        if (dirty(dirtyFlags, 2)) {
            ImageViewBindingAdapter.setImageDrawable(this.avatarImage, live(2, hasVm ? vm.getBankIcon() : null));
        }
        if (dirty(dirtyFlags, 3)) {
            this.remarkText.setTextColor(safeUnbox(live(3, hasVm ? vm.getBankTextColor() : null)));
        }
        if (dirty(dirtyFlags, 4)) {
            // One value drives two views. With View.GONE both mboundView16 and mboundView23 hide,
            // and with View.VISIBLE both show; a null value unboxes to 0, which is VISIBLE.
            int alipayChecked = safeUnbox(live(4, hasVm ? vm.getAlipayCheckVisible() : null));
            this.mboundView16.setVisibility(alipayChecked);
            this.mboundView23.setVisibility(alipayChecked);
        }
        if (dirty(dirtyFlags, 5)) {
            int bankChecked = safeUnbox(live(5, hasVm ? vm.getBankCheckVisible() : null));
            this.mboundView12.setVisibility(bankChecked);
            this.mboundView18.setVisibility(bankChecked);
        }
        if (dirty(dirtyFlags, 6)) {
            // The same view also gets the bank click below, so hiding it through field 6 also
            // hides that click target.
            this.mboundView9.setVisibility(safeUnbox(live(6, hasVm ? vm.getAgreementChecked() : null)));
        }
        if (dirty(dirtyFlags, 7)) {
            this.mboundView32.setVisibility(safeUnbox(observed(7, hasVm ? vm.getCodeLayoutVisibility() : null)));
        }
        if (dirty(dirtyFlags, 8)) {
            // mboundView35 takes its visibility from field 8 and its text from field 10, so a
            // change to either one touches the same view.
            this.mboundView35.setVisibility(safeUnbox(observed(8, hasVm ? vm.getCountdownVisibility() : null)));
        }
        if (dirty(dirtyFlags, 9)) {
            this.codeText.setVisibility(safeUnbox(observed(9, hasVm ? vm.getCodeButtonVisibility() : null)));
        }
        if (dirty(dirtyFlags, 10)) {
            TextViewBindingAdapter.setText(this.mboundView35, observed(10, hasVm ? vm.getCountdownText() : null));
        }
        if (dirty(dirtyFlags, 11)) {
            TextViewBindingAdapter.setText(this.codeEdit, observed(11, hasVm ? vm.getVerifyCode() : null));
        }
        // Runs only when the model was replaced or everything is rebound. The six EditTexts here
        // read plain getters with no observer, so a value the model changes later shows only after
        // the next setViewModel or invalidateAll.
        if ((dirtyFlags & (VIEW_MODEL | REBIND)) != 0) {
            // The form's plain fields, the method rows (the bank row selects the bank card, the
            // Alipay row Alipay), the send-code and submit buttons, and the include's model.
            TextViewBindingAdapter.setText(this.addressEdit, hasVm ? vm.getBankCardNum() : null);
            TextViewBindingAdapter.setText(this.canMoneyEdit, hasVm ? vm.getBankMobile() : null);
            TextViewBindingAdapter.setText(this.acountEdit, hasVm ? vm.getAliPayNum() : null);
            TextViewBindingAdapter.setText(this.emailEdit, hasVm ? vm.getAliPayMobile() : null);
            TextViewBindingAdapter.setText(this.nameEdit, hasVm ? vm.getRealName() : null);
            TextViewBindingAdapter.setText(this.contentEdit, hasVm ? vm.getIdCard() : null);
            ViewExtKt.setOnClickAction(this.mboundView9, hasVm ? vm.getBankMethodClick() : null);
            ViewExtKt.setOnClickAction(this.mboundView13, hasVm ? vm.getAlipayMethodClick() : null);
            ViewExtKt.setOnClick(this.codeText, hasVm ? vm.getSendCodeClickListener() : null);
            ViewExtKt.setOnClickAction(this.confirmText, hasVm ? vm.getSubmitClick() : null);
            // The include receives the same model, null included, and binds it when
            // executeBindingsOn runs at the end of this pass.
            this.rateLayout.setViewModel(vm);
        }
        // Watchers are attached only on a full rebind. The listeners are final and read mViewModel
        // when they fire, so a new model needs no new watcher.
        if ((dirtyFlags & REBIND) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.addressEdit, null, null, null, addressEditAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.canMoneyEdit, null, null, null, canMoneyEditAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.acountEdit, null, null, null, acountEditAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.emailEdit, null, null, null, emailEditAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, nameEditAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.contentEdit, null, null, null, contentEditAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.codeEdit, null, null, null, codeEditAttrChanged);
        }
        // Runs the include's pending bindings after its model was set above, so it binds the
        // current model within this same pass.
        executeBindingsOn(this.rateLayout);
    }
}
