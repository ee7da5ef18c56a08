/*
 * Binding for a dialog layout with a ConstraintLayout root, an image view and a close text view.
 * It has no variables and no observed fields, so it only maps the views and tracks whether the
 * first bind is still pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.basic.view.SuperImageView;
import com.blind.date.pan.xin.R;

public class ImageDialogBinding extends SuperImageTextBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public final ConstraintLayout root;
    public long dirtyFlags;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ivContent, 1);
        viewsWithIds.put(R.id.tvClose, 2);
    }

    public ImageDialogBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 3-entry array: the root at 0, ivContent at 1 and tvClose at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public ImageDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SuperImageView) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        // The field root shares its name with the parameter. This line stores the cast array
        // entry, while setRootTag below receives the parameter.
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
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
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        // Clears the bit that invalidateAll set; no view is written.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
