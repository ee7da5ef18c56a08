/*
 * Abstract data binding for one record row. It holds final references to eleven views, each
 * assigned once in the constructor, plus a viewModel of type EvvaNixRecordListVH. Subclasses store
 * the viewModel through the abstract setViewModel, and getViewModel returns whatever was last
 * stored. Before anything is stored it returns null.
 */
package com.app.room.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.app.room.blind_date_record.EvvaNixRecordListVH;

/** The views and variable of layout room_item_blind_date_record. */
public abstract class RoomItemBlindDateRecordBinding extends ViewDataBinding {
    public final ImageView arrowImage;
    public final ImageView badgeImage;
    public final FrameLayout centerContainer;
    public final View divider;
    public final TextView durationText;
    public final ImageView iconImage;
    public final FrameLayout leftContainer;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView userButton;
    /**
     * The field is protected so that the implementing subclass can write it inside setViewModel.
     * Other code reads it through getViewModel.
     */
    protected EvvaNixRecordListVH viewModel;

    protected RoomItemBlindDateRecordBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView arrowImage,
            ImageView badgeImage,
            FrameLayout centerContainer,
            View divider,
            TextView durationText,
            ImageView iconImage,
            FrameLayout leftContainer,
            TextView statusText,
            TextView subtitleText,
            TextView titleText,
            TextView userButton) {
        // The base ViewDataBinding takes the binding component, the root view and the number of
        // observed local fields. The view references are assigned only after that.
        super(bindingComponent, root, localFieldCount);
        this.arrowImage = arrowImage;
        this.badgeImage = badgeImage;
        this.centerContainer = centerContainer;
        this.divider = divider;
        this.durationText = durationText;
        this.iconImage = iconImage;
        this.leftContainer = leftContainer;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.userButton = userButton;
    }

    /**
     * This is abstract so the implementation can mark the binding dirty and request a rebind after
     * it stores the value.
     */
    public abstract void setViewModel(EvvaNixRecordListVH viewModel);

    public EvvaNixRecordListVH getViewModel() {
        return viewModel;
    }
}
