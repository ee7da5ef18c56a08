/*
 * Declares the IM module's services: an unread-message count filtered by the system, chat and
 * group flags and delivered through a callback, plus a chat dialog. The annotated implementation
 * is fetched once through the lazy companion.
 */
package com.app.business.im

import im.IMModuleHandle
import app.module.ModuleAnnotation
import com.basic.ModuleService
import com.basic.dialog.BasicDialog

/**
 * IM模块服务接口
 */
@ModuleAnnotation(moduleClassName = "com.app.im.IMModuleServiceImpl")
interface IMModuleService : ModuleService {

    // 获取未读消息
    fun getUnreadMessageCount(
        isSystem: Boolean = true,
        isChats: Boolean = true,
        isGroups: Boolean = true,
        callback: (Int) -> Unit = {}
    ): IMModuleHandle

    // 获取ChatDialog
    fun getChatDialog(): BasicDialog<*>

    companion object {
        private val lazyInstance = lazy {
            ModuleService.getInstanceByAnnotation(IMModuleService::class)
        }

        // The lookup happens on the first call and is reused afterwards.
        fun getInstance() = lazyInstance.value
    }
}
