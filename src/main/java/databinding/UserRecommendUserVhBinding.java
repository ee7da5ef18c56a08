package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout user_recommend_user_vh. */
public abstract class UserRecommendUserVhBinding extends ViewDataBinding {
    protected UserRecommendUserVhBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
