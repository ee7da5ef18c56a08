package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout ic_include_private_chat_intimacy. */
public abstract class IcIncludePrivateChatIntimacyBinding extends ViewDataBinding {
    protected IcIncludePrivateChatIntimacyBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
