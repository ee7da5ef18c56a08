/*
 * Holds the two image views of a rank item and the RankVH set on it; the subclass's setViewModel
 * stores the model and requests a rebind.
 */
package com.lorbevel.blind.date.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import com.app.room.two.adapter.RankVH;

/** The views and variable of layout adapter_room_two_rank. */
public abstract class AdapterRoomTwoRankBinding extends ViewDataBinding {
    public final ImageView avatarImg;
    public final ImageView badgeImage;
    /**
     * Written only by setViewModel; getViewModel returns null until then.
     */
    protected RankVH viewModel;

    protected AdapterRoomTwoRankBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView avatarImg,
            ImageView badgeImage) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImg = avatarImg;
        this.badgeImage = badgeImage;
    }

    public abstract void setViewModel(RankVH viewModel);

    public RankVH getViewModel() {
        return viewModel;
    }
}
