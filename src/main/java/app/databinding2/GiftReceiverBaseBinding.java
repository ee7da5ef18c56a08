/*
 * Abstract binding that holds eight views of a gift-receiver item and a receiver bean, and
 * declares setReceiver for subclasses to implement; it has no dirty flags or binding logic of its
 * own.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.room.bean.DialogGiftReceiverAdapterBean;

public abstract class GiftReceiverBaseBinding extends ViewDataBinding {

    public final FrameLayout layoutBottom;

    public final FrameLayout layoutTop;

    public final ImageView avatarView;

    public final ImageView badgeView;

    public final TextView countView;

    public final TextView messageView;

    public final TextView nameView;

    public final TextView timeView;

    /**
     * Not final, and the constructor leaves it null.
     */
    public DialogGiftReceiverAdapterBean receiver;

    /**
     * Parameters arrive in a different order than the fields are declared (layoutTop before
     * layoutBottom, nameView before countView), so each one is assigned by name.
     */
    public GiftReceiverBaseBinding(Object bindingComponent,
                                      View root, int localFieldCount,
                                      FrameLayout layoutTop, FrameLayout layoutBottom,
                                      ImageView avatarView, ImageView badgeView, TextView nameView,
                                      TextView countView, TextView timeView, TextView messageView) {
        super(bindingComponent, root, localFieldCount);
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.avatarView = avatarView;
        this.badgeView = badgeView;
        this.nameView = nameView;
        this.countView = countView;
        this.timeView = timeView;
        this.messageView = messageView;
    }

    public abstract void setReceiver(DialogGiftReceiverAdapterBean receiver);

}
