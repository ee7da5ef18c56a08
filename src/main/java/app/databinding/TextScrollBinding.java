/*
 * Binding for a ScrollView root with three text views, which are found by id through
 * sViewsWithIds. It binds no variables and runs no expressions. invalidateAll sets a single dirty
 * bit and executeBindings only clears it, so hasPendingBindings is true only between those two
 * calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.basic.event.ResourceIds;

public class TextScrollBinding extends TripleTextBinding2 {
    public long mDirtyFlags;
    public final ScrollView mboundView0;
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // View id -> index of the view in the bindings array
    static {
        sViewsWithIds.put(ResourceIds.titleText, 1);
        sViewsWithIds.put(ResourceIds.contentText, 2);
        sViewsWithIds.put(ResourceIds.footerText, 3);
    }

    public TextScrollBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 and the three mapped text views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TextScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Mapping is by position: firstText gets the contentText view (slot 2), secondText the
        // footerText view (slot 3), and thirdText the titleText view (slot 1).
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
