/*
 * Holds one RecyclerView as a public final field, assigned once after the constructor initialises
 * ViewDataBinding. Adapter, layout manager and data must be set on it by other code.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** The views of layout fragment_room_three_gift_list, bound by GiftListBinding. */
public abstract class GiftListBaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerGiftList;

    protected GiftListBaseBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerGiftList) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerGiftList = recyclerGiftList;
    }
}
