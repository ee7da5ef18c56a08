/*
 * Abstract binding base that holds an icon, a MaxHeightRecyclerView, a title, an arrow and a
 * subtitle as public final fields, set once by the constructor from views a subclass passes in. No
 * model variable or setter is declared here.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mitezo.blind.date.ui.view.MaxHeightRecyclerView;

@SuppressWarnings("deprecation")
public abstract class RecyclerListBinding2 extends  ViewDataBinding {


    // views
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final MaxHeightRecyclerView rvList;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final TextView tvSubtitle;


    /**
     * Fields are assigned in parameter order without checks, so the two ImageView or the two
     * TextView parameters can be swapped without a compile error.
     */
    public RecyclerListBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivIcon
            , MaxHeightRecyclerView rvList
            , TextView tvTitle
            , ImageView ivArrow
            , TextView tvSubtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.ivIcon = ivIcon;
        this.rvList = rvList;
        this.tvTitle = tvTitle;
        this.ivArrow = ivArrow;
        this.tvSubtitle = tvSubtitle;
    }


}
