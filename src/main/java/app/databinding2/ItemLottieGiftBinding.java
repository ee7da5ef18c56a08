/*
 * Abstract binding for a gift row that pairs a Lottie animation view with two SuperImageViews and
 * two TextViews. A subclass passes them in positional order, and the constructor forwards the
 * first three arguments to ViewDataBinding before storing the views in final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.basic.view.SuperImageView;

public abstract class ItemLottieGiftBinding extends ViewDataBinding {
    public final SuperImageView coverImage;

    public final TextView nameText;

    public final LottieAnimationView giftAnimation;

    public final TextView countText;

    public final SuperImageView iconImage;

    public ItemLottieGiftBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            SuperImageView coverImage,
            TextView nameText,
            LottieAnimationView giftAnimation,
            TextView countText,
            SuperImageView iconImage) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.nameText = nameText;
        this.giftAnimation = giftAnimation;
        this.countText = countText;
        this.iconImage = iconImage;
    }
}
