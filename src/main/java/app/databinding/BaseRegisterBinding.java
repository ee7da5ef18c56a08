/*
 * Keeps the registration screen's views (its top layout, two images, the back button, the pager
 * and three step texts) plus the RegisterVM they show. A data-binding subclass implements
 * setViewModel to store the model in viewModel and rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.app.business.view.CustomNoTouchViewPager;
import com.app.user.account.ui.register.RegisterVM;

/** The views and variables of layout activity_register, bound by RegisterBinding. */
public abstract class BaseRegisterBinding extends ViewDataBinding {
    public final ConstraintLayout registerTopLayout;
    public final AppCompatImageView registerFirstImage;
    public final AppCompatImageView registerSecondImage;
    public final LinearLayout btnBack;
    public final CustomNoTouchViewPager viewPager;
    public final AppCompatTextView tvStep1;
    public final AppCompatTextView tvStep2;
    public final AppCompatTextView tvStep3;
    protected RegisterVM viewModel;

    protected BaseRegisterBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout registerTopLayout,
            AppCompatImageView registerFirstImage,
            AppCompatImageView registerSecondImage,
            LinearLayout btnBack,
            CustomNoTouchViewPager viewPager,
            AppCompatTextView tvStep1,
            AppCompatTextView tvStep2,
            AppCompatTextView tvStep3) {
        // The views arrive already found in the inflated layout, in the parameter order above, and
        // are stored as they are; a subclass that swaps two arguments swaps the fields.
        super(bindingComponent, root, localFieldCount);
        this.registerTopLayout = registerTopLayout;
        this.registerFirstImage = registerFirstImage;
        this.registerSecondImage = registerSecondImage;
        this.btnBack = btnBack;
        this.viewPager = viewPager;
        this.tvStep1 = tvStep1;
        this.tvStep2 = tvStep2;
        this.tvStep3 = tvStep3;
    }

    public abstract void setViewModel(RegisterVM viewModel);

    /**
     * Returns the model last passed to setViewModel, or null before the first call.
     */
    public RegisterVM getViewModel() {
        return viewModel;
    }
}
