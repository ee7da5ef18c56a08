/*
 * Posts a REFRESH_USER_INFO message on the default EventBus; nothing is awaited or returned.
 */
package com.app.user

import app.basic.event.EventBusMessage
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.userRepoRefreshUserInfo31() {
    EventBus.getDefault().post(EventBusMessage<Any>("REFRESH_USER_INFO"))
}
