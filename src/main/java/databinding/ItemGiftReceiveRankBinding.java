/*
 * Declares the base binding for a rank row, holding seven child views as public final fields that
 * the constructor sets once.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** The views of layout item_gift_receive_rank. */
public abstract class ItemGiftReceiveRankBinding extends ViewDataBinding {
    public final android.widget.ImageView avatar;
    public final TextView costText;
    public final View genderBackground;
    public final ImageView genderIcon;
    public final TextView nickname;
    public final TextView summary;
    public final View divider;

    /**
     * Parameters follow the field order; the Impl subclass passes binding slots 1 to 7 in this
     * order, so reordering parameters means reordering those casts too.
     */
    protected ItemGiftReceiveRankBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView avatar,
            TextView costText,
            View genderBackground,
            ImageView genderIcon,
            TextView nickname,
            TextView summary,
            View divider) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.costText = costText;
        this.genderBackground = genderBackground;
        this.genderIcon = genderIcon;
        this.nickname = nickname;
        this.summary = summary;
        this.divider = divider;
    }
}
