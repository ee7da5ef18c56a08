/*
 * Declares the binding base for an intimacy list row. It exposes seven views as public final
 * fields, set once by the constructor from the subclass's view lookup, and holds the
 * IntimacyListVH the subclass binds. Callers can reach these views directly, and getViewModel
 * returns whatever setViewModel last stored.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views and variable of layout user_intimacy_list_vh. */
public abstract class UserIntimacyListVhBinding extends ViewDataBinding {
    public final android.widget.ImageView avatarImage;
    public final android.widget.TextView nicknameText;
    public final android.widget.TextView ageText;
    public final android.widget.TextView locationText;
    public final android.widget.TextView introductionText;
    public final android.widget.TextView levelText;
    public final android.widget.TextView intimacyText;
    /**
     * Null until the subclass's setViewModel stores one.
     */
    protected com.app.user.relation.ui.intimacy.list.IntimacyListVH viewModel;

    protected UserIntimacyListVhBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView avatarImage,
            android.widget.TextView nicknameText,
            android.widget.TextView ageText,
            android.widget.TextView locationText,
            android.widget.TextView introductionText,
            android.widget.TextView levelText,
            android.widget.TextView intimacyText) {
        // The seven views are assigned after the superclass constructor runs and never change
        // afterwards.
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.nicknameText = nicknameText;
        this.ageText = ageText;
        this.locationText = locationText;
        this.introductionText = introductionText;
        this.levelText = levelText;
        this.intimacyText = intimacyText;
    }

    public abstract void setViewModel(com.app.user.relation.ui.intimacy.list.IntimacyListVH viewModel);

    public com.app.user.relation.ui.intimacy.list.IntimacyListVH getViewModel() {
        return viewModel;
    }
}
