/*
 * Abstract binding base for a photo item that keeps one final SuperImageView and a mutable
 * PostsPhotoListVH holder reference, which stays null until it is assigned.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.app.user.blind_date.community.mine_posts.PostsPhotoListVH;
import com.basic.view.SuperImageView;

public abstract class PostsPhotoItemBindingBase extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final SuperImageView photoView;

    public PostsPhotoListVH photoHolder;

    public PostsPhotoItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , SuperImageView photoView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoView = photoView;
    }

}
