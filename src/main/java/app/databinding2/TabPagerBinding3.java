package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.blind.date.pan.xin.R;

/**
 * Binds a tab pager layout with five views and no expressions. The ConstraintLayout root in slot 0
 * is kept here. The view pager, tab layout, empty image and empty text found by id are handed to
 * TabPagerBinding2. The constructor schedules one rebind through invalidateAll, and that rebind
 * only clears mDirtyFlags.
 */
public class TabPagerBinding3 extends TabPagerBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TabPagerBinding3(DataBindingComponent bindingComponent, View root) {
        // Five slots: slot 0 is found by the root's tag, and slots 1 to 4 through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public TabPagerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the empty image, tab layout, empty text and pager in that order, so the
        // slots are passed as 3, 2, 4, 1.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (com.app.user.view.MGTTabLayout) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (androidx.viewpager.widget.ViewPager) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Slot numbers must stay aligned with the casts above. Slot 1, for example, must be the
        // ViewPager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vpGift, 1);
        sViewsWithIds.put(R.id.tabLayoutIndicator, 2);
        sViewsWithIds.put(R.id.ivEmpty, 3);
        sViewsWithIds.put(R.id.tvEmpty, 4);
    }

    /**
     * Starts nonzero, so the binding is pending until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set, with nothing stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting the flags is the entire rebind for this layout.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
