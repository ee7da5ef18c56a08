/*
 * Binds one complaint reason row. The root view becomes the layout field and the view with id
 * titleView becomes the text field. bind stores a DialogComplaintAdapterBean, marks the binding
 * dirty and asks for a rebind. When the rebind runs, executeBindings writes the bean's content
 * into titleView.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.blind.date.pan.xin.R;
import com.mitezo.blind.date.ui.dialog.adapter.bean.DialogComplaintAdapterBean;

public class ComplaintItemBindingImpl extends ComplaintItemBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
    }
    private long mDirtyFlags = -1L;

    public ComplaintItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ComplaintItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 of the mapped array is the root, used directly as layout. Slot 1 is titleView,
        // the only listed id, which is why the array size is 2.
        super(bindingComponent, root, 0, (View) bindings[0], (TextView) bindings[1]);
        layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void bind(DialogComplaintAdapterBean item) {
        mItem = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // With no bean set, as after the constructor's first invalidateAll, the title keeps its
        // current text.
        if (mItem != null) {
            titleView.setText(mItem.getContent());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
