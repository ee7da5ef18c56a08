/*
 * Writes analytics events as "BuriedPoint" log lines through KLog. Login and register events log
 * synchronously on the caller's thread and swallow exceptions. Click, show, page start/end and
 * custom events go through launchInScope, which runs them in one shared background coroutine
 * scope. The object can also subscribe itself to the default EventBus to receive permission
 * events.
 */
package com.app.sdk.buried_point

import com.basic.event.EventGrantedPermission
import com.basic.util.KLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object BuriedPointHelper {

    /**
     * SupervisorJob keeps one failing block from cancelling the scope, so later events still
     * launch on the IO dispatcher.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())



    fun registerEventBus() {
        // EventBus throws if the same subscriber registers twice, so this guard makes repeated
        // calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Delivered on the main thread, and only after registerEventBus has run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventPermission(event: EventGrantedPermission) {
    }

    /**
     * A null map prints as "null" in the message.
     */
    fun logLogin(userId: String, map: HashMap<String, Any?>?) {
        try {

            KLog.logInfo(
                "BuriedPoint",
                "loginSuccess userId:" + userId + " |" + map,
            )
        } catch (e: java.lang.Exception) {
            // Failures while building or logging the message are printed and swallowed, so the
            // caller's login flow continues.
            e.printStackTrace()
        }
    }

    fun logRegister(userId: String, map: HashMap<String, Any?>?) {
        try {
            KLog.logInfo(
                "BuriedPoint",
                "registerSuccess userId:" + userId + " |" + map,
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Message is the data-class toString of the info, then "|", then the map, for example
     * "BuriedPointInfo(...)|{k=1}" or "...|null".
     */
    fun click(buriedPointInfo: BuriedPointInfo, map: Map<String, Any?>? = null) {
        launchInScope {
            KLog.logInfo(
                "BuriedPoint",
                "${buriedPointInfo}|${map}",
            )
        }
    }

    /**
     * 页面开始
     */
    fun pageStart(buriedPointInfo: BuriedPointInfo) {
        launchInScope {
            KLog.logInfo(
                "BuriedPoint",
                "${buriedPointInfo.toString()}",
            )
        }
    }

    /**
     * 页面结束
     */
    fun pageEnd(buriedPointInfo: BuriedPointInfo, map: MutableMap<String, Any?>? = null) {
        launchInScope {
            KLog.logInfo(
                "BuriedPoint",
                "$buriedPointInfo|${map}",
            )
        }
    }

    fun show(buriedPointInfo: BuriedPointInfo, map: Map<String, Any?>? = null) {
        launchInScope {
            KLog.logInfo(
                "BuriedPoint",
                "${buriedPointInfo}|${map}",
            )
        }
    }

    fun custom(buriedPointInfo: BuriedPointInfo, map: Map<String, Any?>? = null) {
        launchInScope {
            KLog.logInfo(
                "BuriedPoint",
                "$buriedPointInfo|${map}",
            )
        }
    }

    /**
     * 该回调会处于协程里
     */
    fun launchInScope(block: () -> Unit) {
        // Each call starts its own coroutine, so log lines from separate calls may appear out of
        // call order.
        scope.launch {
            block()
        }
    }

}
