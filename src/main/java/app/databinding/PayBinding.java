/*
 * Binds a PayVM to a pay screen. It shows the view model's observable buttonText in payText and
 * attaches the view model's back click listener to balanceLayout. Dirty bits are 0x1 for a
 * buttonText change, 0x2 for a new view model and 0x4 for a full invalidate. The text path runs on
 * any bit in 0x7, while the listener path runs only on 0x6, because a text change does not alter
 * the listener. updateRegistration keeps local field 0 observing the current buttonText field.
 * That field's change notices come through onFieldChange to onViewModelField, which sets 0x1 and
 * leads to a rebind.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.extensions.ViewExtKt;
import app.basic.event.EventCodes;
import app.basic.event.ResourceIds;
import app.spans.SingleClickListener;

/**
 * 支付
 */
public class PayBinding extends PayBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Thirteen views that have only ids fill slots 3 to 15 of the bindings array.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(ResourceIds.payHeaderImage, 3);
        viewsWithIds.put(ResourceIds.payHeaderText, 4);
        viewsWithIds.put(ResourceIds.payHeaderIcon, 5);
        viewsWithIds.put(ResourceIds.payRecycler, 6);
        viewsWithIds.put(ResourceIds.firstPayOption, 7);
        viewsWithIds.put(ResourceIds.firstPayContent, 8);
        viewsWithIds.put(ResourceIds.firstPayText, 9);
        viewsWithIds.put(ResourceIds.firstPayImage, 10);
        viewsWithIds.put(ResourceIds.secondPayOption, 11);
        viewsWithIds.put(ResourceIds.secondPayContent, 12);
        viewsWithIds.put(ResourceIds.secondPayText, 13);
        viewsWithIds.put(ResourceIds.secondPayImage, 14);
        viewsWithIds.put(ResourceIds.payFooterText, 15);
    }
    /**
     * Slots 0 and 1 are held here because they are touched in the constructor or in
     * executeBindings.
     */
    public final android.widget.LinearLayout payTypeLayout;
    public final android.widget.FrameLayout balanceLayout;

    public long dirtyFlags = -1L;
    public PayBinding(DataBindingComponent bindingComponent, View root) {
        // 16 slots: 0 to 2 found by tag, and 3 to 15 by the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }
    public PayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1, because one observable (buttonText, at index 0) is tracked.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.basic.view.recycler_view.SuperRecyclerView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            );
        this.payTypeLayout = (android.widget.LinearLayout) bindings[0];
        this.payTypeLayout.setTag(null);
        this.balanceLayout = (android.widget.FrameLayout) bindings[1];
        this.balanceLayout.setTag(null);
        this.payText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks (0x7 and 0x6), so the text and the listener are both
                // rebound.
                dirtyFlags = 0x4L;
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
        // Only EventCodes.eventLoad is accepted; other ids return false.
        if (EventCodes.eventLoad == variableId) {
            setViewModel((com.app.user.wallet.pay.PayVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.app.user.wallet.pay.PayVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside both 0x7 and 0x6, so replacing the model refreshes both the text
            // and the listener.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(EventCodes.eventLoad);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the only registered field (buttonText). Any other index returns false, so no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onViewModelField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelField(androidx.databinding.ObservableField<java.lang.String> ViewModelField, int fieldId) {
        // Only notices with fieldId EventCodes.eventNone mark 0x1 and return true, which tells
        // ViewDataBinding to schedule a rebind; other ids are ignored.
        if (fieldId == EventCodes.eventNone) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read once so both blocks below use the same instance.
        com.app.user.wallet.pay.PayVM viewModel = mViewModel;
        java.lang.String viewModelButtonText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelButtonText1 = null;
        SingleClickListener virtualTabectxGetPositionBackClickListenerItem = null;

        // Any of the three bits reaches this block, so the registration is refreshed on a text
        // change, a model change or an invalidate.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.buttonText
                    viewModelButtonText1 = viewModel.getButtonText();
                }
                // Runs even when the field is null, which drops the observer on the field from a
                // previous model.
                updateRegistration(0, viewModelButtonText1);

                // A null view model or field leaves the text null, which clears payText.
                if (viewModelButtonText1 != null) {
                    // read viewModel.buttonText.get()
                    viewModelButtonText = viewModelButtonText1.get();
                }
        }

        // Example: a buttonText change alone gives bits 0x1, and 0x1 & 0x6 is 0, so the listener
        // is not read again.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getBackClickListener()
                    virtualTabectxGetPositionBackClickListenerItem = viewModel.getBackClickListener();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null view model passes a null listener.
            ViewExtKt.setOnClickAction(this.balanceLayout, virtualTabectxGetPositionBackClickListenerItem);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a new view model gives 0x2, and 0x2 & 0x7 is nonzero, so the text updates
            // along with the listener.
            TextViewBindingAdapter.setText(this.payText, viewModelButtonText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.buttonText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
