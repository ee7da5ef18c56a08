/*
 * Abstract binding base holding a SuperRecyclerView as a final field and a CreateRoomViewModel in
 * mViewModel. Only the view is set by the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.match.dialog.CreateRoomViewModel;

import com.basic.view.recycler_view.SuperRecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {

    public RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              SuperRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public final SuperRecyclerView recyclerView;
    /**
     * Not assigned by the constructor, so it is null until something sets it.
     */
    public CreateRoomViewModel mViewModel;
}
