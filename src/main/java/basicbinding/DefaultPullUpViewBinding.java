/*
 * Typed holder for the arrow, progress bar, state text and update-time text views of layout
 * default_pull_up_view. Each final field is assigned once through the protected constructor, and
 * the binding sets no content, so callers drive these views themselves.
 */
package basicbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** The views of layout default_pull_up_view. */
public abstract class DefaultPullUpViewBinding extends ViewDataBinding {
    public final ImageView arrowImage;
    public final ProgressBar progressBar;
    public final TextView stateText;
    public final TextView updateTimeText;

    protected DefaultPullUpViewBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView arrowImage,
            ProgressBar progressBar,
            TextView stateText,
            TextView updateTimeText) {
        super(bindingComponent, root, localFieldCount);
        this.arrowImage = arrowImage;
        this.progressBar = progressBar;
        this.stateText = stateText;
        this.updateTimeText = updateTimeText;
    }
}
