/*
 * Holds one quick-reply TextView as a public final field and a QuickReplyVH in a protected field.
 * Subclasses define setViewModel, and getViewModel just returns whatever was last stored, which is
 * null before any set.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.app.room.two.adapter.QuickReplyVH;

/** The views and variable of layout adapter_room_two_quick_reply. */
public abstract class BaseRegisterBinding extends ViewDataBinding {
    public final TextView tvQuickReply;
    protected QuickReplyVH viewModel;

    protected BaseRegisterBinding(Object bindingComponent, View root, int localFieldCount,
            TextView tvQuickReply) {
        super(bindingComponent, root, localFieldCount);
        this.tvQuickReply = tvQuickReply;
    }

    public abstract void setViewModel(QuickReplyVH viewModel);

    public QuickReplyVH getViewModel() {
        return viewModel;
    }
}
