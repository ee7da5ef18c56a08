/*
 * Requests only RECORD_AUDIO, with factory-built prompts for sending voice messages.
 */
package com.app.business.permission

class RecordAudioPermission(
    useDesc: String,
    beDisableDesc: (permissionNames: List<String>) -> String,
) : DefaultPermissionStrategy(
    arrayOf(android.Manifest.permission.RECORD_AUDIO),
    useDesc,
    beDisableDesc,
) {
    companion object {
        fun createSendVoice(): RecordAudioPermission {
            return RecordAudioPermission(
                useDesc = "发送语音需要开启麦克风权限，以便进行语音聊天",
                beDisableDesc = {
                    "上麦需要开启麦克风权限，以便进行语音聊天。请在设置-应用-示例-权限中开启相关权限"
                })
        }
    }
}
