package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** The binding of the layout that FrameLayoutBinding holds in slot 1; it has no views of its own. */
public abstract class IncludedLayoutBinding extends ViewDataBinding {
    protected IncludedLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static IncludedLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
