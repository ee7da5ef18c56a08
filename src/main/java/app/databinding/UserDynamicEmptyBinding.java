/*
 * Binds an empty-state view to a UserDynamicEmptyVH. Setting the holder marks bit 1, and
 * executeBindings reads the message text and publish click action from it and applies them to the
 * two text views. Bit 2 is the full-invalidation bit. Nothing observable is registered, so values
 * are re-read only after setViewHolder or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.user.account.ui.personal_info.UserDynamicEmptyVH;
import com.basic.view.SuperImageView;

import app.basic.event.AppBindingIds;
import app.extensions.ViewExtKt;

public class UserDynamicEmptyBinding extends EmptyDynamicBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the image is found by id, at slot 3; slots 1 and 2 are the tagged text views and slot 0
     * is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppBindingIds.ResourceIds.dynamicEmptyImage, 3);
    }

    public UserDynamicEmptyBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots cover the root, the two tagged texts and the id-mapped image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public UserDynamicEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] networkContentView) {
        // Registers zero observable fields, matching onFieldChange, which returns false for every
        // input.
        super(bindingComponent, root, 0
                , (SuperImageView) networkContentView[3]
                , (TextView) networkContentView[1]
                , (TextView) networkContentView[2]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) networkContentView[0];
        this.rootLayout.setTag(null);
        // Clears the binding tags that mapBindings used to find the two texts.
        this.textNickname.setTag(null);
        this.textSign.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 on its own satisfies the 0x3 mask, so the first pass runs even with no holder
            // set.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean isBinded = true;
        // Only eventLoad is accepted, and its value is cast to UserDynamicEmptyVH; other ids
        // return false.
        if (AppBindingIds.EventCodes.eventLoad == variableId) {
            this.setViewHolder((UserDynamicEmptyVH) variable);
            isBinded = true;
        } else {
            isBinded = false;
        }
        return isBinded;
    }

    public void setViewHolder(UserDynamicEmptyVH holder) {
        this.mEmptyViewHolder = holder;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(AppBindingIds.EventCodes.eventLoad);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean isChanged = false;
        return isChanged;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        app.spans.SingleClickListener onPublishClick = null;
        int resIcon = 0;
        String strEmptyMessage = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        UserDynamicEmptyVH holder = this.mEmptyViewHolder;

        // With a null holder, the text is set to null and textSign is given a null click listener.
        if ((0x3L & dirtyFlags) != 0L) {
            if (holder != null) {
                resIcon = holder.getEmptyImageRes();
                strEmptyMessage = holder.getEmptyMessage();
                onPublishClick = holder.getOnClickPublish();
            }
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textNickname, strEmptyMessage);
            ViewExtKt.setOnClickAction(this.textSign, onPublishClick);
            this.textSign.setVisibility(resIcon);
        }
    }
}
