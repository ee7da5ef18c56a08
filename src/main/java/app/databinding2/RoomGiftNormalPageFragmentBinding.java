/*
 * Gives subclasses a typed handle to one SuperRecyclerView from the inflated layout. The base
 * class carries the root and the component.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.basic.view.recycler_view.SuperRecyclerView;

/** The views of layout room_gift_normal_page_fragment, bound by RecyclerListBinding. */
public abstract class RoomGiftNormalPageFragmentBinding extends ViewDataBinding {
    /**
     * Final, so it keeps the view passed at construction for the binding's whole lifetime.
     */
    public final SuperRecyclerView recyclerView;

    protected RoomGiftNormalPageFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            SuperRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
