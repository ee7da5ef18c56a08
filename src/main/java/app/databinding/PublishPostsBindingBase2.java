/*
 * Declares the thirteen views of the posts step screen as final public fields, plus a view model
 * slot. A subclass supplies the views to the constructor and implements setVm. getVm returns the
 * viewModel field, which is null until a subclass assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.app.user.blind_date.community.mine_posts.PublishPostsVM;

/** The views and variables that PublishPostsBinding6 binds (fragment_posts_male_third_step). */
public abstract class PublishPostsBindingBase2 extends ViewDataBinding {
    public final TextView incomeLabel;
    public final TextView carLabel;
    public final TextView houseLabel;
    public final RelativeLayout incomeLayout;
    public final RelativeLayout houseLayout;
    public final RelativeLayout photoLayout;
    public final RelativeLayout spouseAgeLayout;
    public final Space spaceView;
    public final TextView incomeText;
    public final TextView houseText;
    public final TextView carText;
    public final ImageView arrowImage;
    public final TextView confirmButton;
    /**
     * Protected so a subclass's setVm can assign it; getVm reads it directly.
     */
    protected PublishPostsVM viewModel;

    /**
     * The views arrive in this fixed order. Arguments passed in another order would put views into
     * the wrong fields with no error wherever the types match; for example, incomeLabel and
     * carLabel are both TextView.
     */
    protected PublishPostsBindingBase2(Object bindingComponent, View root, int localFieldCount,
            TextView incomeLabel,
            TextView carLabel,
            TextView houseLabel,
            RelativeLayout incomeLayout,
            RelativeLayout houseLayout,
            RelativeLayout photoLayout,
            RelativeLayout spouseAgeLayout,
            Space spaceView,
            TextView incomeText,
            TextView houseText,
            TextView carText,
            ImageView arrowImage,
            TextView confirmButton) {
        super(bindingComponent, root, localFieldCount);
        this.incomeLabel = incomeLabel;
        this.carLabel = carLabel;
        this.houseLabel = houseLabel;
        this.incomeLayout = incomeLayout;
        this.houseLayout = houseLayout;
        this.photoLayout = photoLayout;
        this.spouseAgeLayout = spouseAgeLayout;
        this.spaceView = spaceView;
        this.incomeText = incomeText;
        this.houseText = houseText;
        this.carText = carText;
        this.arrowImage = arrowImage;
        this.confirmButton = confirmButton;
    }

    /**
     * Subclasses define how the model is stored and bound; getVm sees only what they put in
     * viewModel.
     */
    public abstract void setVm(PublishPostsVM viewModel);

    public PublishPostsVM getVm() {
        return viewModel;
    }
}
