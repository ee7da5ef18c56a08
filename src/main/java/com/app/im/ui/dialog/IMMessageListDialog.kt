package com.app.im.ui.dialog

import android.view.View
import app.dialog2.DialogConfig
import com.basic.dialog.BasicDialog
import com.blind.date.pan.xin.R
import com.mitezo.blind.date.ui.fragment.im.CustomConversationListFragment
import databinding.ImMessageListDialogBinding

/** The chat list over a room: the messages tab's conversation list, in a dialog of its own. */
class IMMessageListDialog : BasicDialog<ImMessageListDialogBinding>() {

    override fun getLayoutId(): Int = R.layout.im_message_list_dialog

    override fun createDialogStyle(): DialogConfig =
        DialogConfig.getDefaultConfig().copy(backgroundAlpha = 0.5f)

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        childFragmentManager.beginTransaction()
            .replace(R.id.conversationListContainer, CustomConversationListFragment())
            .commitNowAllowingStateLoss()
    }
}
