/*
 * Binds a header layout that has no variables and no observable fields. The constructor maps seven
 * views, hands them to the base class and requests one pass. executeBindings only clears the
 * pending flag, so this class never writes any content into the views.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.chat.message2.IdRes;

public class TurntableHeaderBinding extends ItemBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Six child views are looked up by id into slots 1 to 6. Slot 0 is the root layout.
        sViewsWithIds.put(IdRes.headerIcon, 1);
        sViewsWithIds.put(IdRes.headerTitleText, 2);
        sViewsWithIds.put(IdRes.headerSubtitleText, 3);
        sViewsWithIds.put(IdRes.headerLabelText, 4);
        sViewsWithIds.put(IdRes.headerValueText, 5);
        sViewsWithIds.put(IdRes.headerTipText, 6);
    }

    public TurntableHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public TurntableHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false. Slots are passed in the base constructor's parameter order, not in slot order.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[2],
                (TextView) bindings[6],
                (TextView) bindings[4]);

        // Only the icon view's tag is cleared here.
        iconImage.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This single bit only marks a pending pass. hasPendingBindings returns true until
            // executeBindings clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // this layout has no variables, so every variable is reported as set
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; no view is written.
            this.dirtyFlags = 0L;
        }
    }
}
