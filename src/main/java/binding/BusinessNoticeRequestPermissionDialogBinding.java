/*
 * Holds the seven views of the permission notice dialog's layout as final fields, so code can
 * reach them without looking them up. The generated subclass finds the views and passes them to
 * this constructor, which stores each one after handing the component, the root and the count of
 * observed fields to ViewDataBinding.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** The views of layout business_notice_request_permission_dialog. */
public abstract class BusinessNoticeRequestPermissionDialogBinding extends ViewDataBinding {
    public final TextView descView;
    public final TextView cancelView;
    public final TextView confirmView;
    /**
     * ivIcon is the only image view; every other field is a TextView.
     */
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView txtRecord;
    public final TextView txtCancel;

    protected BusinessNoticeRequestPermissionDialogBinding(Object bindingComponent, View root, int localFieldCount,
            TextView descView,
            TextView cancelView,
            TextView confirmView,
            ImageView ivIcon,
            TextView tvTitle,
            TextView txtRecord,
            TextView txtCancel) {
        super(bindingComponent, root, localFieldCount);
        this.descView = descView;
        this.cancelView = cancelView;
        this.confirmView = confirmView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.txtRecord = txtRecord;
        this.txtCancel = txtCancel;
    }
}
