/*
 * Binds a banner item layout to a BannerVH and keeps the spacer in step with the banner's top
 * padding observable. setBanner, setVariable, invalidateAll and onFieldChange each set a bit in
 * dirtyFlags under the object's lock, and each requests a rebind, directly or through the base
 * class. Later, executeBindings takes and clears the bits in one step, reads the observable,
 * registers for its changes in local slot 0 and applies the unboxed value to the spacer.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("deprecation")
public class BannerItemBinding extends  RoomBannerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives mapBindings the array slot for each id: 2 for the banner and 3 for the indicator
     * layout. Slots 0 and 1, the root layout and the spacer, are not listed here.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.blind.date.pan.xin.R.id.banner, 2);
        sViewsWithIds.put(com.blind.date.pan.xin.R.id.bannerIndicatorLayout, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // pending rebind bits, all set until the first binding
    public long dirtyFlags = -1;

    public BannerItemBinding(@Nullable DataBindingComponent bindingComponent,
                             @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public BannerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the single observable slot, index 0, which
        // updateRegistration and onFieldChange use.
        super(bindingComponent, root, 1
                , (com.basic.view.banner.BannerView) bindings[2]
                , (com.basic.view.banner.BannerIndicatorLayout) bindings[3]
                , (android.widget.Space) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.space.setTag(null);
        setRootTag(root);
        // Comes last because it requests a rebind that reads the fields set above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x4 is set, but any of the three bits passes the 0x7 mask in
            // executeBindings, so this forces a full pass.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 22 is the binding variable id of the banner
        if (22 == variableId) {
            setBanner((com.app.room.list.BannerVH) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBanner(@Nullable com.app.room.list.BannerVH banner) {
        this.mBanner = banner;
        synchronized (this) {
            // Bit 0x2 makes the next pass read the new banner's observable and move the
            // registration to it.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFieldChange((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onFieldChange(ObservableField<Integer> field, int fieldId) {
        switch (fieldId) {
            // the field as a whole changed
            case 0: {
                synchronized(this) {
                    // Bit 0x1 marks a new value inside the observable; returning true tells the
                    // base class to request a rebind.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under one lock, so bits set while views are being updated survive
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.app.room.list.BannerVH banner = this.mBanner;
        int bannerTopPadding = 0;
        ObservableField<java.lang.Integer> bannerTopPaddingObservable = null;
        java.lang.Integer bannerTopPaddingObservableGet = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (banner != null) {
                // read banner.topPadding
                bannerTopPaddingObservable = banner.getTopPaddingObservable();
            }
            // Runs even with a null observable, which removes the listener left on a previous
            // banner's observable.
            updateRegistration(0, bannerTopPaddingObservable);
            if (bannerTopPaddingObservable != null) {
                // read banner.topPadding.get()
                bannerTopPaddingObservableGet = bannerTopPaddingObservable.get();
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(banner.topPadding.get())
            bannerTopPadding = androidx.databinding.ViewDataBinding.safeUnbox(bannerTopPaddingObservableGet);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.space.setVisibility(bannerTopPadding);
        }
    }
}
