/*
 * Base type for the video_call_luck_recommend_vh binding. It keeps the ten views that the subclass
 * constructor hands over in final fields and holds a PrivacyVideoVH slot. The subclass setter
 * writes the slot, and getViewModel returns it, which is null before any set.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.app.room.video_call.list.PrivacyVideoVH;

/** The views and variable of layout video_call_luck_recommend_vh. */
public abstract class VideoCallLuckRecommendVhBinding extends ViewDataBinding {
    public final ImageView avatarImage;
    public final View availableView;
    public final ImageView micIcon;
    public final TextView nickText;
    public final ImageView faceIcon;
    public final TextView ageText;
    public final TextView hometownText;
    public final TextView locationText;
    public final TextView coinText;
    public final TextView callButton;
    protected PrivacyVideoVH viewModel;

    /**
     * The views arrive in layout-slot order 1 to 10, taken by the subclass from the array that
     * mapBindings fills.
     */
    protected VideoCallLuckRecommendVhBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView avatarImage, View availableView, ImageView micIcon, TextView nickText,
            ImageView faceIcon, TextView ageText, TextView hometownText, TextView locationText,
            TextView coinText, TextView callButton) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.availableView = availableView;
        this.micIcon = micIcon;
        this.nickText = nickText;
        this.faceIcon = faceIcon;
        this.ageText = ageText;
        this.hometownText = hometownText;
        this.locationText = locationText;
        this.coinText = coinText;
        this.callButton = callButton;
    }

    /**
     * Implementations store the model and request a rebind.
     */
    public abstract void setViewModel(PrivacyVideoVH viewModel);

    public PrivacyVideoVH getViewModel() {
        return viewModel;
    }
}
