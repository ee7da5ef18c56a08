package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout activity_community_list. */
public abstract class ActivityCommunityListBinding extends ViewDataBinding {
    protected ActivityCommunityListBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
