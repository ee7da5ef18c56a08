/*
 * Binds a layout of two images inside a constraint root, with no variables and no observables, so
 * a binding pass does nothing beyond clearing the dirty state. The two-argument constructor finds
 * the views with mapBindings. The three-argument one hands the two images to the parent, keeps the
 * root, and requests a first pass through invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ImagePairBinding2 extends com.app.user.databinding.UserAdapterComplaintShowImageBinding {

    /**
     * There are no included layouts, so mapBindings resolves only views marked by layout tags and
     * the ids listed below.
     */
    public static final IncludedLayouts sIncludes =
            null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array: the top icon is slot 1, the bottom icon
        // slot 2, and the root is slot 0.
        sViewsWithIds.put(com.app.user.R.id.item_icon_top, 1);
        sViewsWithIds.put(com.app.user.R.id.item_icon_bottom, 2);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;


    public ImagePairBinding2(DataBindingComponent bindingComponent, View root) {
        // The array size 3 covers slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ImagePairBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 matches onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the layout tag that mapBindings used to locate the root, so the view's plain tag
        // is free again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
