/*
 * Base type for view_blind_date_finish_header: it keeps the avatar ImageView and the name
 * TextView, and holds a protected header slot typed ActivityConversationBinding that the subclass
 * fills from setVariable.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** The views of layout view_blind_date_finish_header. */
public abstract class ViewBlindDateFinishHeaderBinding extends ViewDataBinding {
    public final ImageView avatarView;
    public final TextView nameText;
    /**
     * Null until setVariable receives id 22.
     */
    protected binding.ActivityConversationBinding header;

    protected ViewBlindDateFinishHeaderBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView avatarView, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.nameText = nameText;
    }
}
