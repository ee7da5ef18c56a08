/*
 * Binds one layout's views to the fields of FaceUnityActivityBinding. The two-argument constructor
 * fills a six-slot array through ViewDataBinding.mapBindings and passes five slots to the
 * superclass, keeping slot 0 as rootLayout. A single dirty flag, read and written under
 * synchronized(this), is the only binding state: invalidateAll sets it, hasPendingBindings reports
 * it and executeBindings clears it. No variables or observed fields exist, so a binding pass only
 * resets the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.blind.date.pan.xin.R;

/**
 * Same pattern as FragmentPersonalCenterBinding, applied to FaceUnityActivityBinding: five views mapped by
 * id at indexes 1 to 5, and the root at index 0.
 */
public class FaceUnityBinding2 extends FaceUnityActivityBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    // view id -> index in the mapped bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewId.statusBar, 1);
        sViewsWithIds.put(R.ViewId.surfaceView, 2);
        sViewsWithIds.put(R.ViewId.ivClose, 3);
        sViewsWithIds.put(R.ViewId.tvSave, 4);
        sViewsWithIds.put(R.ViewId.faceUnityView, 5);
    }

    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FaceUnityBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 6 gives slots 0 to 5, one more than the highest index in sViewsWithIds, so
        // faceUnityView at index 5 has a slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FaceUnityBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.faceunity.nama.ui.FaceUnityView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.basic.view.StatusBarHolderView) bindings[1]
            , (android.view.SurfaceView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1L with the single bit 0x1 and schedules the first rebind.
        // hasPendingBindings then reports true until executeBindings runs.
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
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        return variableSet;
    }

}
