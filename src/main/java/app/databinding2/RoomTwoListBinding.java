/*
 * Holds the background ImageView and the SuperRecyclerView list of a room screen, plus a
 * RoomTwoAVM field, over ViewDataBinding. setViewModel is abstract, so a concrete binding decides
 * how the model is stored and applied.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.app.room.two.RoomTwoAVM;
import com.basic.view.recycler_view.SuperRecyclerView;

public abstract class RoomTwoListBinding extends ViewDataBinding {

    public final ImageView ivBackground;
    public final SuperRecyclerView rvList;
    public RoomTwoAVM viewModel;

    public RoomTwoListBinding(Object bindingComponent, View root, int localFieldCount,
                               ImageView ivBackground, SuperRecyclerView rvList) {
        super(bindingComponent, root, localFieldCount);

        this.ivBackground = ivBackground;
        this.rvList = rvList;
    }

    public abstract void setViewModel(RoomTwoAVM viewModel);

}
