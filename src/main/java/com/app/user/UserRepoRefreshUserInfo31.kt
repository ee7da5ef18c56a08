package com.app.user

import app.basic.event.EventBusMessage
import eventbus.EventBus
import kotlinx.coroutines.CoroutineScope

/**
 * Only posts the event. The refresh happens in subscribers, which must match the
 * "REFRESH_USER_INFO" tag exactly.
 */
suspend fun CoroutineScope.userRepoRefreshUserInfo31() {
    EventBus.instance().post(EventBusMessage("REFRESH_USER_INFO"))
}
