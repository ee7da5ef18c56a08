/*
 * Binds a layout holding two image views and a ConstraintLayout root to a DynamicPhotoVH. The
 * constructor that takes a root view asks ViewDataBinding to collect three views into an array,
 * and the array constructor hands them to the base class and then marks everything dirty. setPhoto
 * and setVariable store the holder in the inherited photo field. executeBindings only resets
 * mDirtyFlags to zero and touches no view. In each method shown, mDirtyFlags is read and written
 * inside synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.R;

import com.app.user.dynamic.DynamicPhotoVH;
import com.basic.view.SuperImageView;

public class DynamicPhotoItemBinding extends BaseDynamicPhotoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These are slot indexes for views found by id. Slot 0 is the root, so mapBindings needs
        // an array of size 3.
        sViewsWithIds.put(R.id.photo_image, 1);
        sViewsWithIds.put(R.id.photo_cover, 2);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public DynamicPhotoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public DynamicPhotoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (photo_cover) is passed before slot 1 (photo_image), and swapping them would hand
        // the base class the wrong views. localFieldCount is 0 because no observable fields are
        // registered.
        super(bindingComponent, root, 0
                , (SuperImageView) bindings[2]
                , (SuperImageView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The all-ones field initializer has already run by this point, so here the flags become
        // exactly 0x2.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * This only stores the holder; it sets no dirty bit and requests no rebind.
     */
    public void setPhoto(@Nullable DynamicPhotoVH Photo) {
        this.photo = Photo;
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
        // Any non-zero bit counts as pending, so after construction this returns true until
        // executeBindings clears the flags.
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
        // Only BR.viewModel is accepted. Any other id returns false, which tells the caller the
        // variable was not taken here.
        if (BR.viewModel == variableId) {
            setPhoto((DynamicPhotoVH) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
