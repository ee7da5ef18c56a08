/*
 * Abstract base binding that holds six views of a two-room recommendation item plus a viewModel
 * field. It has no binding logic.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.room.list.RoomTwoRecommendItemVH;
import com.basic.view.SuperImageView;

public abstract class RoomTwoRecommendItemBinding extends ViewDataBinding {

    public final SuperImageView avatarView;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Public and not final. The constructor leaves it null, so it has a value only after something
     * assigns it.
     */
    public RoomTwoRecommendItemVH viewModel;

    /**
     * localFieldCount goes unchanged to ViewDataBinding; each view is stored in the field of the
     * same name.
     */
    public RoomTwoRecommendItemBinding(Object bindingComponent, View root, int localFieldCount, SuperImageView avatarView, ImageView firstImage, ImageView secondImage, ImageView thirdImage, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
