/*
 * Declares the typed view fields and the view-model slot that PostsFourthStepBindingImpl fills in.
 * Callers reach the layout's views through these fields and set the model through setVm, whose
 * implementation schedules the rebind.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.app.user.blind_date.community.mine_posts.PublishPostsVM;

/** The views of layout fragment_posts_fourth_step and its PublishPostsVM. */
public abstract class PostsFourthStepBinding extends ViewDataBinding {
    public final android.widget.TextView ageText;
    public final android.widget.TextView locationText;
    public final android.widget.TextView hometownText;
    public final android.view.View selectLayout;
    public final android.view.View nextButton;
    /**
     * Read by getVm and written by setVm in the subclass, so it stays null until a model is set.
     */
    protected PublishPostsVM mVm;

    protected PostsFourthStepBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView ageText, android.widget.TextView locationText, android.widget.TextView hometownText, android.view.View selectLayout, android.view.View nextButton) {
        super(bindingComponent, root, localFieldCount);
        this.ageText = ageText;
        this.locationText = locationText;
        this.hometownText = hometownText;
        this.selectLayout = selectLayout;
        this.nextButton = nextButton;
    }

    public abstract void setVm(PublishPostsVM vm);

    public PublishPostsVM getVm() {
        return mVm;
    }
}
