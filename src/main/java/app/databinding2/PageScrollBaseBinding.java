/*
 * Holds an avatar ImageView and a page number TextView of one layout as final fields, set once by
 * a subclass constructor that has found them by id. Nothing here writes to them.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** The views of layout fragment_own, bound by PageScrollBinding. */
public abstract class PageScrollBaseBinding extends ViewDataBinding {
    public final ImageView ivAvatar;
    public final TextView ownTvPageNo;

    protected PageScrollBaseBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView ivAvatar,
            TextView ownTvPageNo) {
        super(bindingComponent, root, localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ownTvPageNo = ownTvPageNo;
    }
}
