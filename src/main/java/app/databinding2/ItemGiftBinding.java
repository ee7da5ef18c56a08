/*
 * Holds the five views of the chat gift message layout and inflates that layout through
 * DataBindingUtil, which returns the binding class generated for that layout id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.blind.date.pan.xin.R;

/** Binding of item_im_gift_message: the gift message in a chat. */
public abstract class ItemGiftBinding extends ViewDataBinding {
    public final TextView actionButton;
    public final TextView giftInfoText;
    public final ImageView ivGiftLeft;
    public final ImageView ivGiftRight;
    public final TextView sendToText;

    protected ItemGiftBinding(Object bindingComponent, View root, int localFieldCount,
            TextView actionButton, TextView giftInfoText, ImageView ivGiftLeft, ImageView ivGiftRight,
            TextView sendToText) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.giftInfoText = giftInfoText;
        this.ivGiftLeft = ivGiftLeft;
        this.ivGiftRight = ivGiftRight;
        this.sendToText = sendToText;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a container itself. With no parent, the layout's own top-level layout parameters are not
     * applied.
     */
    public static ItemGiftBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_im_gift_message, null, false);
    }
}
