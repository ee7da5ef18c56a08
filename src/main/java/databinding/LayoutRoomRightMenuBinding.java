/*
 * Exposes the nine views of the room right menu layout as public final fields, stored once by the
 * constructor from views a concrete subclass finds by id. Field and parameter order follow the
 * subclass's id map, slots 1 to 9.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout layout_room_right_menu. */
public abstract class LayoutRoomRightMenuBinding extends ViewDataBinding {
    public final android.widget.FrameLayout flActivityBannerUnder;
    /**
     * bannerContainer and indicator are typed as plain View, so callers need a cast for anything
     * beyond View methods.
     */
    public final android.view.View bannerContainer;
    public final android.widget.ImageView ivBannerClose;
    public final android.view.View indicator;
    /**
     * BannerView comes from com.basic.view.banner; the subclass's cast requires the layout's
     * banner view to be of that class.
     */
    public final com.basic.view.banner.BannerView banner;
    public final android.widget.TextView tvOnlineCount;
    public final android.widget.TextView tvMediumMore;
    public final android.widget.TextView tvSwitchCamera;
    public final android.widget.TextView tvCloseRoom;

    protected LayoutRoomRightMenuBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.FrameLayout flActivityBannerUnder,
            android.view.View bannerContainer,
            android.widget.ImageView ivBannerClose,
            android.view.View indicator,
            com.basic.view.banner.BannerView banner,
            android.widget.TextView tvOnlineCount,
            android.widget.TextView tvMediumMore,
            android.widget.TextView tvSwitchCamera,
            android.widget.TextView tvCloseRoom) {
        super(bindingComponent, root, localFieldCount);
        this.flActivityBannerUnder = flActivityBannerUnder;
        this.bannerContainer = bannerContainer;
        this.ivBannerClose = ivBannerClose;
        this.indicator = indicator;
        this.banner = banner;
        this.tvOnlineCount = tvOnlineCount;
        this.tvMediumMore = tvMediumMore;
        this.tvSwitchCamera = tvSwitchCamera;
        this.tvCloseRoom = tvCloseRoom;
    }
}
