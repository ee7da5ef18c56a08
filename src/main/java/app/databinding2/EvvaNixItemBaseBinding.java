/*
 * Keeps eleven views of one layout as public final fields: four ImageViews, four TextViews, a
 * LinearLayout, a RelativeLayout and an RCRelativeLayout. The constructor forwards the binding
 * component, root and local field count to ViewDataBinding first, then assigns each view once.
 * Because the fields are final, a view cannot be replaced later. No variables, observers or
 * binding code are declared, so a subclass supplies the views and does all rebinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.app.business.view.circle.RCRelativeLayout;

/** The views that ItemEvvaNixBinding binds. */
public abstract class EvvaNixItemBaseBinding extends ViewDataBinding {
    public final ImageView itemBlindDateIvDating;
    public final ImageView itemBlindDateIvGuestAvatar;
    public final ImageView itemBlindDateIvRoomOwnAvatar;
    public final ImageView itemBlindDateIvSameSexGuestAvatar;
    public final LinearLayout itemBlindDateLinRoomType;
    /**
     * Declared as RCRelativeLayout, so the subclass must pass a view of that type here.
     */
    public final RCRelativeLayout itemBlindDateRelSameSexGuestAvatar;
    public final TextView itemBlindDateTvGuestInfo;
    public final TextView itemBlindDateTvGuestName;
    public final TextView itemBlindDateTvRoomOwnInfo;
    public final TextView itemBlindDateTvRoomType;
    public final RelativeLayout relTop;

    /**
     * Parameters follow field order. The four ImageViews and the four TextViews each share a type,
     * so a subclass that passes them out of order still compiles but shows content in the wrong
     * view.
     */
    protected EvvaNixItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView itemBlindDateIvDating,
            ImageView itemBlindDateIvGuestAvatar,
            ImageView itemBlindDateIvRoomOwnAvatar,
            ImageView itemBlindDateIvSameSexGuestAvatar,
            LinearLayout itemBlindDateLinRoomType,
            RCRelativeLayout itemBlindDateRelSameSexGuestAvatar,
            TextView itemBlindDateTvGuestInfo,
            TextView itemBlindDateTvGuestName,
            TextView itemBlindDateTvRoomOwnInfo,
            TextView itemBlindDateTvRoomType,
            RelativeLayout relTop) {
        super(bindingComponent, root, localFieldCount);
        this.itemBlindDateIvDating = itemBlindDateIvDating;
        this.itemBlindDateIvGuestAvatar = itemBlindDateIvGuestAvatar;
        this.itemBlindDateIvRoomOwnAvatar = itemBlindDateIvRoomOwnAvatar;
        this.itemBlindDateIvSameSexGuestAvatar = itemBlindDateIvSameSexGuestAvatar;
        this.itemBlindDateLinRoomType = itemBlindDateLinRoomType;
        this.itemBlindDateRelSameSexGuestAvatar = itemBlindDateRelSameSexGuestAvatar;
        this.itemBlindDateTvGuestInfo = itemBlindDateTvGuestInfo;
        this.itemBlindDateTvGuestName = itemBlindDateTvGuestName;
        this.itemBlindDateTvRoomOwnInfo = itemBlindDateTvRoomOwnInfo;
        this.itemBlindDateTvRoomType = itemBlindDateTvRoomType;
        this.relTop = relTop;
    }
}
