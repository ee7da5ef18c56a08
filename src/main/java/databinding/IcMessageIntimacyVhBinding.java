package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout ic_message_intimacy_vh. */
public abstract class IcMessageIntimacyVhBinding extends ViewDataBinding {
    protected IcMessageIntimacyVhBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
