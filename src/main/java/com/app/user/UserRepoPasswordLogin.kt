/*
 * Performs a password login by filling device_id and sign on the caller's bean, then posting it
 * through UserApi.
 */
package com.app.user

import com.app.sdk.niu_data.NiuDataPlusHelper
import com.app.user.beans.LoginResponseBean
import com.app.user.beans.PasswordLoginRequestBean
import com.basic.network.NetworkResult

suspend fun UserRepo.passwordLogin(requestBean: PasswordLoginRequestBean): NetworkResult<LoginResponseBean> {
    val niuDataPlusDeviceId: String = NiuDataPlusHelper.instance.getUUID()
    requestBean.device_id = niuDataPlusDeviceId
    // sign takes whatever signString yields at this point, which is after device_id has been
    // assigned.
    requestBean.sign = requestBean.signString
    return UserApi.instance.passwordLogin(requestBean)
}
