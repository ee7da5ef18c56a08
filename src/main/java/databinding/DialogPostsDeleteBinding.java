package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** The views of layout dialog_community_delete. */
public abstract class DialogPostsDeleteBinding extends ViewDataBinding {
    public final View id;
    public final View kotlin;
    public final View layoutConfirm;
    public final View onConfirmedListener;
    public final View onDeletedListener;
    public final View result;
    public final TextView tvCancel;
    public final View userRepo;

    protected DialogPostsDeleteBinding(Object bindingComponent, View root, int localFieldCount,
            View id,
            View kotlin,
            View layoutConfirm,
            View onConfirmedListener,
            View onDeletedListener,
            View result,
            TextView tvCancel,
            View userRepo) {
        super(bindingComponent, root, localFieldCount);
        this.id = id;
        this.kotlin = kotlin;
        this.layoutConfirm = layoutConfirm;
        this.onConfirmedListener = onConfirmedListener;
        this.onDeletedListener = onDeletedListener;
        this.result = result;
        this.tvCancel = tvCancel;
        this.userRepo = userRepo;
    }
}
