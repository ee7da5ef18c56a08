/*
 * Subclasses handle requests and responses; onFailure is already an empty override.
 */
package wechat

import callback.WxApiCallback

/**
 * 微信请求/回应的监听（分享、登录结果由微信回调）；失败默认不处理
 */
abstract class WeChatEventListener : WxApiCallback {
    override fun onFailure(errCode: Int, errStr: String?) {
    }
}
