/*
 * Holds a payment-parameter response made of order and merchant details, the app-side signing
 * fields in appPayRequest, and a payment from PaymentTokenResponseBean. Every field is nullable
 * except totalAmount.
 */
package com.app.sdk.pay

import app.base2.BaseMarker
import com.google.gson.annotations.SerializedName

data class PayParamChinaUMSBean(
    val pay_response: Response?,
    val payment: PaymentTokenResponseBean.Payment?
) : BaseMarker {

    data class Response(
        val totalAmount: Double,
        val responseTimestamp: String?,
        val errCode: String?,
        val merName: String?,
        val mid: String?,
        val tid: String?,
        val merOrderId: String?,
        val targetSys: String?,
        val appPayRequest: PayRequest?
    ) : BaseMarker

    /**
     * package is a Kotlin keyword, so Gson's SerializedName maps that JSON key onto _package.
     */
    data class PayRequest(
        @SerializedName(value = "package")
        val _package: String?,
        val appid: String?,
        val sign: String?,
        val partnerid: String?,
        val prepayid: String?,
        val noncestr: String?,
        val timestamp: String?,
    ) : BaseMarker

}
