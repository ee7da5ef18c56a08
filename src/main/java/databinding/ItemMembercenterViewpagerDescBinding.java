/*
 * Declares the abstract base binding for a layout that exposes no variables or named child views
 * to callers.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout item_membercenter_viewpager_desc. */
public abstract class ItemMembercenterViewpagerDescBinding extends ViewDataBinding {
    protected ItemMembercenterViewpagerDescBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
