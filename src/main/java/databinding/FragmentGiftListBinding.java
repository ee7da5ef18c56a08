package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout fragment_gift_list. */
public abstract class FragmentGiftListBinding extends ViewDataBinding {
    protected FragmentGiftListBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
