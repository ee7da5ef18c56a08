package com.app.im

import com.app.business.im.IMModuleService
import com.app.im.ui.dialog.IMMessageListDialog
import com.basic.dialog.BasicDialog
import im.IMModuleHandle

/**
 * The IM module's service, made by the module loader from IMModuleService's annotation: unread
 * counts for the rooms' message buttons, and the chat list shown over a room.
 */
class IMModuleServiceImpl : IMModuleService {

    override fun getUnreadMessageCount(
        isSystem: Boolean,
        isChats: Boolean,
        isGroups: Boolean,
        callback: (Int) -> Unit
    ): IMModuleHandle = IMModuleHandle(isSystem, isChats, isGroups, callback)

    override fun getChatDialog(): BasicDialog<*> = IMMessageListDialog()
}
