/*
 * Holds the amount text, navigate text, container and check icon of a withdraw item as final
 * fields set at construction. No variable is declared, so the caller writes all content through
 * these fields directly.
 */
package com.app.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** The views of layout user_adapter_withdraw, bound by SimpleItemBindingImpl. */
public abstract class UserAdapterWithdrawBinding extends ViewDataBinding {
    public final TextView amountText;
    public final TextView navigateText;
    public final ConstraintLayout container;
    public final ImageView checkIcon;

    protected UserAdapterWithdrawBinding(Object bindingComponent, View root, int localFieldCount,
            TextView amountText,
            TextView navigateText,
            ConstraintLayout container,
            ImageView checkIcon) {
        super(bindingComponent, root, localFieldCount);
        this.amountText = amountText;
        this.navigateText = navigateText;
        this.container = container;
        this.checkIcon = checkIcon;
    }
}
