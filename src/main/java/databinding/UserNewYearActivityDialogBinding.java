package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout user_new_year_activity_dialog. */
public abstract class UserNewYearActivityDialogBinding extends ViewDataBinding {
    protected UserNewYearActivityDialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
