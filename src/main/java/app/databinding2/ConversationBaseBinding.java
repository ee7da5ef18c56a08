/*
 * Holds the view references of a conversation layout and a view model slot, for subclasses that
 * create the actual binding. The constructor passes the binding component, root view and
 * observed-field count to ViewDataBinding, then stores each view once. The view fields are final
 * and fixed for the life of the binding. Only viewModel can be reassigned.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.databinding.IntimacyItemBinding;

import com.app.im.ui.conversation.ConversationViewModel;
import com.app.user.view.AvatarDConstraintLayout;
import com.basic.view.PageTitleLayout;

public abstract class ConversationBaseBinding extends ViewDataBinding {

    /**
     * A plain public field: assigning it here marks nothing dirty and requests no rebind.
     */
    public ConversationViewModel viewModel;
    public final TextView titleTextView;
    public final IntimacyItemBinding contentBinding;
    public final FrameLayout frameLayout;
    public final AvatarItemBinding includeBinding;
    public final PageTitleLayout titleLayout;
    public final AvatarDConstraintLayout avatarLayout;

    public ConversationBaseBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            TextView titleTextView,
            IntimacyItemBinding contentBinding,
            FrameLayout frameLayout,
            AvatarItemBinding includeBinding,
            PageTitleLayout titleLayout,
            AvatarDConstraintLayout avatarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.titleTextView = titleTextView;
        this.contentBinding = contentBinding;
        this.frameLayout = frameLayout;
        this.includeBinding = includeBinding;
        this.titleLayout = titleLayout;
        this.avatarLayout = avatarLayout;
    }
}
