/*
 * Binds one row of a ranking list in a room dialog, with the row's position taken from
 * observableViewType. onBindFinished styles the rank number and badge for the first three
 * positions. It then fills in the profile text, avatar and gift value. When the view model is a
 * RoomTwoAVM, it also switches between the owner's and a viewer's gift views and sets up the
 * invite-to-mic button. That button calls countDown, which runs on the view model's scope and
 * locks the button for five seconds after each invite.
 */
package com.app.room.two.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.app.room.two.RoomTwoAVM
import com.app.room.two.RoomTwoUserBean
import com.app.sdk.bp.BPVideo
import com.basic.BaseViewModel
import com.basic.glide.GlideUtil
import com.basic.view.recycler_view.VHModel
import com.blind.date.pan.xin.R
import com.lorbevel.blind.date.databinding.AdapterRoomTwoRankDialogBinding
import app.common.HometownFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.basic.toast.DrawableUtils
import app.qrcode.UserInfoUtils
import app.spans.setOnClickBlock
import app.spans.toVisibility

/**
 * bean supplies every value shown in the row; viewModel is only used for room behaviour when it
 * can be cast to RoomTwoAVM.
 */
class RankDialogVH(viewModel: BaseViewModel, val bean: RoomTwoUserBean) : VHModel(viewModel) {

    @SuppressLint("SetTextI18n")
    override fun onBindFinished() {
        super.onBindFinished()

        (binding as? AdapterRoomTwoRankDialogBinding)?.let { itemBinding ->

            when (observableViewType.get()) {
                // observableViewType is the zero-based position, so 0 is first place; its
                // highlight colour and badge appear only when bean.isRecharge is true, otherwise
                // it gets the plain "#C6C4CC" grey like every row below third.
                0 -> {
                    if (bean.isRecharge) {
                        itemBinding.rankTv.setTextColor(Color.parseColor("#FFBA29"))
                        itemBinding.rankImg.setVisibility(View.VISIBLE)
                    } else {
                        itemBinding.rankTv.setTextColor(Color.parseColor("#C6C4CC"))
                        itemBinding.rankImg.setVisibility(View.INVISIBLE)
                    }
                    // The badge image is set even when it is INVISIBLE, so the view keeps its
                    // space in the layout.
                    itemBinding.rankImg.setImageResource(R.drawable.ic_room_two_rank1)
                }

                1 -> {
                    if (bean.isRecharge) {
                        itemBinding.rankTv.setTextColor(Color.parseColor("#BECDDF"))
                        itemBinding.rankImg.setVisibility(View.VISIBLE)
                    } else {
                        itemBinding.rankTv.setTextColor(Color.parseColor("#C6C4CC"))
                        itemBinding.rankImg.setVisibility(View.INVISIBLE)
                    }
                    itemBinding.rankImg.setImageResource(R.drawable.ic_room_two_rank2)
                }

                2 -> {
                    if (bean.isRecharge) {
                        itemBinding.rankTv.setTextColor(Color.parseColor("#EEB78E"))
                        itemBinding.rankImg.setVisibility(View.VISIBLE)
                    } else {
                        itemBinding.rankTv.setTextColor(Color.parseColor("#C6C4CC"))
                        itemBinding.rankImg.setVisibility(View.INVISIBLE)
                    }
                    itemBinding.rankImg.setImageResource(R.drawable.ic_room_two_rank3)
                }

                else -> {
                    // Positions 3 and up never show a badge and always use the plain grey.
                    itemBinding.rankTv.setTextColor(Color.parseColor("#C6C4CC"))
                    itemBinding.rankImg.setVisibility(View.INVISIBLE)
                }
            }

            // Turns the zero-based position into the displayed rank, e.g. view type 2 shows "3".
            itemBinding.rankTv.text = "${observableViewType.get() + 1}"

            itemBinding.vipImg.setVisibility(UserInfoUtils.isVipValid(bean).toVisibility())
            itemBinding.nickTv.text = bean.profile.nick

            itemBinding.ageTv.apply {
                text = "·${bean.profile.age}岁"
                val drawable = if (bean.profile.isMale) {
                    DrawableUtils.getDrawable(R.drawable.icon_video_call_item_label_gender_male)
                } else {
                    DrawableUtils.getDrawable(R.drawable.icon_video_call_item_label_gender_female)
                }
                // setCompoundDrawables draws a drawable only within its bounds, so the bounds must
                // be set from the drawable's minimum size or the gender icon would not appear.
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                setCompoundDrawables(drawable, null, null, null)
            }

            itemBinding.hometownTv.text = "老家${HometownFormatter.format(bean.profile.hometown)}"
            itemBinding.locationTv.text = "现居${bean.showLocation}"

            GlideUtil.loadImage(itemBinding.avatarImg, bean.profile.avatar.url)

            // A null gift_value gives null text, which leaves both fields empty.
            itemBinding.hostGiftValueTv.text = bean.gift_value?.toString()
            itemBinding.giftValueTv.text = bean.gift_value?.toString()

            (viewModel as? RoomTwoAVM)?.let { roomTwoVM ->
                if (roomTwoVM.dataVM.isOwner) {
                    // The owner sees the host gift icon, label and value, and the plain gift views
                    // are hidden; a viewer sees the reverse.
                    itemBinding.hostGiftIcon.setVisibility(View.VISIBLE)
                    itemBinding.hostGiftLabel.setVisibility(View.VISIBLE)
                    itemBinding.hostGiftValueTv.setVisibility(View.VISIBLE)

                    itemBinding.giftValueTv.setVisibility(View.GONE)
                    itemBinding.giftIcon.setVisibility(View.GONE)
                } else {
                    itemBinding.hostGiftIcon.setVisibility(View.GONE)
                    itemBinding.hostGiftLabel.setVisibility(View.GONE)
                    itemBinding.hostGiftValueTv.setVisibility(View.GONE)

                    itemBinding.giftValueTv.setVisibility(View.VISIBLE)
                    itemBinding.giftIcon.setVisibility(View.VISIBLE)
                }

                // Gift views, invite button and avatar click are set up only when the view model
                // is a RoomTwoAVM.
                initInviteMic(itemBinding.inviteMicTv, roomTwoVM)

                itemBinding.avatarImg.setOnClickBlock {
                    roomTwoVM.overlayVM.onUserClicked(bean)
                }
            }
        }
    }

