/*
 * Builds a webpage share request for the WeChat SDK. The link gets the current user's visible_id
 * appended as a query parameter, and the title, description and thumbnail go into the media
 * message.
 */
package app.util;

import app.qrcode.UserInfoUtils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

public class WeChatShareHelper {
    public static SendMessageToWX.Req buildWebpageShareRequest(String shareType, String webpageUrl, String title, String description, Bitmap bitmap) {
        WXWebpageObject wXWebpageObject = new WXWebpageObject();
        if (!TextUtils.isEmpty(webpageUrl)) {
            // A link such as "page?a=1" becomes "page?a=1&visible_id=<id>", while "page" becomes
            // "page?visible_id=<id>". An empty or null link leaves webpageUrl unset.
            if (webpageUrl.contains("?")) {
                wXWebpageObject.webpageUrl = webpageUrl + "&visible_id=" + UserInfoUtils.getCurrentVisibleId();
            } else {
                wXWebpageObject.webpageUrl = webpageUrl + "?visible_id=" + UserInfoUtils.getCurrentVisibleId();
            }
        }
        WXMediaMessage wXMediaMessage = new WXMediaMessage(wXWebpageObject);
        wXMediaMessage.title = title;
        wXMediaMessage.description = description;
        wXMediaMessage.setThumbImage(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "SHARE_EG_INVITE";
        req.message = wXMediaMessage;
        // Only SHARE_TYPE_FRIEND_CIRCLE selects scene 1; any other value, including null, gives
        // scene 0.
        if ("SHARE_TYPE_FRIEND_CIRCLE".equals(shareType)) {
            req.scene = 1;
        } else {
            req.scene = 0;
        }
        return req;
    }
}
