/*
 * Pushes a GiftItemVM's six observable fields, click listener and image resource into six child
 * views of one row. Setting the view model, or a change to any registered field, sets a dirty bit
 * and asks for a rebind. executeBindings then takes and clears the bits under the lock and
 * re-reads only the expressions whose mask overlaps them. Each mask also contains 0x40 and 0x80,
 * so a new model or invalidateAll refreshes every view. updateRegistration moves the field
 * listeners to the current model's field objects on each read.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import app.BR;
import app.turntable.GiftItemVM;

/**
 * Binds layout turntable_store_house_vh to a GiftItemVM: the prize's picture, count, name and
 * price, the selected mark and the tap that picks it. Dirty bits: 0x1 giftImageUrl, 0x2 giftName,
 * 0x4 countText, 0x8 countVisibility, 0x10 coinText, 0x20 selectedIcon, 0x40 viewModel, 0x80 a
 * full rebind.
 */
public class TurntableStoreHouseVhBindingImpl extends TurntableStoreHouseVhBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id; mapBindings finds the bound views by their binding
     * tags alone.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    private final android.widget.LinearLayout mboundView1;
    private final android.widget.ImageView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.ImageView mboundView6;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x80 before
     * the first pass. Reads and writes are guarded by this, since observable fields may report
     * changes from other threads.
     */
    private long mDirtyFlags = -1;

    public TurntableStoreHouseVhBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at index 0 and the six bound children at 1 to 6, in the order the
        // private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TurntableStoreHouseVhBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local fields 0 to 5: the view model's six observable fields, in the order of the dirty bits.
        super(bindingComponent, root, 6);
        ((FrameLayout) bindings[0]).setTag(null);
        // Each bound view's tag is cleared once it is mapped, because the tag held only the
        // layout's binding marker.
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
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll must come after the views
        // are assigned, since it schedules the first full pass that writes to them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: 0x80 alone falls inside every mask in
            // executeBindings, so any older bits would add nothing.
            mDirtyFlags = 0x80L;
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
        // Only BR.viewModel is accepted. Any other id returns false and changes nothing, and a
        // value of another type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((GiftItemVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(GiftItemVM viewModel) {
        // The field is stored before the dirty bit is set, so the pass that requestRebind
        // schedules sees the new model. A null model is allowed: texts become null, visibilities 0
        // and the click listener null.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each of the six fields sets its own bit (1 << localFieldId) on a whole-field change.
        if (localFieldId >= 0 && localFieldId < 6 && fieldId == BR._all) {
            synchronized (this) {
                // Example: a change on local field 4 (coinText) sets 1L << 4 = 0x10, which only
                // the 0xd0 mask picks up, so only the price text is rewritten.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags in one locked step means a change that arrives during
            // the pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelGiftImageUrl = null;
        ObservableField<String> viewModelGiftName = null;
        ObservableField<String> viewModelCountText = null;
        ObservableField<Integer> viewModelCountVisibility = null;
        ObservableField<String> viewModelCoinText = null;
        ObservableField<Integer> viewModelSelectedIcon = null;
        java.lang.String viewModelGiftImageUrlGet = null;
        java.lang.String viewModelGiftNameGet = null;
        java.lang.String viewModelCountTextGet = null;
        int viewModelCountVisibilityGet = 0;
        java.lang.String viewModelCoinTextGet = null;
        int viewModelSelectedIconGet = 0;
        int viewModelResId = 0;
        app.spans.DebouncedClickListener viewModelClickListener = null;
        // Read once into a local, so the whole pass works from one model even if setViewModel runs
        // meanwhile.
        GiftItemVM viewModel = this.viewModel;

        // 0xff covers every bit; with none set, nothing is read and the writes below are all
        // skipped.
        if ((dirtyFlags & 0xffL) != 0) {
            // The click listener is not observable, so only a new model (0x40) or a full rebind
            // (0x80) makes the pass read it again.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                // read viewModel.clickListener
                viewModelClickListener = viewModel.getClickListener();
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                // resId is read under the image URL's mask because both go into the same loadImage
                // call, so a URL change reloads with the current resId as well.
                if (viewModel != null) {
                    // read viewModel.resId
                    viewModelResId = viewModel.getResId();
                    // read viewModel.giftImageUrl
                    viewModelGiftImageUrl = viewModel.getGiftImageUrl();
                }
                // Re-registers local field 0 on the field object just read, or drops the listener
                // when it is null; this is what ties a later giftImageUrl change to bit 0x1.
                updateRegistration(0, viewModelGiftImageUrl);
                if (viewModelGiftImageUrl != null) {
                    viewModelGiftImageUrlGet = viewModelGiftImageUrl.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.giftName
                    viewModelGiftName = viewModel.getGiftName();
                }
                updateRegistration(1, viewModelGiftName);
                if (viewModelGiftName != null) {
                    viewModelGiftNameGet = viewModelGiftName.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.countText
                    viewModelCountText = viewModel.getCountText();
                }
                updateRegistration(2, viewModelCountText);
                if (viewModelCountText != null) {
                    viewModelCountTextGet = viewModelCountText.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.countVisibility
                    viewModelCountVisibility = viewModel.getCountVisibility();
                }
                updateRegistration(3, viewModelCountVisibility);
                if (viewModelCountVisibility != null) {
                    // safeUnbox turns a null Integer into 0, so an unset count visibility gives 0
                    // rather than throwing.
                    viewModelCountVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCountVisibility.get());
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.coinText
                    viewModelCoinText = viewModel.getCoinText();
                }
                updateRegistration(4, viewModelCoinText);
                if (viewModelCoinText != null) {
                    viewModelCoinTextGet = viewModelCoinText.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectedIcon
                    viewModelSelectedIcon = viewModel.getSelectedIcon();
                }
                updateRegistration(5, viewModelSelectedIcon);
                if (viewModelSelectedIcon != null) {
                    viewModelSelectedIconGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedIcon.get());
                }
            }
        }
        // Views are written only after all reads, each one under the same mask that read its
        // value, so an unset mask leaves that view untouched.
        if ((dirtyFlags & 0xc0L) != 0) {
            app.extensions.ViewExtKt.setOnClick(this.mboundView1, viewModelClickListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The URL and fallback resource id are the second and fourth arguments; every other
            // argument is passed as null.
            app.extensions.ImageViewExtKt.loadImage(this.mboundView2, viewModelGiftImageUrlGet, null, viewModelResId, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCountTextGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Text and visibility of mboundView3 sit under separate masks, so a change of
            // countVisibility alone does not rewrite the count text.
            this.mboundView3.setVisibility(viewModelCountVisibilityGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelGiftNameGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelCoinTextGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // The selectedIcon value is applied as the visibility of mboundView6; a null value has
            // already become 0.
            this.mboundView6.setVisibility(viewModelSelectedIconGet);
        }
    }
}