    /**
     * Only the owner sees the button. A click sends the invite, starts the lock countdown and
     * records the click with the current user's id, or an empty id if there is none.
     */
    fun initInviteMic(inviteMicTv: TextView, roomTwoVM: RoomTwoAVM) {
        if (roomTwoVM.dataVM.isOwner) {
            inviteMicTv.setVisibility(true.toVisibility())
            inviteMicTv.setOnClickBlock {
                roomTwoVM.anchorActionVM.inviteOnMic(bean)
                countDown(inviteMicTv, roomTwoVM.viewModelScope)
                BPVideo.OnlineContributionTracker.trackInviteTalkClick(roomTwoVM.dataVM.getCurrentUser?._id ?: "")
            }
            //设置不活跃的时候是不可以点击的
            if (!bean.isUserInRoom) {
                // Applied after the click block is attached, so this greyed, non-clickable state
                // is the one that remains for users not in the room.
                inviteMicTv.setClickable(false)
                inviteMicTv.setTextColor(DrawableUtils.getColor(R.color.c_c6c4cc))
                inviteMicTv.setBackgroundResource(R.drawable.shape_c6c4cc_border_14_corners)
            }
        } else {
            inviteMicTv.setVisibility(false.toVisibility())
        }
    }

    /**
     * Starts at 5 and shows "已邀请5s", then counts down once per second to 1. One second after
     * showing 1s, it restores the "邀请上麦" text and purple style and cancels itself, about five
     * seconds in total.
     */
    @SuppressLint("SetTextI18n")
    fun countDown(inviteMicTv: TextView, scope: CoroutineScope) {
        //进来先改变按钮背景、可点、颜色
        inviteMicTv.setClickable(false)
        inviteMicTv.setTextColor(DrawableUtils.getColor(R.color.c_c6c4cc))
        inviteMicTv.setBackgroundResource(R.drawable.shape_c6c4cc_border_14_corners)
        var time = 5
        scope.launch {
            if (!isActive) return@launch
            inviteMicTv.setText("已邀请${time}s")
            delay(1000)
            while (true) {
                if (time == 1) {
                    //倒数结束，要改变按钮的文字、背景、可点、颜色
                    inviteMicTv.setText("邀请上麦")
                    inviteMicTv.setClickable(true)
                    inviteMicTv.setTextColor(DrawableUtils.getColor(R.color.c_7e47ff))
                    inviteMicTv.setBackgroundResource(R.drawable.shape_7e47ff_border_14_corners)
                    // cancel() stops this coroutine's own job; the isActive check below then
                    // returns before the restored text can be overwritten.
                    cancel()
                } else {
                    time--
                }
                if (!isActive) return@launch
                inviteMicTv.setText("已邀请${time}s")
                delay(1000)
            }
        }
    }

    /**
     * The row layout is bound without a data-binding variable, so every value is set by hand in
     * onBindFinished.
     */
    override fun getLayoutResId(): Int = R.layout.adapter_room_two_rank_dialog

    override fun getBindingVariableId(): Int? = null
}
