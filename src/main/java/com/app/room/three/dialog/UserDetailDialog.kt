/*
 * Shows a guest's profile in a dialog by handing userInfo and guestDetails to ProfileViewModel.
 * The caller must assign both fields after newInstance and before the view is inflated, because
 * bindProfile reads them only once. When the view model emits ButtonId.DEFAULT, the dialog shares
 * the user's QR code text and then opens another page.
 */
package com.app.room.three.dialog

import android.view.View
import com.app.business.user.QueryUserResponseBean
import com.app.room.GuestDetailsReplenishBean
import com.basic.dialog.BasicDialog
import com.blind.date.pan.xin.R
import app.common.ActivityNavigator
import databinding.DialogGuestDetalisBinding
import app.dialog2.DialogConfig
import app.spans.setOnClickBlock
import app.profile.ButtonId
import profile.ProfileShare
import app.profile.ProfileViewModel
import app.qrcode.UserInfoUtils

class UserDetailDialog : BasicDialog<DialogGuestDetalisBinding>() {

    private var viewModel: ProfileViewModel? = null

    var userInfo: QueryUserResponseBean? = null
    var guestDetails: GuestDetailsReplenishBean? = null

    companion object {
        /**
         * Creates a dialog with no data; the caller then sets userInfo and guestDetails on it.
         */
        fun newInstance(): UserDetailDialog {
            return UserDetailDialog()
        }
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)

        viewModel = bindViewModel(this, 22, ProfileViewModel::class.java)
        viewModel?.bindProfile(userInfo,guestDetails)

        viewModel?.navEvents?.observe(this) { buttonId ->
            when (buttonId) {
                ButtonId.DEFAULT -> {
                    // With no userInfo the event is ignored; other button ids are not handled
                    // here.
                    shareToWechat(userInfo ?: return@observe)
                }
            }
        }
        binding?.closeButton?.setOnClickBlock { this@UserDetailDialog.dismiss() }
    }

    private fun shareToWechat(bean: QueryUserResponseBean) {
        val contentDescription = UserInfoUtils.getQrcodeText(bean)
        ProfileShare.Builder()
                .apply { setText(contentDescription) }
                .build().share(requireActivity())
        ActivityNavigator.openPage(context, "VIEW_USER_WECHAT")
    }
    override fun createDialogStyle(): DialogConfig =
        DialogConfig.getDefaultConfig().copy(
                backgroundAlpha = 0.6f
        )

    override fun getLayoutId() = R.layout.dialog_guest_detalis
}
