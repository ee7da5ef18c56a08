package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout simen_activity_recent_visitors. */
public abstract class SimenActivityRecentVisitorsBinding extends ViewDataBinding {
    protected SimenActivityRecentVisitorsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
