package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout turntable_popup. */
public abstract class TurntablePopupBinding extends ViewDataBinding {
    protected TurntablePopupBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
