/*
 * Base binding for the delete confirmation layout, exposing a confirm area as a plain View and a
 * cancel text as final fields set once in the constructor.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** The views of layout dialog_community_delete. */
public abstract class DialogPostsDeleteBinding extends ViewDataBinding {
    public final View layoutConfirm;
    public final TextView tvCancel;

    protected DialogPostsDeleteBinding(Object bindingComponent, View root, int localFieldCount,
            View layoutConfirm,
            TextView tvCancel) {
        super(bindingComponent, root, localFieldCount);
        this.layoutConfirm = layoutConfirm;
        this.tvCancel = tvCancel;
    }
}
