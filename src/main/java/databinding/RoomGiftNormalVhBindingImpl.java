/*
 * Turns setViewModel, invalidateAll and changes to the model's selectedBackground field into dirty
 * bits, then applies them in executeBindings. A new model or a full rebind rereads every plain
 * property and rebinds the click action, image, tag, name and coin views. A change to the selected
 * background alone only repaints the outer row. The field is registered again as local field 0 on
 * each pass, so swapping models moves the listener to the new model's field.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.BR;
import app.gift.select.NormalGiftViewModel;

/**
 * Binds layout room_gift_normal_vh to a NormalGiftViewModel: the gift's picture, tag, name and
 * price, the selected border and the tap that picks it. Dirty bits are 0x1 for the
 * selectedBackground field, 0x2 for viewModel and 0x4 for a full rebind.
 */
public class RoomGiftNormalVhBindingImpl extends RoomGiftNormalVhBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; the six slots hold the root and the five bound views cast in
        // the constructor.
        sViewsWithIds = null;
    }

    /**
     * Slot 1 is the tappable row with the selected border, 2 the gift image, 3 the tag text, 4 the
     * name and 5 the coin text.
     */
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.ImageView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;

    /**
     * -1 until the constructor's invalidateAll sets the full-rebind bit 0x4.
     */
    private long mDirtyFlags = -1;

    public RoomGiftNormalVhBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RoomGiftNormalVhBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0: viewModel.selectedBackground.
        super(bindingComponent, root, 1);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
            setViewModel((NormalGiftViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(NormalGiftViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass reread every property of the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the only id passed to updateRegistration, so the cast matches
                // what was registered.
                return onChangeViewModelSelectedBackground((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSelectedBackground(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> selectedBackground, int fieldId) {
        // Only whole-object changes count, which is the id ObservableField.set reports. Any other
        // fieldId is ignored and returns false, so no rebind is scheduled.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImageUrl = null;
        java.lang.String viewModelIconText = null;
        android.graphics.drawable.Drawable viewModelTagBackground = null;
        int viewModelIconVisibility = 0;
        java.lang.String viewModelName = null;
        java.lang.String viewModelCoinText = null;
        app.spans.SingleClickListener viewModelClickListener = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelSelectedBackground = null;
        android.graphics.drawable.Drawable viewModelSelectedBackgroundGet = null;
        NormalGiftViewModel viewModel = this.viewModel;

        // 0x7 is any of the three bits, and the selected background is fetched on every pass that
        // has work.
        if ((dirtyFlags & 0x7L) != 0) {
            // Plain properties are read only for 0x2 or 0x4, the bits for a new model or a full
            // rebind.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // read viewModel.imageUrl
                viewModelImageUrl = viewModel.getImageUrl();
                // read viewModel.iconText
                viewModelIconText = viewModel.getIconText();
                // read viewModel.tagBackground
                viewModelTagBackground = viewModel.getTagBackground();
                // read viewModel.iconVisibility
                viewModelIconVisibility = viewModel.getIconVisibility();
                // read viewModel.name
                viewModelName = viewModel.getName();
                // read viewModel.coinText
                viewModelCoinText = viewModel.getCoinText();
                // read viewModel.clickListener
                viewModelClickListener = viewModel.getClickListener();
            }
            if (viewModel != null) {
                // read viewModel.selectedBackground
                viewModelSelectedBackground = viewModel.getSelectedBackground();
            }
            // Called even with a null field, which drops any registration left from the previous
            // model.
            updateRegistration(0, viewModelSelectedBackground);

            if (viewModelSelectedBackground != null) {
                // read viewModel.selectedBackground.get()
                viewModelSelectedBackgroundGet = viewModelSelectedBackground.get();
            }
        }
        // Example: selectedBackground.set(d) sets 0x1, and 0x1 & 0x6 is 0, so this block is
        // skipped and only the border below changes. After setViewModel(null), 0x2 passes, and the
        // views get null texts, a null listener and visibility 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
            app.extensions.ViewExtKt.setOnClickAction(this.mboundView1, viewModelClickListener);
            // Only the URL is passed; every other loadImage argument is null.
            app.extensions.ImageViewExtKt.loadImage(this.mboundView2, viewModelImageUrl, null, null, null, null, null, null, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelIconText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, viewModelTagBackground);
            this.mboundView3.setVisibility(viewModelIconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelCoinText);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Applied for any bit, so a new model, a full rebind or a field change each repaint
            // the border. With no model or field, the background is set to null.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, viewModelSelectedBackgroundGet);
        }
    }
}
