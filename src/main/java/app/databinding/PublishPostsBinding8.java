/*
 * Holds the views of a post-publishing screen as final fields: a content edit box, three relative
 * layouts, a space and three text views. A concrete subclass finds these views and passes them in.
 * The public view model field is not assigned in this class.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PublishPostsBinding8 extends ViewDataBinding {

    public final android.widget.EditText contentEdit;
    public final android.widget.RelativeLayout mediaLayout;
    public final android.widget.RelativeLayout locationLayout;
    public final android.widget.RelativeLayout topicLayout;
    public final android.widget.Space spaceView;
    public final android.widget.TextView publishButton;
    public final android.widget.TextView cancelButton;
    public final android.widget.TextView tipText;
    public com.app.user.blind_date.community.mine_posts.PublishPostsVM viewModel;


    /**
     * Parameters arrive in the same order as the fields. localFieldCount passes straight to
     * ViewDataBinding, which sizes its observable slots from it.
     */
    public PublishPostsBinding8(Object bindingComponent, View root, int localFieldCount
        , android.widget.EditText contentEdit
        , android.widget.RelativeLayout mediaLayout
        , android.widget.RelativeLayout locationLayout
        , android.widget.RelativeLayout topicLayout
        , android.widget.Space spaceView
        , android.widget.TextView publishButton
        , android.widget.TextView cancelButton
        , android.widget.TextView tipText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contentEdit = contentEdit;
        this.mediaLayout = mediaLayout;
        this.locationLayout = locationLayout;
        this.topicLayout = topicLayout;
        this.spaceView = spaceView;
        this.publishButton = publishButton;
        this.cancelButton = cancelButton;
        this.tipText = tipText;
    }

}
