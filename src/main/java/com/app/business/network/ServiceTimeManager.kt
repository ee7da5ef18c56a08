/*
 * Keeps an offset between a server-supplied timestamp and the device's elapsed-realtime clock, so
 * callers can read an estimated server time without a network call. updateServiceTime stores the
 * offset, and both getters add it to the current elapsed realtime. When the object is first
 * accessed, it registers a page-state listener. On each foreground event, that listener calls
 * requestServiceDiff, which launches checkUpdate on the main dispatcher.
 */
package com.app.business.network

import android.app.Activity
import android.os.SystemClock
import com.app.business.app.APPModuleService
import com.basic.PageManager
import com.basic.util.KLog
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object ServiceTimeManager {
    // Offset between the server time and SystemClock.elapsedRealtime()
    var serviceDiff = 0L
        private set

    /**
     * SupervisorJob keeps one failed launch from cancelling later requestServiceDiff launches.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    @JvmStatic
    fun getServiceTimeMillis(): Long {
        return SystemClock.elapsedRealtime() + serviceDiff
    }

    @JvmStatic
    fun getServiceDate(): Date {
        return Date(SystemClock.elapsedRealtime() + serviceDiff)
    }

    fun requestServiceDiff() {
        scope.launch {
            APPModuleService.getInstance().checkUpdate()
        }
    }

    fun updateServiceTime(serviceTime: String?) {
        val curTime = SystemClock.elapsedRealtime()
        // If serviceTime is null or not numeric, it falls back to curTime, so the offset becomes
        // 0. For example, "5000" read at curTime 2000 gives a diff of 3000.
        val time = serviceTime?.toLongOrNull() ?: curTime
        serviceDiff = time - curTime
        KLog.logDebug("ServiceTimeManager", "serviceTime: $serviceTime curTime: $curTime diff: $serviceDiff")
    }

    init {
        PageManager.addStateListener(object : PageManager.ActivityStateListener {
            override fun onForeground(activity: Activity) {
                requestServiceDiff()
            }

            override fun onBackground(activity: Activity) {
            }
        })
    }
}
