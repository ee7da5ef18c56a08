package com.app.user.wallet.pay

import app.base2.BaseMarker

/**
 * The channel (a PayChannel code), the third-party step reached (a ThirdPartyPayStep code), and an
 * optional amount.
 */
data class PayEvent(val payModel: Int, val payProgress: Int, val money: Number?) : BaseMarker
