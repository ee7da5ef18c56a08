/*
 * Keeps a back button, a recycler list and a title text as public final fields. The constructor
 * sets them once, after ViewDataBinding takes the binding component, root view and local field
 * count.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** The views that ListBinding binds. */
public abstract class ActivityExposeBinding extends ViewDataBinding {
    public final ImageView back;
    public final RecyclerView list;
    public final TextView title;

    protected ActivityExposeBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView back,
            RecyclerView list,
            TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.back = back;
        this.list = list;
        this.title = title;
    }
}
