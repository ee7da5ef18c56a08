/*
 * Empty callback for closeRoom when nothing needs to happen after closing.
 */
package com.app.room.three

// 视频错误：关闭房间后的空回调
val VideoErrorNoopAction: () -> Unit = object : () -> Unit {
    override fun invoke() {}
}
