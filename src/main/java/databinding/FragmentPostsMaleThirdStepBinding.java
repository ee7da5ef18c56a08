package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout fragment_posts_male_third_step. */
public abstract class FragmentPostsMaleThirdStepBinding extends ViewDataBinding {
    protected FragmentPostsMaleThirdStepBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
