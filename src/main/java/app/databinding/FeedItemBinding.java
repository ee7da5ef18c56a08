/*
 * Binds a RechargeOptionModel onto an item with an icon, an avatar image, three text views and a
 * clickable frame. setItem stores the model and sets the model bit. The model's three
 * ObservableFields are registered in slots 0 to 2; a change to one arrives through onFieldChange,
 * which sets that field's bit and requests a rebind. executeBindings takes and clears the dirty
 * bits under the lock, re-reads only what those bits cover, and writes only the matching views,
 * following the flag map at the end of the class.
 */
package app.databinding;

import app.spans.SingleClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.extensions.ViewExtKt;
import app.payment.RechargeOptionModel;
import res.BR;
import res.Ids;

public class FeedItemBinding extends ImageTextBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES =
            null;

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(Ids.pay_result_background, 5);

        VIEW_ID_MAP.put(Ids.icon_image, 6);
    }

    public FeedItemBinding(DataBindingComponent bindingComponent, View root) {

        // Builds a seven-slot view array in which the two ids in VIEW_ID_MAP land at indices 5 and
        // 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_ID_MAP));
    }

    public FeedItemBinding( DataBindingComponent localFieldId, View root, Object[] bindings) {
        // 3 is the number of observed slots used by updateRegistration: one each for the icon,
        // amount and bonus fields.
        super(localFieldId, root, 3
                , (ImageView) bindings[6]
                , (FrameLayout) bindings[0]
                , (ImageView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (RelativeLayout) bindings[5]
                , (TextView) bindings[2]
        );

        // Clears the tags that mapBindings used to find these views.
        this.iconImage.setTag(null);
        this.avatarImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit, and every branch mask in executeBindings
                // includes it, so the next pass refreshes every view.
                mDirtyFlags = 0x10L;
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
            // Only BR.viewModel is accepted; any other id returns false.
            if (BR.viewModel == variableId) {
                setItem((RechargeOptionModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setItem(RechargeOptionModel item) {
        this.mViewModel = item;
        synchronized(this) {
            // Bit 0x8 marks a new model; using OR keeps any field-change bits that are already
            // pending.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 0 is the icon, 1 the
        // amount and 2 the bonus.
        switch (localFieldId) {
            case 0 :
                return onChangeIconField((ObservableField<Drawable>) object, fieldId);
            case 1 :
                return onChangeProgressField((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeColorField((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIconField(ObservableField<Drawable> ViewModelIconObservableField, int fieldId) {
        // ObservableField reports a new value with BR._all, so only that id sets the icon bit; any
        // other id returns false. The amount and bonus handlers follow the same rule with bits 0x2
        // and 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeProgressField(ObservableField<Integer> ViewModelProgressObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeColorField(ObservableField<Integer> ViewModelColorObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a field change that arrives while
            // views are being written sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            Drawable viewModelIconGet = null;
            String viewModelSubTitle = null;
            String viewModelTitle = null;
            CharSequence viewModelActiveText = null;
            int viewModelProgressGet = 0;
            int viewModelColorGet = 0;
            RechargeOptionModel mViewModel = this.mViewModel;
            SingleClickListener viewModelPayResult = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is the icon, new-model or invalidate-all bit. Example: after setItem on a new
            // binding the flags are 0x10 | 0x8 = 0x18, so every branch runs. A later icon change
            // alone gives 0x1, which passes only this mask and the one guarding setImageDrawable.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<Drawable> viewModelIconObservableField = null;
                if (mViewModel != null) {
                    // read mViewModel.icon
                    viewModelIconObservableField = mViewModel.getIcon();
                }
                // Re-registering slot 0 moves the change listener to the current model's field;
                // with a null model it passes null and observes nothing.
                updateRegistration(0, viewModelIconObservableField);

                if (viewModelIconObservableField != null) {
                    viewModelIconGet = viewModelIconObservableField.get();
                }
            }
            // These getters are not observed, so the titles, hint and click listener refresh only
            // on a new model or invalidate all.
            if ((dirtyFlags & 0x18L) != 0 && mViewModel != null) {
                viewModelSubTitle = mViewModel.getLabel();
                viewModelTitle = mViewModel.getTitle();
                viewModelActiveText = mViewModel.getHint();
                viewModelPayResult = mViewModel.getPayResult();
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<Integer> viewModelProgressObservableField = null;
                if (mViewModel != null) {
                    // read mViewModel.progress
                    viewModelProgressObservableField = mViewModel.getAmount();
                }
                updateRegistration(1, viewModelProgressObservableField);

                // safeUnbox turns a missing field or a null value into 0.
                viewModelProgressGet = ViewDataBinding.safeUnbox(
                        viewModelProgressObservableField != null ? viewModelProgressObservableField.get() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<Integer> viewModelColorObservableField = null;
                if (mViewModel != null) {
                    // read mViewModel.color
                    viewModelColorObservableField = mViewModel.getBonus();
                }
                updateRegistration(2, viewModelColorObservableField);

                viewModelColorGet = ViewDataBinding.safeUnbox(
                        viewModelColorObservableField != null ? viewModelColorObservableField.get() : null);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // With a null model these values are null, which clears the texts and passes null as
            // the frame's click action.
            ViewExtKt.setOnClickAction(this.frameLayout, viewModelPayResult);
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubTitle);
            TextViewBindingAdapter.setText(this.actionText, viewModelActiveText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, viewModelIconGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The amount value is used directly as a visibility constant, so it must be
            // View.VISIBLE, INVISIBLE or GONE; the 0 from a missing value is View.VISIBLE. The
            // bonus value below drives actionText the same way.
            this.avatarImage.setVisibility(viewModelProgressGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.actionText.setVisibility(viewModelColorGet);
        }
    }
    /**
     * Starts with every bit set; invalidateAll in the constructor body then narrows it to 0x10.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mViewModel.icon
        flag 1 (0x2L): mViewModel.progress
        flag 2 (0x4L): mViewModel.color
        flag 3 (0x8L): mViewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
