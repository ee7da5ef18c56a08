package wechat

import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * 微信请求/回应的监听（分享、登录结果由微信回调）
 */
abstract class WeChatEventListener : IWXAPIEventHandler
