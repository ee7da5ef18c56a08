/*
 * Keeps a frame root and two image views for subclasses, plus a bindable item bean. The
 * constructor passes the component, root and local field count up, then stores the views it was
 * given.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mitezo.blind.date.ui.activity.adapter.bean.ExposeImageAdapterBean;

public abstract class ExposeImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivFirst;

    @NonNull
    public final ImageView ivSecond;
    /**
     * Holds the bean a concrete subclass binds from; this base class never reads it.
     */
    @Bindable
    public ExposeImageAdapterBean mItem;

    @NonNull
    public final FrameLayout flRoot;
    public ExposeImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flRoot, ImageView ivFirst, ImageView ivSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flRoot = flRoot;
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
    }

}
