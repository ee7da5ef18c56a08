/*
 * Declares the user-management dialog's seven views as public final fields, along with its
 * UserManageVM variable. A subclass assigns the views once through the constructor and implements
 * setViewModel; the implementation shown stores the model, marks it dirty and requests a rebind.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views and variable of layout dialog_user_manage. */
public abstract class DialogUserManageBinding extends ViewDataBinding {
    public final android.widget.TextView tvBlacklist;
    public final android.widget.LinearLayout clHideState;
    public final android.widget.TextView tvHideState;
    public final android.widget.TextView tvHide;
    public final android.widget.LinearLayout kickOutGroup;
    public final android.widget.TextView tvKickOut;
    public final android.widget.TextView tvCancel;
    /**
     * Protected so the subclass can write it in setViewModel. getViewModel returns the value last
     * set, or null before any set.
     */
    protected com.app.user.account.ui.relation.UserManageVM viewModel;

    protected DialogUserManageBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView tvBlacklist,
            android.widget.LinearLayout clHideState,
            android.widget.TextView tvHideState,
            android.widget.TextView tvHide,
            android.widget.LinearLayout kickOutGroup,
            android.widget.TextView tvKickOut,
            android.widget.TextView tvCancel) {
        // The view arguments follow the order of the subclass's id table, slots 1 to 7.
        super(bindingComponent, root, localFieldCount);
        this.tvBlacklist = tvBlacklist;
        this.clHideState = clHideState;
        this.tvHideState = tvHideState;
        this.tvHide = tvHide;
        this.kickOutGroup = kickOutGroup;
        this.tvKickOut = tvKickOut;
        this.tvCancel = tvCancel;
    }

    /**
     * The implementation shown stores the model, sets its dirty bit, notifies BR.viewModel and
     * requests a rebind.
     */
    public abstract void setViewModel(com.app.user.account.ui.relation.UserManageVM viewModel);

    public com.app.user.account.ui.relation.UserManageVM getViewModel() {
        return viewModel;
    }
}
