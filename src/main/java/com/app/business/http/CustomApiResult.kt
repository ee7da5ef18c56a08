package com.app.business.http

import app.base2.BaseMarker
import com.google.gson.annotations.SerializedName

/**
 * The server's answer envelope as the HttpClient requests read it: code 0 is success, message
 * tells why not, data holds the payload.
 */
class CustomApiResult<T> : BaseMarker {
    var code: Int = 0

    @SerializedName(value = "message", alternate = ["error", "error_message"])
    var message: String? = null

    var data: T? = null

    fun isSuccess(): Boolean = code == 0
}
