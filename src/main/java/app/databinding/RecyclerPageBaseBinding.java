/*
 * Abstract binding base for a page with a title bar, four images, a RecyclerView and an
 * empty-state layout. It only stores the views a subclass passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPageBaseBinding extends ViewDataBinding {
    public final ImageView backImage;
    public final ImageView shareImage;
    public final ImageView moreImage;
    public final ImageView avatarImage;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyLayout;
    public final RelativeLayout titleBar;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * As with the pay page base, images arrive in the order back, avatar, share, more rather than
     * in field order. WalletPageBinding passes slots 4, 5, 6, 7 in that order, matching its back,
     * avatar, share and more ids.
     */
    public RecyclerPageBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                   ImageView backImage, ImageView avatarImage,
                                   ImageView shareImage, ImageView moreImage,
                                   RecyclerView recyclerView,
                                   LinearLayout emptyLayout,
                                   RelativeLayout titleBar,
                                   TextView titleText, TextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.shareImage = shareImage;
        this.moreImage = moreImage;
        this.avatarImage = avatarImage;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
