/*
 * Abstract binding base that keeps a RecyclerView, a SmartRefreshLayout, a FrameLayout, an
 * ImageView and a TextView as final fields set once from its constructor. Subclasses supply the
 * views found in the layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding2 extends ViewDataBinding {

    public RefreshListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                  RecyclerView listView,SmartRefreshLayout refreshLayout,FrameLayout emptyLayout,
                                  ImageView emptyImage,TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.emptyLayout = emptyLayout;
        this.emptyImage = emptyImage;
        this.emptyText = emptyText;
    }

    /**
     * Public and final, so callers reach these views directly but cannot replace them after
     * construction.
     */
    public final RecyclerView listView;
    public final SmartRefreshLayout refreshLayout;
    public final FrameLayout emptyLayout;
    public final ImageView emptyImage;
    public final TextView emptyText;
}
