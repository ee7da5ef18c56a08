/*
 * Binds one ImageItemModel to an image item view. setData, or setVariable with
 * EventCodes.eventLoad, stores the model, sets dirty bit 0x1 and requests a rebind. invalidateAll
 * instead sets bit 0x2. executeBindings snapshots the bits and, if either bit of 0x3 is set, reads
 * the image URL, click listener and default size from the model. It then gives the listener to
 * superImageView and loads the URL into imageView. No observable fields are tracked, so the
 * model's own changes only show after setData or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.extensions.ImageViewExtKt;
import app.extensions.ViewExtKt;
import app.basic.event.EventCodes;
import app.spans.SingleClickListener;
import ui.item.ImageItemModel;

public class ItemImageBinding extends ItemImageBaseBinding  {

    /**
     * No included layouts and no views looked up by id alone; mapBindings finds all three slots
     * through the tags on the views.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = null;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * the first pass.
     */
    public long dirtyFlags = -1L;
    public ItemImageBinding(DataBindingComponent bindingComponent, View root) {
        // The array from mapBindings has 3 slots: 0 is the root ConstraintLayout, 1 the
        // SuperImageView, 2 the ImageView, as the cast order below relies on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    public ItemImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.basic.view.SuperImageView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.superImageView.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings run the full bind even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced. 0x2 lies inside the
                // 0x3 mask, so everything is rebound.
                dirtyFlags = 0x2L;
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
        // Only EventCodes.eventLoad is accepted; any other id returns false and leaves the binding
        // untouched.
        boolean variableSet = true;
        if (EventCodes.eventLoad == variableId) {
            setData((ImageItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(ImageItemModel Data) {
        // Stored before the dirty bit is set so the next executeBindings reads the new model.
        this.item = Data;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(EventCodes.eventLoad);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the bits under the lock means a setData arriving mid-pass sets
        // fresh bits and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String androidStringImageItemModelImageUrl = null;
        SingleClickListener virtualTabectxGetPositionChildItemClickListenerItem = null;
        int virtualTabectxGetPositionDefaultSize = 0;
        ImageItemModel data = this.item;

        if ((dirtyFlags & 0x3L) != 0) {

                // With null data the URL and listener stay null and the size stays 0, and these
                // defaults are still applied below, so the views are reset.
                if (data != null) {
                    // read data.getImageUrl()
                    androidStringImageItemModelImageUrl = data.getImageUrl();
                    // read data.getClickListener()
                    virtualTabectxGetPositionChildItemClickListenerItem = data.getClickListener();
                    // read data.getDefaultSize()
                    virtualTabectxGetPositionDefaultSize = data.getDefaultSize();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewExtKt.setOnClickAction(this.superImageView, virtualTabectxGetPositionChildItemClickListenerItem);
            // Only the URL and the default size are supplied; every other argument of loadImage is
            // passed as null.
            ImageViewExtKt.loadImage(this.imageView, androidStringImageItemModelImageUrl, null, virtualTabectxGetPositionDefaultSize, null, null, null, null, null, null, null, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
