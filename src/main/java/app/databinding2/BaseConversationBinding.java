/*
 * Exposes a container FrameLayout and a title bar as public final fields, assigned once after the
 * constructor initialises ViewDataBinding. The title bar is typed as HeaderViewModel rather than
 * as a View, so callers reach it through that type.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;
import header.HeaderViewModel;

/** The views of layout simen_activity_im_subconversation_list, bound by ConversationBinding. */
public abstract class BaseConversationBinding extends ViewDataBinding {
    public final FrameLayout activitySubconversationListContainer;
    public final HeaderViewModel imConversationTitleBar;

    protected BaseConversationBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout activitySubconversationListContainer,
            HeaderViewModel imConversationTitleBar) {
        super(bindingComponent, root, localFieldCount);
        this.activitySubconversationListContainer = activitySubconversationListContainer;
        this.imConversationTitleBar = imConversationTitleBar;
    }
}
