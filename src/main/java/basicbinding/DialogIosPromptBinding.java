/*
 * Typed holder for the title, message, link container, link, divider and confirm button views of
 * layout dialog_ios_prompt. Each field is final and assigned once through the protected
 * constructor from the views found by id; the binding sets no content itself, so callers fill
 * these views directly.
 */
package basicbinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** The views of layout dialog_ios_prompt. */
public abstract class DialogIosPromptBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView messageView;
    public final RelativeLayout linkContainer;
    public final TextView linkView;
    public final View dividerView;
    public final TextView confirmButton;

    protected DialogIosPromptBinding(Object bindingComponent, View root, int localFieldCount,
            TextView titleView,
            TextView messageView,
            RelativeLayout linkContainer,
            TextView linkView,
            View dividerView,
            TextView confirmButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.messageView = messageView;
        this.linkContainer = linkContainer;
        this.linkView = linkView;
        this.dividerView = dividerView;
        this.confirmButton = confirmButton;
    }
}
