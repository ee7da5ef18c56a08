/*
 * Holds the views of a panel built around a recycler list: two spacers, the content layout, the
 * list, and three texts for title, tip and action. They are public final fields set in the
 * constructor after ViewDataBinding takes the component, root and local field count. The protected
 * includedHeader field holds an AwardDialogViewModel for subclasses to set and bind.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.basic.view.recycler_view.SuperRecyclerView;
import com.noober.background.view.BLConstraintLayout;

/** The views that ConstraintBinding binds. */
public abstract class PostsClickListener extends ViewDataBinding {
    protected app.turntable.award.AwardDialogViewModel includedHeader;
    public final Space topSpace;
    public final BLConstraintLayout contentLayout;
    public final SuperRecyclerView recyclerView;
    public final Space leftSpace;
    public final TextView titleView;
    public final TextView tipText;
    public final TextView actionView;

    protected PostsClickListener(Object bindingComponent, View root, int localFieldCount,
            Space topSpace,
            BLConstraintLayout contentLayout,
            SuperRecyclerView recyclerView,
            Space leftSpace,
            TextView titleView,
            TextView tipText,
            TextView actionView) {
        super(bindingComponent, root, localFieldCount);
        this.topSpace = topSpace;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.leftSpace = leftSpace;
        this.titleView = titleView;
        this.tipText = tipText;
        this.actionView = actionView;
    }
}
