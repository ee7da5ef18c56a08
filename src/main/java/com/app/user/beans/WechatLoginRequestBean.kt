package com.app.user.beans

import com.app.business.BaseRequestBean

/**
 * WeChat login: the code the WeChat SDK hands back.
 */
class WechatLoginRequestBean : BaseRequestBean() {
    var code: String? = null
    var device_id: String? = null
    var sign: String? = null
}
