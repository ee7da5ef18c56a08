/*
 * Base binding for the add friend dialog layout; it exposes no views and just passes its arguments
 * to ViewDataBinding.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout dialog_add_friend. */
public abstract class DialogAddFriendBinding extends ViewDataBinding {
    protected DialogAddFriendBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
