package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout user_intimacy_list_activity. */
public abstract class UserIntimacyListActivityBinding extends ViewDataBinding {
    protected UserIntimacyListActivityBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
