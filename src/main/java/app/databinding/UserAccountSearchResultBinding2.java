/*
 * Abstract binding base for a search result row with three avatar image views, an id layout, a
 * root layout, and name and id text views. It also has a public vh slot typed
 * UserAccountSearchResultVH. The constructor forwards the component, root and field count to
 * ViewDataBinding and keeps each view.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class UserAccountSearchResultBinding2 extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView avatarOne;
    @NonNull
    public final android.widget.ImageView avatarTwo;
    @NonNull
    public final android.widget.ImageView avatarThree;
    @NonNull
    public final android.widget.LinearLayout idLayout;
    /**
     * Typed as RCRelativeLayout rather than a platform layout class.
     */
    @NonNull
    public final com.app.business.view.circle.RCRelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView idText;
    // variables
    public com.app.user.account.ui.search.UserAccountSearchResultVH vh;

    /**
     * The three ImageView and two TextView parameters can be swapped without a compile error, so
     * their order must match this list.
     */
    public UserAccountSearchResultBinding2(@Nullable Object _bindingComponent, @NonNull android.view.View root, int localFieldCount
        , android.widget.ImageView avatarOne
        , android.widget.ImageView avatarTwo
        , android.widget.ImageView avatarThree
        , android.widget.LinearLayout idLayout
        , com.app.business.view.circle.RCRelativeLayout rootLayout
        , android.widget.TextView nameText
        , android.widget.TextView idText
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.avatarOne = avatarOne;
        this.avatarTwo = avatarTwo;
        this.avatarThree = avatarThree;
        this.idLayout = idLayout;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.idText = idText;
    }
}
