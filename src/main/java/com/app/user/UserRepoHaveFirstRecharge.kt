/*
 * Asks UserApi for first-recharge information, with no arguments or local processing.
 */
package com.app.user

import com.basic.network.NetworkResult

suspend fun UserRepo.haveFirstRecharge(): NetworkResult<HaveFirstRechargeBean> {
    return UserApi.instance.hasFirstRecharge()
}
