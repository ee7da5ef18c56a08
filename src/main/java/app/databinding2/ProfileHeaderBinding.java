/*
 * Abstract binding base for a layout with an AvatarDecorateView, four ImageViews, a LinearLayout,
 * six TextViews and a ConstraintLayout root. Each is a final field assigned once from the matching
 * constructor argument. Subclasses look the views up and pass them in with their local field
 * count, and nothing here binds data.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.user.view.AvatarDecorateView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {

    /**
     * The six TextView and four ImageView parameters are not grouped by role. A subclass that
     * passes them out of order still compiles but wires the wrong view to a field, so the argument
     * order must match the field names.
     */
    public ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,AvatarDecorateView avatarView, ImageView badgeImage,LinearLayout infoLayout,TextView nameText, TextView ageText, TextView cityText, TextView signText,
                                   TextView followText, TextView tagText, ImageView genderImage, ImageView levelImage,ImageView vipImage, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.badgeImage = badgeImage;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.ageText = ageText;
        this.cityText = cityText;
        this.signText = signText;
        this.followText = followText;
        this.tagText = tagText;
        this.genderImage = genderImage;
        this.levelImage = levelImage;
        this.vipImage = vipImage;
        this.rootLayout = rootLayout;
    }

    public final AvatarDecorateView avatarView;
    public final ImageView badgeImage;
    public final LinearLayout infoLayout;
    public final TextView nameText;
    public final TextView ageText;
    public final TextView cityText;
    public final TextView signText;
    public final TextView followText;
    public final TextView tagText;
    public final ImageView genderImage;
    public final ImageView levelImage;
    public final ImageView vipImage;
    public final ConstraintLayout rootLayout;
}
