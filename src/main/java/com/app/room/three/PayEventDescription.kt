/*
 * Builds a one-line summary of a payment event from the channel's display name, the amount and the
 * third-party payment step, joined with full-width commas.
 */
package com.app.room.three

import app.payment.PayChannel
import app.payment.ThirdPartyPayStep
import com.app.user.wallet.pay.PayEvent

/**
 * 支付事件描述
 */
class PayEventDescription(private val event: PayEvent) : () -> String {
    override fun invoke(): String {
        val payChannelName = PayChannel.displayName(event.payModel)
        // The amount goes into the text in its plain string form, with no formatting.
        val payFeeMsg = event.money
        val payProgressName = ThirdPartyPayStep.describe(event.payProgress)
        return "$payChannelName，支付金额$payFeeMsg，$payProgressName"
    }
}
