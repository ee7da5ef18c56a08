/*
 * Binds the publish screen's edit text, image, title bar and recycler view to the base class's
 * fields, and accepts one variable, the view model. Construction maps the views into a five-slot
 * array, passes them to the base and schedules a first binding. executeBindings binds nothing and
 * only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.basic.view.PageTitleLayout;
import com.basic.view.recycler_view.SuperRecyclerView;
import com.blind.date.pan.xin.R;

/** Binds layout activity_publish_dynamic: its views by id. */
public class PublishDynamicBindingImpl extends PublishDynamicBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editText, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.titleLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    private long mDirtyFlags = -1;

    public PublishDynamicBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array size 5 covers the root at slot 0 and the four id slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PublishDynamicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (EditText) bindings[1],
                (ImageView) bindings[2],
                (PageTitleLayout) bindings[3],
                (SuperRecyclerView) bindings[4]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        invalidateAll();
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the id app.BR.viewModel is accepted; any other id returns false, which tells the
        // caller the variable doesn't belong here.
        if (app.BR.viewModel == variableId) {
            // The cast throws ClassCastException if the value is not that view model type, and
            // null is stored as is. No dirty flag is set and no rebind is requested, since
            // executeBindings reads nothing from the model.
            mViewModel = (com.app.user.dynamic.ui.publish.PublishDynamicAVM) variable;
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the lock keeps hasPendingBindings consistent with threads that call
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
