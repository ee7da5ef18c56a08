package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout fragment_posts_sixth_step. */
public abstract class FragmentPostsSixthStepBinding extends ViewDataBinding {
    protected FragmentPostsSixthStepBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
