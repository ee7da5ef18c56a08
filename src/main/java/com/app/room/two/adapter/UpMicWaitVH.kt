/*
 * Binds one row in the list of users waiting to go on mic. It fills in the VIP badge, nickname,
 * age with a gender icon, hometown and current location, and loads the avatar from the bound user.
 * Click handling is wired only when the owning view model is a RoomTwoAVM. The avatar then opens
 * the user through its overlay view model. The action button either turns grey or calls
 * onAgreeClickListener with this row's user, depending on whether the owner is on mic.
 */
package com.app.room.two.adapter

import android.annotation.SuppressLint
import app.basic.toast.DrawableUtils
import com.app.business.user.QueryUserResponseBean
import com.app.room.two.RoomTwoAVM
import com.basic.BaseViewModel
import com.basic.glide.GlideUtil
import com.basic.view.recycler_view.VHModel
import com.blind.date.pan.xin.R
import databinding.AdapterRoomTwoUpMicWaitBinding
import app.spans.setOnClickBlock
import app.spans.toVisibility
import app.common.HometownFormatter
import app.qrcode.UserInfoUtils

class UpMicWaitVH(viewModel: BaseViewModel, val bean: QueryUserResponseBean, val onAgreeClickListener: (QueryUserResponseBean) -> Unit) : VHModel(viewModel) {
    override fun getLayoutResId(): Int = R.layout.adapter_room_two_up_mic_wait

    override fun getBindingVariableId(): Int? = null

    @SuppressLint("SetTextI18n")
    override fun onBindFinished() {
        super.onBindFinished()
        // If the binding is not this generated type, the row is left unfilled and no clicks are
        // wired.
        val binding = binding as? AdapterRoomTwoUpMicWaitBinding ?: return
        binding.vipBadge.visibility = UserInfoUtils.isVipValid(bean).toVisibility()
        binding.nickText.text = bean.profile.nick
        binding.ageText.text = "·${bean.profile.age}岁"
        val drawableStart = if (bean.profile.isMale) {
            DrawableUtils.getDrawable(R.drawable.icon_video_call_item_label_gender_male)
        } else {
            DrawableUtils.getDrawable(R.drawable.icon_video_call_item_label_gender_female)
        }
        // setCompoundDrawables draws a drawable only within bounds it already has, so the icon
        // gets its intrinsic minimum size here before it is attached.
        drawableStart?.setBounds(0, 0, drawableStart.minimumWidth, drawableStart.minimumHeight)
        binding.ageText.setCompoundDrawables(drawableStart, null, null, null)
        binding.hometownText.text = "老家${HometownFormatter.format(bean.profile.hometown)}"
        binding.locationText.text = "现居${bean.showLocation}"
        GlideUtil.loadImage(binding.avatarImg, bean.profile.avatar.url)
        (viewModel as? RoomTwoAVM)?.let { avm ->
            binding.avatarImg.setOnClickBlock { avm.overlayVM.onUserClicked(bean) }
            // While the owner is on mic, the button is restyled grey and no click block is
            // attached to it in this bind.
            if (avm.dataVM.isOwnerOnMic) {
                binding.actionButton.setBackgroundResource(R.drawable.shape_c6c4cc_border_14_corners)
                binding.actionButton.setTextColor(DrawableUtils.getColor(R.color.c_c6c4cc))
            } else {
                binding.actionButton.setOnClickBlock { onAgreeClickListener(bean) }
            }
        }
    }
}
