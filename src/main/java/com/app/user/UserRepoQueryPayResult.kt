/*
 * Looks up payment details for a single payment id through UserApi.getPaymentDetail.
 */
package com.app.user

import com.app.user.beans.PaymentsResponseBean
import com.basic.network.NetworkResult

@Suppress("Unused")
suspend fun UserRepo.queryPayResult(paymentId: String): NetworkResult<PaymentsResponseBean> {
    return UserApi.instance.getPaymentDetail(paymentId)
}
