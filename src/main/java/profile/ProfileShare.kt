/*
 * Builds a WeChat text message from the text set on its builder and sends it to a chat session
 * through the shared WeChat manager. The builder only holds the text until build.
 */
package profile

import android.app.Activity
import com.mitezo.blind.date.wxapi.WeChatLoginManager
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject

/** Shares a user's card text (the text of their QR code) to a WeChat chat. */
class ProfileShare private constructor(private val text: String?) {

    fun share(activity: Activity) {
        val message = WXMediaMessage(WXTextObject(text)).apply { description = text }
        val req = SendMessageToWX.Req().apply {
            // The current time in milliseconds makes the transaction tag differ from one send to
            // the next.
            transaction = "text" + System.currentTimeMillis()
            this.message = message
            scene = SendMessageToWX.Req.WXSceneSession
        }
        WeChatLoginManager.getInstance(activity).sendRequest(req, null)
    }

    class Builder {
        private var text: String? = null

        fun setText(text: String?) {
            this.text = text
        }

        fun build() = ProfileShare(text)
    }
}
