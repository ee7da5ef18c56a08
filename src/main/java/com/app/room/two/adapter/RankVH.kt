/*
 * Binds one avatar entry of a compact room ranking, using observableViewType as its zero-based
 * position. The first three positions get their matching rank badge, shown only when
 * bean.isRecharge is true. Any other position has its badge hidden. When the view model is a
 * RoomTwoAVM, tapping the whole entry opens that user through the overlay view model.
 */
package com.app.room.two.adapter

import android.view.View
import com.app.room.two.RoomTwoAVM
import com.app.room.two.RoomTwoUserBean
import com.basic.BaseViewModel
import com.basic.glide.GlideUtil
import com.basic.view.recycler_view.VHModel
import com.blind.date.pan.xin.R
import com.lorbevel.blind.date.databinding.AdapterRoomTwoRankBinding
import app.spans.setOnClickBlock

class RankVH(viewModel: BaseViewModel, val bean: RoomTwoUserBean) : VHModel(viewModel) {

    override fun onBindFinished() {
        super.onBindFinished()

        (binding as? AdapterRoomTwoRankBinding)?.let { itemBinding ->

            GlideUtil.loadImage(itemBinding.avatarImg, bean.profile.avatar.url)

            // Each of the first three cases sets its badge image even when the badge is INVISIBLE,
            // so the view keeps its layout space.
            when (observableViewType.get()) {
                0 -> {
                    if (bean.isRecharge) {
                        itemBinding.badgeImage.setVisibility(View.VISIBLE)
                    } else {
                        itemBinding.badgeImage.setVisibility(View.INVISIBLE)
                    }
                    itemBinding.badgeImage.setImageResource(R.drawable.ic_room_two_rank1)
                }

                1 -> {
                    if (bean.isRecharge) {
                        itemBinding.badgeImage.setVisibility(View.VISIBLE)
                    } else {
                        itemBinding.badgeImage.setVisibility(View.INVISIBLE)
                    }
                    itemBinding.badgeImage.setImageResource(R.drawable.ic_room_two_rank2)
                }

                2 -> {
                    if (bean.isRecharge) {
                        itemBinding.badgeImage.setVisibility(View.VISIBLE)
                    } else {
                        itemBinding.badgeImage.setVisibility(View.INVISIBLE)
                    }
                    itemBinding.badgeImage.setImageResource(R.drawable.ic_room_two_rank3)
                }

                else -> {
                    // Positions 3 and up never show a badge, whatever the recharge state.
                    itemBinding.badgeImage.setVisibility(View.INVISIBLE)
                }
            }

            (viewModel as? RoomTwoAVM)?.let { roomTwoVM ->
                itemBinding.root.setOnClickBlock {
                    // The tap target is the whole row root, not just the avatar as in the dialog
                    // row.
                    roomTwoVM.overlayVM.onUserClicked(bean)
                }
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.adapter_room_two_rank

    override fun getBindingVariableId(): Int? = null
}
