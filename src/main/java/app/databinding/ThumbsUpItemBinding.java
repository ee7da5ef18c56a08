/*
 * Binds a ThumbsUpItemVH to an RCRelativeLayout root holding one ImageView and wires the holder's
 * avatar click listener onto that image. setVh stores the holder, sets dirty bit 0x1 and requests
 * a rebind, while invalidateAll sets bit 0x2. executeBindings snapshots and clears the flags. On
 * either bit it reads getOnAvatarClick and passes the result to ViewExtKt.setOnClickAction for
 * thumbView. No ids are mapped, so mapBindings finds both views by their binding tags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.extensions.ViewExtKt;
import app.spans.SingleClickListener;

import com.app.business.view.circle.RCRelativeLayout;
import com.app.user.dynamic.ui.detail.ThumbsUpItemVH;

public class ThumbsUpItemBinding extends databinding.ItemDynamicLikesOwnerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final RCRelativeLayout rootLayout;

    public ThumbsUpItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ThumbsUpItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the ImageView, which the base class exposes as thumbView; slot 0 is the root
        // layout.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
        );
        this.thumbView.setTag(null);
        this.rootLayout = (RCRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The holder is stored in the inherited mVh field before the dirty bit is raised, so
     * executeBindings reads the new holder.
     */
    public void setVh(@Nullable ThumbsUpItemVH Vh) {
        this.mVh = Vh;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setVh((ThumbsUpItemVH) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        SingleClickListener clickListener = null;
        // The flags are copied and cleared under the lock, so changes made during binding leave a
        // new bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThumbsUpItemVH Vh = mVh;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null holder leaves clickListener null, and setOnClickAction then receives null.
            if (Vh != null) {
                // read Vh.getOnAvatarClick()
                clickListener = Vh.getOnAvatarClick();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewExtKt.setOnClickAction(thumbView, clickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
