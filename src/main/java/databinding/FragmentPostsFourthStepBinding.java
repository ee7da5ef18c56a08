package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout fragment_posts_fourth_step. */
public abstract class FragmentPostsFourthStepBinding extends ViewDataBinding {
    protected FragmentPostsFourthStepBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
