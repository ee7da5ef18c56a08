/*
 * Typed binding for the message list dialog with no named views; the root is reached through the
 * base class.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout im_message_list_dialog. */
public abstract class ImMessageListDialogBinding extends ViewDataBinding {
    protected ImMessageListDialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
