package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout dialog_membercenter_vipdesc. */
public abstract class DialogMembercenterVipdescBinding extends ViewDataBinding {
    protected DialogMembercenterVipdescBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
