/*
 * Holds the views of one call-log row and its CallLogListVH row model. RoomItemCallLogBindingImpl
 * fills these fields from the inflated layout and implements setViewModel. Its executeBindings
 * then reads the model back through the protected viewModel field.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.app.room.call_log.CallLogListVH;

/** The views and variable of layout room_item_call_log. */
public abstract class RoomItemCallLogBinding extends ViewDataBinding {
    public final ImageView ivAvatar;
    public final View onMicIndicator;
    public final TextView onMicLabel;
    public final TextView tvNick;
    public final LinearLayout genderLayout;
    public final ImageView ivGender;
    public final TextView tvSignature;
    public final TextView tvCreatedAt;
    public final View statusIndicator;
    public final TextView tvDuration;
    public final TextView tvCall;
    /**
     * Only the subclass's setViewModel writes this field, so it is null until then, and
     * executeBindings binds nothing while it stays null.
     */
    protected CallLogListVH viewModel;

    /**
     * Each view argument is stored as is. The subclass passes the views found at slots 1 to 11 of
     * its id map, in the same order as these parameters.
     */
    protected RoomItemCallLogBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView ivAvatar, View onMicIndicator, TextView onMicLabel, TextView tvNick,
            LinearLayout genderLayout, ImageView ivGender, TextView tvSignature, TextView tvCreatedAt,
            View statusIndicator, TextView tvDuration, TextView tvCall) {
        super(bindingComponent, root, localFieldCount);
        this.ivAvatar = ivAvatar;
        this.onMicIndicator = onMicIndicator;
        this.onMicLabel = onMicLabel;
        this.tvNick = tvNick;
        this.genderLayout = genderLayout;
        this.ivGender = ivGender;
        this.tvSignature = tvSignature;
        this.tvCreatedAt = tvCreatedAt;
        this.statusIndicator = statusIndicator;
        this.tvDuration = tvDuration;
        this.tvCall = tvCall;
    }

    public abstract void setViewModel(CallLogListVH viewModel);

    public CallLogListVH getViewModel() {
        return viewModel;
    }
}
