package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.app.user.blind_date.community.mine_posts.MinePostsVM;

/** The views and variable of layout activity_mine_posts. */
public abstract class MinePostsBinding extends ViewDataBinding {
    protected MinePostsVM viewModel;

    protected MinePostsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(MinePostsVM viewModel);

    public MinePostsVM getViewModel() {
        return viewModel;
    }
}
