/*
 * Maps photo, video and audio messages to bracketed labels, else content.
 */
package app.chat.message

import com.meiqia.core.bean.MQMessage

fun MQMessage.previewText(): String{
    return when (content_type) {
        "photo" -> "[图片]"
        "video" -> "[视频]"
        "audio" -> "[语音]"
        else -> content
    }
}
