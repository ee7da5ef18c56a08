/*
 * Base binding type for this layout; it adds no view fields or variables to ViewDataBinding and
 * only passes its constructor arguments up.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout view_dynamic_detail_receive_gift_list. */
public abstract class ViewDynamicDetailReceiveGiftListBinding extends ViewDataBinding {
    protected ViewDynamicDetailReceiveGiftListBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
