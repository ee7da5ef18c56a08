package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout user_adapter_withdraw_record. */
public abstract class UserAdapterWithdrawRecordBinding extends ViewDataBinding {
    protected UserAdapterWithdrawRecordBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
