package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout simen_activity_tips_income. */
public abstract class SimenActivityTipsIncomeBinding extends ViewDataBinding {
    protected SimenActivityTipsIncomeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
