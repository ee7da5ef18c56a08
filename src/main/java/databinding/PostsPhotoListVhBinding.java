/*
 * Exposes the manager and photoView views to callers and holds the PostsPhotoListVH slot. Storing
 * the model and requesting the rebind are left to the subclass's setViewModel, and getViewModel
 * returns the stored value.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.app.user.blind_date.community.mine_posts.PostsPhotoListVH;

/** The views and variable of layout posts_photo_list_vh. */
public abstract class PostsPhotoListVhBinding extends ViewDataBinding {
    public final View manager;
    public final android.widget.ImageView photoView;
    /**
     * Null until setViewModel stores a value.
     */
    protected PostsPhotoListVH viewModel;

    protected PostsPhotoListVhBinding(Object bindingComponent, View root, int localFieldCount,
            View manager,
            android.widget.ImageView photoView) {
        super(bindingComponent, root, localFieldCount);
        this.manager = manager;
        this.photoView = photoView;
    }

    public abstract void setViewModel(PostsPhotoListVH viewModel);

    public PostsPhotoListVH getViewModel() {
        return viewModel;
    }
}
