/*
 * Base binding for the update dialog. It keeps the cancel button, the update button and the
 * content text that the generated subclass finds, and each is set once in the constructor.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** The views of layout main_update_dialog. */
public abstract class MainUpdateDialogBinding extends ViewDataBinding {
    public final TextView btnCancel;
    public final TextView btnUpdate;
    public final TextView tvContent;
    protected MainUpdateDialogBinding(Object bindingComponent, View root, int localFieldCount,
            TextView btnCancel,
            TextView btnUpdate,
            TextView tvContent) {
        super(bindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnUpdate = btnUpdate;
        this.tvContent = tvContent;
    }
}
