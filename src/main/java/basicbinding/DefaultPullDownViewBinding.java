/*
 * Typed holder for the arrow, progress bar, state text and update-time text views of layout
 * default_pull_down_view. The fields are final and set once through the protected constructor;
 * nothing in this binding writes to them, so callers update these views directly.
 */
package basicbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** The views of layout default_pull_down_view. */
public abstract class DefaultPullDownViewBinding extends ViewDataBinding {
    public final ImageView arrowImage;
    public final ProgressBar progressBar;
    public final TextView stateText;
    public final TextView updateTimeText;

    protected DefaultPullDownViewBinding(Object bindingComponent, View root, int localFieldCount,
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
