package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout posts_fourth_step. */
public abstract class PostsFourthStepBinding extends ViewDataBinding {
    protected PostsFourthStepBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
