/*
 * Holds a LottieAnimationView and two text views as public final fields, and keeps a
 * RoomListTitleVM in a protected field. setViewModel is left to subclasses. getViewModel only
 * returns the field, which stays null until something assigns it.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import evvanix.room.list.RoomListTitleVM;

/** The views and variables of layout blind_date_list_title_vh, bound by VoiceTitleBinding. */
public abstract class EvvaNixListTitleVhBinding extends ViewDataBinding {
    public final LottieAnimationView lottieVoice;
    public final TextView tvEvvaNixTitle;
    public final TextView titleView;
    protected RoomListTitleVM viewModel;

    protected EvvaNixListTitleVhBinding(Object bindingComponent, View root, int localFieldCount,
            LottieAnimationView lottieVoice,
            TextView tvEvvaNixTitle,
            TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.lottieVoice = lottieVoice;
        this.tvEvvaNixTitle = tvEvvaNixTitle;
        this.titleView = titleView;
    }

    public abstract void setViewModel(RoomListTitleVM viewModel);

    public RoomListTitleVM getViewModel() {
        return viewModel;
    }
}
