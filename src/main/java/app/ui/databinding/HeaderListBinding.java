/*
 * Abstract base that only stores an icon, a recycler view and a hint text view; it declares no
 * view model field of its own.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HeaderListBinding extends ViewDataBinding {
    public final ImageView ivIcon;
    public final RecyclerView recyclerView;
    public final TextView tvHint;

    public HeaderListBinding(Object bindingComponent, View root, int localFieldId,
        ImageView ivIcon,
        RecyclerView recyclerView,
        TextView tvHint) {
        super(bindingComponent, root, localFieldId);
        this.ivIcon = ivIcon;
        this.recyclerView = recyclerView;
        this.tvHint = tvHint;
    }
}
