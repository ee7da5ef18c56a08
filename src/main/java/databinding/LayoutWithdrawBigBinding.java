package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout layout_withdraw_big. */
public abstract class LayoutWithdrawBigBinding extends ViewDataBinding {
    protected LayoutWithdrawBigBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
