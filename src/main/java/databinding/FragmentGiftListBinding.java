package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** The views of layout fragment_gift_list: one page of the moment gift panel. */
public abstract class FragmentGiftListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected FragmentGiftListBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
