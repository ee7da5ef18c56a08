/*
 * Abstract base holding seven views of an award list (two spacers, a container, a recycler view
 * and three text views) with a slot for an AwardDialogViewModel that a subclass fills.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.turntable.award.AwardDialogViewModel;

import com.basic.view.recycler_view.SuperRecyclerView;
import com.noober.background.view.BLConstraintLayout;

public abstract class EvvaNixListBinding extends ViewDataBinding {
    public final Space spaceTop;
    public final BLConstraintLayout layoutContainer;
    public final SuperRecyclerView recyclerView;
    public final Space spaceBottom;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView actionView;

    public AwardDialogViewModel viewModel;

    /**
     * Three TextView and two Space parameters share types, so a subclass that swaps their order
     * still compiles but binds the wrong views.
     */
    public EvvaNixListBinding(Object bindingComponent, View root, int localFieldId,
        Space spaceTop,
        BLConstraintLayout layoutContainer,
        SuperRecyclerView recyclerView,
        Space spaceBottom,
        TextView titleView,
        TextView subtitleView,
        TextView actionView
    ) {
        super(bindingComponent, root, localFieldId);
        this.spaceTop = spaceTop;
        this.layoutContainer = layoutContainer;
        this.recyclerView = recyclerView;
        this.spaceBottom = spaceBottom;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
    }
}
