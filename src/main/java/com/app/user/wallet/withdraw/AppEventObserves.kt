package com.app.user.wallet.withdraw

import app.basic.event.EventBusMessage
import org.greenrobot.eventbus.EventBus

/**
 * App-wide notices of the wallet: after a withdrawal the screens that show the income balance
 * reload the user (the app's "REFRESH_USER_INFO" message).
 */
object AppEventObserves {
    fun withdrawRefresh() {
        EventBus.getDefault().post(EventBusMessage<Any>("REFRESH_USER_INFO"))
    }
}
