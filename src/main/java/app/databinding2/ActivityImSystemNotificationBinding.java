package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout simen_activity_im_system_notification. */
public abstract class ActivityImSystemNotificationBinding extends ViewDataBinding {
    public final View content;
    public final View extra;
    public final View localType;

    protected ActivityImSystemNotificationBinding(Object bindingComponent, View root, int localFieldCount,
            View content,
            View extra,
            View localType) {
        super(bindingComponent, root, localFieldCount);
        this.content = content;
        this.extra = extra;
        this.localType = localType;
    }
}
