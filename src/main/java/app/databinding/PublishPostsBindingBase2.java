package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.app.user.blind_date.community.mine_posts.PublishPostsVM;

/** The views and variables that PublishPostsBinding6 binds. */
public abstract class PublishPostsBindingBase2 extends ViewDataBinding {
    public final TextView spouseAgeText;
    public final TextView carLabel;
    public final TextView houseLabel;
    public final RelativeLayout incomeLayout;
    public final RelativeLayout houseLayout;
    public final RelativeLayout carLayout;
    public final RelativeLayout spouseAgeLayout;
    public final Space spaceView;
    public final TextView incomeText;
    public final TextView houseText;
    public final TextView carText;
    public final ImageView incomeLabel;
    public final TextView arrowImage;
    protected PublishPostsVM viewModel;

    protected PublishPostsBindingBase2(Object bindingComponent, View root, int localFieldCount,
            TextView spouseAgeText,
            TextView carLabel,
            TextView houseLabel,
            RelativeLayout incomeLayout,
            RelativeLayout houseLayout,
            RelativeLayout carLayout,
            RelativeLayout spouseAgeLayout,
            Space spaceView,
            TextView incomeText,
            TextView houseText,
            TextView carText,
            ImageView incomeLabel,
            TextView arrowImage) {
        super(bindingComponent, root, localFieldCount);
        this.spouseAgeText = spouseAgeText;
        this.carLabel = carLabel;
        this.houseLabel = houseLabel;
        this.incomeLayout = incomeLayout;
        this.houseLayout = houseLayout;
        this.carLayout = carLayout;
        this.spouseAgeLayout = spouseAgeLayout;
        this.spaceView = spaceView;
        this.incomeText = incomeText;
        this.houseText = houseText;
        this.carText = carText;
        this.incomeLabel = incomeLabel;
        this.arrowImage = arrowImage;
    }

    public abstract void setVm(PublishPostsVM viewModel);

    public PublishPostsVM getVm() {
        return viewModel;
    }
}
