package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.app.room.video_call.list.PrivacyVideoVH;

/** The views and variable of layout video_call_luck_recommend_vh. */
public abstract class VideoCallLuckRecommendVhBinding extends ViewDataBinding {
    protected PrivacyVideoVH viewModel;

    protected VideoCallLuckRecommendVhBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(PrivacyVideoVH viewModel);

    public PrivacyVideoVH getViewModel() {
        return viewModel;
    }
}
