/*
 * Holds the four views of a list layout, a constraint root, a blur layer, a name label and a list,
 * as public final references that a subclass supplies once through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractBlurListBinding extends ViewDataBinding {

    public AbstractBlurListBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,androidx.constraintlayout.widget.ConstraintLayout rootLayout
        ,com.app.business.view.BlurLayout blurLayout
        ,android.widget.TextView nameView
        ,com.app.business.view.WrapContentHeightRecyclerView listView
    ) {
        // The first three arguments go straight to ViewDataBinding, where _localFieldCount sets
        // how many observable slots a subclass can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.blurLayout = blurLayout;
        this.nameView = nameView;
        this.listView = listView;
    }


    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.app.business.view.BlurLayout blurLayout;
    public final android.widget.TextView nameView;
    public final com.app.business.view.WrapContentHeightRecyclerView listView;
}
