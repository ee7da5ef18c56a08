/*
 * Holds a root LinearLayout and the tag text view as final fields, set once by the subclass
 * constructor; there are no variables or binding code.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** The views that TagListBinding binds. */
public abstract class TagListBaseBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final TextView tagListText;

    protected TagListBaseBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout rootLayout,
            TextView tagListText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.tagListText = tagListText;
    }
}
