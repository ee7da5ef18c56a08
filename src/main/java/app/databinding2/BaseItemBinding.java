/*
 * Keeps seven views of one layout, five text views, an avatar SuperImageView and an ImageView, as
 * public final fields that the constructor sets once after ViewDataBinding is initialised. It
 * declares no variables, setters or binding code, so a subclass must pass the views in and do all
 * rebinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.basic.view.SuperImageView;

/** The views that ItemUserCardBinding binds. */
public abstract class BaseItemBinding extends ViewDataBinding {
    public final TextView ageTv;
    public final TextView agreeTv;
    public final SuperImageView avatarImg;
    public final TextView homeTv;
    public final TextView nickTv;
    public final TextView placeTv;
    public final ImageView vipImg;

    protected BaseItemBinding(Object bindingComponent, View root, int localFieldCount,
            TextView ageTv,
            TextView agreeTv,
            SuperImageView avatarImg,
            TextView homeTv,
            TextView nickTv,
            TextView placeTv,
            ImageView vipImg) {
        super(bindingComponent, root, localFieldCount);
        this.ageTv = ageTv;
        this.agreeTv = agreeTv;
        this.avatarImg = avatarImg;
        this.homeTv = homeTv;
        this.nickTv = nickTv;
        this.placeTv = placeTv;
        this.vipImg = vipImg;
    }
}
