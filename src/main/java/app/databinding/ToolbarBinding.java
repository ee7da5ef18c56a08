package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout toolbar, included by dialog_user_pay_vip; its callers use only the root. */
public abstract class ToolbarBinding extends ViewDataBinding {
    protected ToolbarBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
