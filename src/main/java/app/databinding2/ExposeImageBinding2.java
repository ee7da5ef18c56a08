/*
 * Binding for an expose-image item with a FrameLayout root and two image views. It observes no
 * fields and accepts the bean as variable 10. Its executeBindings only clears the dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.blind.date.pan.xin.R;
import com.mitezo.blind.date.ui.activity.adapter.bean.ExposeImageAdapterBean;

/**
 * Expose-image mItem with three views and one variable, the bean.
 */
public class ExposeImageBinding2 extends ExposeImageBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Index 0 of the 3-entry array is the root; the two image views are found by id at indices
        // 1 and 2.
        viewsWithIds.put(R.id.item_expose_image_iv, 1);
        viewsWithIds.put(R.id.item_expose_image_iv_delete, 2);
    }

    public ExposeImageBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public ExposeImageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives 0 observed slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (FrameLayout) bindings[0], (ImageView) bindings[1], (ImageView) bindings[2]);
        // invalidateAll below overwrites -1 with 2, the only bit this class sets.
        this.dirtyFlags = -1;
        this.flRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setBean(ExposeImageAdapterBean exposeImageAdapterBean) {
        // Only stores the bean. No dirty bit is set and executeBindings does not read mItem, so no
        // view changes here.
        this.mItem = exposeImageAdapterBean;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only variable id 10. Any other id returns false without storing the value.
        if (10 != variableId) {
            return false;
        }
        setBean((ExposeImageAdapterBean) variable);
        return true;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags ends the pending state that hasPendingBindings reports. No view is
        // written.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
