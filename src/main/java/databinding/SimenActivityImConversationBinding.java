/*
 * Abstract binding type for the simen_activity_im_conversation layout; it declares no views or
 * variables and only forwards its constructor arguments to ViewDataBinding.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout simen_activity_im_conversation. */
public abstract class SimenActivityImConversationBinding extends ViewDataBinding {
    protected SimenActivityImConversationBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
