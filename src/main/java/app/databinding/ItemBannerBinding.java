/*
 * Binding for a banner item with an image and a text over a RelativeLayout root. It has no
 * variables and observes no fields, so executeBindings only clears the dirty bits, and the views
 * are reached through the inherited fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ViewIds;

public class ItemBannerBinding
        extends PageStatusBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // Only slots 1 and 2 come from ids, and slot 0 is the root.
        int id = ViewIds.banner_image;
        viewIdMap.put(id, 1);
        id = ViewIds.banner_text;
        viewIdMap.put(id, 2);
    }

    public ItemBannerBinding(
            DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, includes,
                        viewIdMap));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough since nothing is bound selectively. hasPendingBindings
            // reports true until executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    public ItemBannerBinding(
            DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Passes 0 observed fields, and slot 0, the root, is cast to RelativeLayout.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1], (RelativeLayout) bindings[0],
                (TextView) bindings[2]);

        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change is ever handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
