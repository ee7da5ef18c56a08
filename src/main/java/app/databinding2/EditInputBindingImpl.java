/*
 * Locates seven views of one layout by id, wraps the one in slot 3 through HeaderViewModel.bind,
 * and passes them all to the EditInputBinding constructor. With no variables or observed fields,
 * each rebind pass only clears mDirtyFlags. Construction also clears the tag of the LinearLayout
 * in slot 0, tags the root with this binding and schedules the first pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.blind.date.pan.xin.R;
import header.HeaderViewModel;

/** Binds layout activity_set_password: its views by id. */
public class EditInputBindingImpl extends EditInputBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editText, 1);
        sViewsWithIds.put(R.id.editText2, 2);
        sViewsWithIds.put(R.id.headerViewModel, 3);
        sViewsWithIds.put(R.id.textView, 4);
        sViewsWithIds.put(R.id.textView2, 5);
        sViewsWithIds.put(R.id.textView3, 6);
        sViewsWithIds.put(R.id.view2, 7);
    }

    private long mDirtyFlags = -1;

    public EditInputBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: index 0 plus the seven id'd views at slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private EditInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is null when no view with that id was found. In that case the header field
        // receives null instead of a HeaderViewModel.
        super(bindingComponent, root, 0,
                (EditText) bindings[1],
                (EditText) bindings[2],
                bindings[3] != null ? HeaderViewModel.bind((View) bindings[3]) : null,
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (View) bindings[7]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2L marks a full rebind as pending until executeBindings zeroes it.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
