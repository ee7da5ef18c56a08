/*
 * Declares the base binding for a row with one text view and one CreateItem slot, which the Impl
 * subclass fills in setVariable and reads in executeBindings.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import nav.CreateItem;

/** The views and variable of layout item_community_create_posts: my post's re-publish row. */
public abstract class ItemCommunityCreatePostsBinding extends ViewDataBinding {
    public final TextView createText;
    /**
     * Null until setVariable runs; no getter or setter is declared in this class.
     */
    protected CreateItem item;

    protected ItemCommunityCreatePostsBinding(Object bindingComponent, View root, int localFieldCount, TextView createText) {
        super(bindingComponent, root, localFieldCount);
        this.createText = createText;
    }
}
