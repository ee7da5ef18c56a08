package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout bind_bank_card. */
public abstract class BindBankCardBinding extends ViewDataBinding {
    protected BindBankCardBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
