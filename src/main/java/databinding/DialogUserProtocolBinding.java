/*
 * Exposes the four text views of the user-protocol dialog as public fields. A static inflate
 * builds the binding without a parent view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.blind.date.pan.xin.R;

/** The views of layout dialog_user_protocol. */
public abstract class DialogUserProtocolBinding extends ViewDataBinding {
    /**
     * Each field is assigned once by the subclass constructor from the view mapped to its id.
     */
    public final TextView agreeButton;
    public final TextView contentText;
    public final TextView contentTv;
    public final TextView disagreeButton;

    protected DialogUserProtocolBinding(Object bindingComponent, View root, int localFieldCount,
            TextView agreeButton,
            TextView contentText,
            TextView contentTv,
            TextView disagreeButton) {
        super(bindingComponent, root, localFieldCount);
        this.agreeButton = agreeButton;
        this.contentText = contentText;
        this.contentTv = contentTv;
        this.disagreeButton = disagreeButton;
    }

    /**
     * Inflates with no parent, with attachToParent false, using the default DataBindingComponent.
     * The caller must add getRoot() to a window or container itself.
     */
    public static DialogUserProtocolBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_user_protocol, null, false, DataBindingUtil.getDefaultComponent());
    }
}
