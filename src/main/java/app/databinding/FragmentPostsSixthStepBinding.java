/*
 * Declares the views that a subclass passes up after mapping the layout: a confirm view, a photo
 * frame, and three text views for the partner's drinking, height and smoking answers. The super
 * call only hands the root and the local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** The views of layout fragment_posts_female_sixth_step. */
public abstract class FragmentPostsSixthStepBinding extends ViewDataBinding {
    public final View confirmView;
    public final FrameLayout photoSelectLayout;
    public final TextView spouseDrinkingView;
    public final TextView spouseHeightView;
    public final TextView spouseSmokingView;

    protected FragmentPostsSixthStepBinding(Object bindingComponent, View root, int localFieldCount,
            View confirmView,
            FrameLayout photoSelectLayout,
            TextView spouseDrinkingView,
            TextView spouseHeightView,
            TextView spouseSmokingView) {
        // localFieldCount sizes the subclass's observable registrations;
        // FragmentPostsSixthStepBindingImpl passes 3.
        super(bindingComponent, root, localFieldCount);
        this.confirmView = confirmView;
        this.photoSelectLayout = photoSelectLayout;
        this.spouseDrinkingView = spouseDrinkingView;
        this.spouseHeightView = spouseHeightView;
        this.spouseSmokingView = spouseSmokingView;
    }
}
