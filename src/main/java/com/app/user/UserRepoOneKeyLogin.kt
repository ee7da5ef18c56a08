/*
 * Performs a quick login by stamping the request bean with the NiuDataPlusHelper UUID and sending
 * it to UserApi.quickLogin.
 */
package com.app.user

import com.app.sdk.niu_data.NiuDataPlusHelper
import com.app.user.beans.LoginResponseBean
import com.app.user.beans.QuickLoginRequestBean
import com.basic.network.NetworkResult

@Suppress("Unused")
suspend fun UserRepo.oneKeyLogin(
    quickLoginRequestBean: QuickLoginRequestBean,
): NetworkResult<LoginResponseBean> {
    val niuDataPlusDeviceId = NiuDataPlusHelper.instance.getUUID()
    // This writes into the caller's bean, so the caller sees the new device_id.
    quickLoginRequestBean.device_id = niuDataPlusDeviceId
    return UserApi.instance.quickLogin(quickLoginRequestBean)
}
