/*
 * Exposes the fourteen text and image views of a rank dialog item as public fields and keeps the
 * RankDialogVH set on it. The constructor only stores the views it is given. The subclass supplies
 * setViewModel, which writes viewModel and requests a rebind.
 */
package com.lorbevel.blind.date.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.app.room.two.adapter.RankDialogVH;

/** The views and variable of layout adapter_room_two_rank_dialog. */
public abstract class AdapterRoomTwoRankDialogBinding extends ViewDataBinding {
    public final TextView ageTv;
    public final ImageView avatarImg;
    public final ImageView giftIcon;
    public final TextView giftValueTv;
    public final TextView hometownTv;
    public final ImageView hostGiftIcon;
    public final TextView hostGiftLabel;
    public final TextView hostGiftValueTv;
    public final TextView inviteMicTv;
    public final TextView locationTv;
    public final TextView nickTv;
    public final ImageView rankImg;
    public final TextView rankTv;
    public final ImageView vipImg;
    /**
     * Null until setViewModel runs; getViewModel reads it back without any rebinding.
     */
    protected RankDialogVH viewModel;

    /**
     * The views come in alphabetical order of id, matching the slots 1 to 14 the subclass reads
     * from its bindings array.
     */
    protected AdapterRoomTwoRankDialogBinding(Object bindingComponent, View root, int localFieldCount,
            TextView ageTv,
            ImageView avatarImg,
            ImageView giftIcon,
            TextView giftValueTv,
            TextView hometownTv,
            ImageView hostGiftIcon,
            TextView hostGiftLabel,
            TextView hostGiftValueTv,
            TextView inviteMicTv,
            TextView locationTv,
            TextView nickTv,
            ImageView rankImg,
            TextView rankTv,
            ImageView vipImg) {
        // The subclass passes 0 observable fields, so no field change can trigger a rebind.
        super(bindingComponent, root, localFieldCount);
        this.ageTv = ageTv;
        this.avatarImg = avatarImg;
        this.giftIcon = giftIcon;
        this.giftValueTv = giftValueTv;
        this.hometownTv = hometownTv;
        this.hostGiftIcon = hostGiftIcon;
        this.hostGiftLabel = hostGiftLabel;
        this.hostGiftValueTv = hostGiftValueTv;
        this.inviteMicTv = inviteMicTv;
        this.locationTv = locationTv;
        this.nickTv = nickTv;
        this.rankImg = rankImg;
        this.rankTv = rankTv;
        this.vipImg = vipImg;
    }

    public abstract void setViewModel(RankDialogVH viewModel);

    public RankDialogVH getViewModel() {
        return viewModel;
    }
}
