/*
 * Base type for the user_wallet_bind_bank_card_activity binding; it exposes no views or variables
 * and passes construction straight to ViewDataBinding.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout user_wallet_bind_bank_card_activity. */
public abstract class UserWalletBindBankCardActivityBinding extends ViewDataBinding {
    protected UserWalletBindBankCardActivityBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
