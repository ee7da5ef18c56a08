package com.app.business.http

import com.app.business.BaseRequestBean

/**
 * The room type to switch to (public, private, exclusive).
 */
class TurnRoomTypeRequestBean : BaseRequestBean() {
    var type: Int = 0
}
