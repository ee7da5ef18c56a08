/*
 * Declares the six views of a gift panel item as final fields, set once at construction. The
 * DynamicGiftVH variable has no setter or getter here, so only a subclass can assign or read it.
 */
package com.app.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** The views of layout item_dialog_dynamic_gift_panel, bound by DynamicGiftBinding. */
public abstract class ItemDialogDynamicGiftPanelBinding extends ViewDataBinding {
    /**
     * Protected, and null until a subclass assigns it.
     */
    protected com.app.user.dynamic.ui.gift.DynamicGiftVH viewHolder;
    public final ConstraintLayout selectedMark;
    public final ImageView giftImage;
    public final TextView coinText;
    public final TextView giftBadge;
    public final TextView nameText;
    public final ImageView giftIcon;

    protected ItemDialogDynamicGiftPanelBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout selectedMark,
            ImageView giftImage,
            TextView coinText,
            TextView giftBadge,
            TextView nameText,
            ImageView giftIcon) {
        super(bindingComponent, root, localFieldCount);
        this.selectedMark = selectedMark;
        this.giftImage = giftImage;
        this.coinText = coinText;
        this.giftBadge = giftBadge;
        this.nameText = nameText;
        this.giftIcon = giftIcon;
    }
}
