package com.app.user.beans

/**
 * The verifications a user has passed, one bit each of QueryUserResponseBean.identity.
 */
enum class IdentityType(val type: Int) {
    MOBILE(1),
    WECHAT(2),
    FACE(4),
    WECHATQRCODE(8)
}
