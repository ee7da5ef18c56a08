/*
 * Base binding for the confirm dialog layout, exposing a close icon, a title, a content text,
 * cancel and confirm buttons and a divider as final fields filled in by the subclass constructor.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** The views of layout ui_xml_confirm_dialog. */
public abstract class ConfirmDialogBinding extends ViewDataBinding {
    public final ImageView ivClose;
    public final TextView tvTitle;
    public final TextView tvContent;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final View divider;

    /**
     * The arguments arrive in the order of the subclass's mapped slots 1 to 6.
     */
    protected ConfirmDialogBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView ivClose,
            TextView tvTitle,
            TextView tvContent,
            TextView tvCancel,
            TextView tvConfirm,
            View divider) {
        super(bindingComponent, root, localFieldCount);
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.divider = divider;
    }
}
