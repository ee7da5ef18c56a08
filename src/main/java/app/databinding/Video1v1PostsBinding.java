/*
 * Declares the binding base for a posts row built from a constraint root, a frame, a
 * SuperRecyclerView and three text views. Subclasses pass in views they have already located, and
 * this class only exposes them as public final fields, with no binding or listener logic of its
 * own.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.user.dynamic.ui.recommend.Video1v1AndEvvaNixPostsVH;
import com.basic.view.recycler_view.SuperRecyclerView;

/**
 * Holds the posts row views and the Video1v1AndEvvaNixPostsVH in mViewModel. The constructor
 * only stores the view references it is given. localFieldCount passes through to size the
 * observable-field slots.
 */
public abstract class Video1v1PostsBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.FrameLayout frameLayout;
    public final com.basic.view.recycler_view.SuperRecyclerView recyclerView;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView actionText;
    /**
     * Public and not final, so any caller can reassign it; the constructor never sets it, so it
     * starts null.
     */
    public Video1v1AndEvvaNixPostsVH mViewModel;

    public Video1v1PostsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                                   FrameLayout frameLayout, SuperRecyclerView recyclerView,
                                   TextView titleText, TextView subtitleText, TextView actionText) {
        // ViewDataBinding receives the component and root before any view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }
}
