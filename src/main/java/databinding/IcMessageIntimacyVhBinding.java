/*
 * Gives typed access to the description text of the message intimacy row and can inflate that
 * layout on its own.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout ic_message_intimacy_vh. */
public abstract class IcMessageIntimacyVhBinding extends ViewDataBinding {
    public final android.widget.TextView tvDesc;

    protected IcMessageIntimacyVhBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView tvDesc) {
        super(bindingComponent, root, localFieldCount);
        this.tvDesc = tvDesc;
    }

    /**
     * Inflates with no parent and without attaching, using the default binding component, so the
     * returned root has no parent yet.
     */
    public static IcMessageIntimacyVhBinding inflate(android.view.LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.blind.date.pan.xin.R.layout.ic_message_intimacy_vh, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
