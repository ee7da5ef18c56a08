/*
 * Holds the five id-named views of the fifth-step form for typed access. The implementation class
 * maps them from the inflated layout and passes them to this constructor, which keeps them in
 * public final fields that fragment code can reach directly.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** The views of layout fragment_posts_female_fifth_step. */
public abstract class FragmentPostsFemaleFifthStepBinding extends ViewDataBinding {
    public final FrameLayout backLayout;
    public final TextView nextButton;
    public final TextView tvCarTitle;
    public final TextView tvHouseTitle;
    public final TextView tvIncomeTitle;

    /**
     * localFieldCount is the number of observables the subclass watches; it goes straight to
     * ViewDataBinding.
     */
    protected FragmentPostsFemaleFifthStepBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout backLayout,
            TextView nextButton,
            TextView tvCarTitle,
            TextView tvHouseTitle,
            TextView tvIncomeTitle) {
        super(bindingComponent, root, localFieldCount);
        this.backLayout = backLayout;
        this.nextButton = nextButton;
        this.tvCarTitle = tvCarTitle;
        this.tvHouseTitle = tvHouseTitle;
        this.tvIncomeTitle = tvIncomeTitle;
    }
}
