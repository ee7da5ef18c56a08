/*
 * Declares the typed handle for the posts second-step layout, with its eight id views held as
 * final fields. These are a cover frame, two views named femaleOnly and maleOnly, four answer
 * texts and a submit button. The Impl subclass supplies them from slots 1 to 8 and binds the
 * answers and row taps to PublishPostsVM.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** The views of layout fragment_posts_second_step. */
public abstract class SendGiftBaseBinding extends ViewDataBinding {
    public final FrameLayout coverLayout;
    /**
     * Typed only as View, as is maleOnly, so callers can set visibility but need a cast for
     * anything specific to the view's class.
     */
    public final View femaleOnly;
    public final TextView heightText;
    public final TextView jobText;
    public final View maleOnly;
    public final TextView marriageText;
    public final TextView personalityText;
    public final TextView submitButton;

    protected SendGiftBaseBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout coverLayout,
            View femaleOnly,
            TextView heightText,
            TextView jobText,
            View maleOnly,
            TextView marriageText,
            TextView personalityText,
            TextView submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.coverLayout = coverLayout;
        this.femaleOnly = femaleOnly;
        this.heightText = heightText;
        this.jobText = jobText;
        this.maleOnly = maleOnly;
        this.marriageText = marriageText;
        this.personalityText = personalityText;
        this.submitButton = submitButton;
    }
}
