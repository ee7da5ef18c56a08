/*
 * Holds a close button and a list from the inflated layout, together with a PrivacyVideoVM. A
 * subclass implements setViewModel, and getViewModel returns the stored model.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.app.room.video_call.list.PrivacyVideoVM;

/** The views and variable of layout video_call_luck_privacy_activity. */
public abstract class VideoCallLuckPrivacyActivityBinding extends ViewDataBinding {
    public final TextView closeButton;
    public final RecyclerView recyclerView;
    /**
     * Null until the subclass's setViewModel assigns it, so getViewModel can return null before
     * then.
     */
    protected PrivacyVideoVM viewModel;

    protected VideoCallLuckPrivacyActivityBinding(Object bindingComponent, View root, int localFieldCount,
            TextView closeButton,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(PrivacyVideoVM viewModel);

    public PrivacyVideoVM getViewModel() {
        return viewModel;
    }
}
