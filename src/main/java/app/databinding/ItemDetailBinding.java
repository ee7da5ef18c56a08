/*
 * Binding for a guest details top layout with no bound expressions. The constructor maps eight
 * view slots, clears the root's binding tag and invalidates. executeBindings only resets the dirty
 * flags, so a rebind pass never touches a view. Local field count is 0 and onFieldChange always
 * returns false, because nothing is observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.basic.view.SuperImageView;

public class ItemDetailBinding extends IncludeGuestDetailsTopBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Id-found views take slots 1 to 7 of the eight-slot array; slot 0 is the root.
        sViewsWithIds.put(AppBindingIds.ResourceIds.rootLayout, 1);
        sViewsWithIds.put(AppBindingIds.ResourceIds.ivBack, 2);
        sViewsWithIds.put(AppBindingIds.ResourceIds.layoutMoreDetail, 3);
        sViewsWithIds.put(AppBindingIds.ResourceIds.tvMore, 4);
        sViewsWithIds.put(AppBindingIds.ResourceIds.tvMoreStatus, 5);
        sViewsWithIds.put(AppBindingIds.ResourceIds.ivMore, 6);
        sViewsWithIds.put(AppBindingIds.ResourceIds.tvUserInfo, 7);
    }
    // views
    public final LinearLayout rootLayout;

    public ItemDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 8 must cover the highest slot index above, 7, plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (SuperImageView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Even with nothing to bind, invalidateAll marks the binding pending until the first pass
        // clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit 0x1 stands for invalidate-all; hasPendingBindings reports true until
            // executeBindings sets the flags to zero.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // this layout has no bound expressions; only the flags are reset
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
