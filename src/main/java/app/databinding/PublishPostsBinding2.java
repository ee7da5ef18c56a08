/*
 * Abstract base holding a layout's content input, three relative layouts, a spacer and four text
 * views, plus a view model field. The constructor only stores each argument in the field of the
 * same name and passes the local field count to ViewDataBinding. No value is bound to any view
 * here.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.app.user.blind_date.community.mine_posts.PublishPostsVM;

public abstract class PublishPostsBinding2 extends ViewDataBinding {
    @NonNull
    public final EditText contentInput;
    @NonNull
    public final RelativeLayout postLayout;
    @NonNull
    public final RelativeLayout tagLayout;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView hintText;

    /**
     * The three RelativeLayout and four TextView parameters are matched to fields only by
     * position, so reordering arguments of one type would compile and swap views.
     */
    public PublishPostsBinding2(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , EditText contentInput
        , RelativeLayout postLayout
        , RelativeLayout tagLayout
        , RelativeLayout locationLayout
        , Space spacer
        , TextView submitText
        , TextView countText
        , TextView hintText
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );

        this.contentInput = contentInput;
        this.postLayout = postLayout;
        this.tagLayout = tagLayout;
        this.locationLayout = locationLayout;
        this.spacer = spacer;
        this.submitText = submitText;
        this.countText = countText;
        this.hintText = hintText;
        this.titleText = titleText;
    }

    @NonNull
    public final RelativeLayout locationLayout;
    @NonNull
    public final Space spacer;
    @NonNull
    public final TextView submitText;
    @NonNull
    public final TextView titleText;
    /**
     * Public, mutable and not set in this class; it remains null until other code assigns it.
     */
    public PublishPostsVM mViewModel;
}
