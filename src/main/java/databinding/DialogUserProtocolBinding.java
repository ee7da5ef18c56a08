package databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.blind.date.pan.xin.R;

/** The views of layout dialog_user_protocol. */
public abstract class DialogUserProtocolBinding extends ViewDataBinding {
    protected DialogUserProtocolBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DialogUserProtocolBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_user_protocol, null, false, DataBindingUtil.getDefaultComponent());
    }
}
