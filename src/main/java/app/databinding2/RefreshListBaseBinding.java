/*
 * Abstract holder for a pull-to-refresh list screen: a RecyclerView, a SmartRefreshLayout and two
 * TextViews. The constructor passes the component, root and field count to ViewDataBinding and
 * stores each view in a final field.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RefreshListBaseBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final android.widget.TextView textView;
    public final android.widget.TextView textView2;

    /**
     * textView and textView2 share a type and bind only by position, so swapping them at a call
     * site compiles and binds the wrong views.
     */
    public RefreshListBaseBinding(Object bindingComponent, View root, int fieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
            , android.widget.TextView textView
            , android.widget.TextView textView2
    ) {
        super(bindingComponent, root, fieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.textView = textView;
        this.textView2 = textView2;
    }

}
