/*
 * Defines the permission strategy for video and voice chat, which requests the microphone and the
 * camera and can only be built through the factory with fixed texts.
 */
package com.app.business.permission

import android.Manifest

/**
 * 权限策略：视频聊天语音聊天
 */
class VideoChatPermission private constructor(
    useDesc: String,
    beDisableDesc: (List<String>) -> String,
) : DefaultPermissionStrategy(
    permissionNames = arrayOf(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.CAMERA
    ),
    useDesc = useDesc,
    beDisableDesc = beDisableDesc
) {
    companion object {
        fun createVideoChat(): VideoChatPermission {
            // The denial text ignores the list of denied permissions and is always the same
            // settings hint.
            return VideoChatPermission(
                useDesc = "视频聊天需要开启相机和麦克风权限，以便进行语音和视频通话。",
                beDisableDesc = {
                    "视频聊天需要开启相机和麦克风权限，以便进行语音和视频通话。请在设置-应用-示例应用-权限中开启相关权限"
                }
            )
        }
    }
}
