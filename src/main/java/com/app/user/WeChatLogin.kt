/*
 * Stamps a WeChat login request with a device id and signature, then sends it.
 */
package com.app.user

import com.app.sdk.niu_data.NiuDataPlusHelper
import com.app.user.beans.WechatLoginRequestBean
import com.app.user.beans.WechatLoginResponseBean
import com.basic.network.NetworkResult

suspend fun weChatLogin(bean: WechatLoginRequestBean): NetworkResult<WechatLoginResponseBean> {
    val device_id = NiuDataPlusHelper.instance.getUUID()
    bean.device_id = device_id
    // The signature is computed after device_id is assigned on the bean.
    bean.sign = bean.getSignString()
    return UserApi.instance.wechatLogin(bean)
}
