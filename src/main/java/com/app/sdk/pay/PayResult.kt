/*
 * Records the outcome of one payment attempt for a type, mode and optional order id. cancel,
 * failure and success each clear all flags and the message through rest before setting their own,
 * so only the latest call's outcome holds, and each returns the same instance for chaining.
 */
package com.app.sdk.pay

import app.base2.BaseMarker
import app.placeholder.ActivityEvvaNixFinishBinding
import app.placeholder.PayModeText

class PayResult private constructor(
    val type: ActivityEvvaNixFinishBinding,
    val mode: PayModeText,
    val payOrderId: String? = null
) : BaseMarker {
    var success: Boolean = false
        private set
    var failure: Boolean = false
        private set
    var cancel: Boolean = false
        private set
    var msg: String? = null
        private set


    // Clears every outcome flag before a new one is set
    private fun rest() {
        success = false
        failure = false
        cancel = false
        msg = null
    }

    fun cancel(): PayResult {
        rest()
        cancel = true
        return this
    }

    /**
     * Only failure stores a message; cancel and success leave msg null.
     */
    fun failure(msg: String?): PayResult {
        rest()
        failure = true
        this.msg = msg
        return this
    }

    fun success(): PayResult {
        rest()
        success = true
        return this
    }

    override fun toString(): String {
        return "{type:${this.type} mode:${
            this.mode
        } payOrderId:$payOrderId success:$success failure:$failure cancel:$cancel}"
    }

    companion object {

    }

}
