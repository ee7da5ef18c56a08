/*
 * Returns UserApi's SMS login result after changing the caller's request bean in place.
 */
package com.app.user

import com.app.sdk.niu_data.NiuDataPlusHelper
import com.app.user.beans.LoginResponseBean
import com.app.user.beans.SMSLoginRequestBean
import com.basic.network.NetworkResult

/**
 * 先写入设备 ID 并签名，再调用短信验证码登录接口
 */
suspend fun userRepoSmsCodeLogin2(requestBean: SMSLoginRequestBean): NetworkResult<LoginResponseBean> {
    val helper = NiuDataPlusHelper.instance
    val deviceId = helper.getUUID()
    requestBean.device_id = deviceId
    // Must run after device_id is set, so getSignString sees the final field values.
    requestBean.sign = requestBean.getSignString()

    return UserApi.instance.smsLogin(requestBean)
}
