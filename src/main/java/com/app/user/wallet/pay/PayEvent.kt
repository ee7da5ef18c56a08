package com.app.user.wallet.pay

import app.base2.BaseMarker
import app.payment.PayChannel
import app.payment.ThirdPartyPayStep

/**
 * The channel, the third-party step reached, and an optional amount.
 */
data class PayEvent(val payModel: PayChannel, val payProgress: ThirdPartyPayStep, val money: Number?) : BaseMarker
