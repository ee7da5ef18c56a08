/*
 * Base binding for layout fragment_posts_first_step. It keeps the title, residence, subtitle and
 * next-button views that the generated subclass finds, each set once in the constructor. It also
 * holds the PublishPostsVM in a protected field, which the subclass's setVm assigns and getVm
 * returns.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.app.user.blind_date.community.mine_posts.PublishPostsVM;

/** The views of layout fragment_posts_first_step and its PublishPostsVM. */
public abstract class PostsFirstStepBinding extends ViewDataBinding {
    public final android.widget.TextView titleView;
    public final android.widget.TextView residenceView;
    public final android.widget.TextView subtitleView;
    public final android.view.View nextButton;
    /**
     * Written only by setVm, which also schedules a rebind.
     */
    protected PublishPostsVM mVm;

    protected PostsFirstStepBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView titleView, android.widget.TextView residenceView, android.widget.TextView subtitleView, android.view.View nextButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.residenceView = residenceView;
        this.subtitleView = subtitleView;
        this.nextButton = nextButton;
    }

    public abstract void setVm(PublishPostsVM vm);

    public PublishPostsVM getVm() {
        return mVm;
    }
}
