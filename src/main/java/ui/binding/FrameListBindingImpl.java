/*
 * Connects a frame layout with two icons and three text views to the ImageTextBinding fields, with
 * no data expressions. All five child views are located by id, and the binding observes nothing
 * and holds no variables, so a pass only clears the single dirty bit.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public class FrameListBindingImpl extends ImageTextBinding {

    public static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final  SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the six-entry bindings array. Slot 0 is the root, and the
        // constructor below casts slots 1 to 5 into the base-class fields.
        sViewsWithIds.put(R.id.frameRightIcon, 1);
        sViewsWithIds.put(R.id.frameLeftIcon, 2);
        sViewsWithIds.put(R.id.frameTextA, 3);
        sViewsWithIds.put(R.id.frameTextB, 4);
        sViewsWithIds.put(R.id.frameBlText, 5);
    }
    public final  FrameLayout rootLayout;
    public  long mDirtyFlags = -1;

    public FrameListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FrameListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: leftIcon takes slot 2 (frameLeftIcon), rightIcon
        // takes slot 1, blText takes slot 5 and textB takes slot 4. The local field count is 0
        // because nothing is observed.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[3], (com.noober.background.view.BLTextView) bindings[5], (android.widget.TextView) bindings[4]);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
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
                return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no change can arrive here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value, since this binding has no variable
        // field.
        boolean variableSet = true;
        return variableSet;
    }
    	

	/* flag mapping
        flag 0 (0x1L): null
	flag mapping end*/

}
