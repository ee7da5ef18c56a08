/*
 * Produces an encrypted device identifier. getUUID tries the OAID when supported, otherwise a
 * client ID, then the Android ID; if all are empty, it reuses or creates a random UUID cached in
 * KvStore under "deviceIdUUID". The chosen value is passed through DeviceIdCrypto.encrypt before
 * it is returned. The companion's initialized flag, set by initialize, gates everything: before
 * that call, getUUID returns an empty string. The callback and timeout variants poll getUUID until
 * it is non-empty, so they only finish once initialize has run.
 */
package com.app.sdk.niu_data

import android.app.Application
import android.text.TextUtils
import com.basic.util.KLog
import app.basic.toast.AppContextHolder
import app.basic.toast.KvStore
import crypto.DeviceIdCrypto
import device.DeviceIdentifiers
import device.OaidSupport
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.Dispatchers

class NiuDataPlusHelper private constructor() {

    // 设备信息
    val deviceInfo: String
        get() = ""

    /**
     *  功能描述：获取设备UUID,其中包含OAID
     */
    fun getUUID(): String {
        // Any caller that sees an empty string must treat it as "not ready yet", which is what the
        // polling overloads below rely on.
        if (initialized) {
            // 获取uuid
            var UUID = ""
            // 判断是否支持oaid
            if (OaidSupport.isSupported(AppContextHolder.context)) {
                // oaid
                UUID = DeviceIdentifiers.getOaid(AppContextHolder.context)
            } else {
                KLog.logError("NiuData", "不支持OAID")
                // 尝试获取clientID
                val clientID = DeviceIdentifiers.getClientId()
                if (clientID.isNullOrEmpty()) {
                    KLog.logError("NiuData", "clientId获取不到")
                    // 获取androidID
                    val androidID = DeviceIdentifiers.getAndroidId(AppContextHolder.context)
                    // A null Android ID becomes an empty string, which sends control into the
                    // cached-UUID fallback below.
                    UUID = androidID ?: ""
                    KLog.logInfo("NiuData", "androidID: "+UUID)
                } else {
                    UUID = clientID
                }
            }
            KLog.logInfo("NiuData", "uuid："+UUID)
            // The random UUID is stored on first use, so later calls return the same identifier
            // instead of a new one each time.
            if (UUID.isNullOrEmpty()) {
                // 尝试从本地缓存中获取uuid，没有则生成并保存
                val savedUUID = KvStore.getString("deviceIdUUID", null)
                if (savedUUID != null) {
                    UUID = savedUUID
                } else {
                    UUID = java.util.UUID.randomUUID().toString()
                    KvStore.putString("deviceIdUUID", UUID)
                }
            }
            KLog.logInfo("NiuData", "deviceID："+UUID)
            val hashedStr = DeviceIdCrypto.encrypt(UUID)
            return hashedStr
        } else {
            KLog.logInfo("NiuData", "未初始化完成，获取uuid失败")
            return ""
        }
    }


    /**
     *  功能描述：获取设备UUID,其中包含OAID,请求成功会返回UUID
     */
    fun getUUID(listener: (String) -> Unit) {
        // The listener runs on the main thread. Each retry after 500 ms launches a fresh coroutine
        // through the recursive call rather than looping.
        CoroutineScope(Dispatchers.Main).launch {
            val uuid = getUUID()
            if (!TextUtils.isEmpty(uuid)) {
                KLog.logInfo("NiuData", "uuid: $uuid")
                listener(uuid)
            } else {
                delay(500)
                getUUID(listener)
            }
        }
    }

    /**
     *  功能描述：设置超时，异步挂起函数-获取设备UUID,其中包含OAID
     */
    suspend fun getUUIDForTimeout(timeout: Long = 15000L, timeUnit: TimeUnit = TimeUnit.MILLISECONDS): String {
        val uuid = withContext(Dispatchers.IO) {
            // The timeout is converted to milliseconds first, for example 15 with TimeUnit.SECONDS
            // becomes 15000.
            val localTimeout = timeUnit.toMillis(timeout)
            // This polls every 300 ms, so the default 15000 ms allows roughly 50 attempts. On
            // timeout withTimeoutOrNull yields null, which becomes an empty string.
            val uuid = withTimeoutOrNull(localTimeout) {
                var uuid: String? = null
                while (isActive) {
                    uuid = getUUID()
                    KLog.logInfo("NiuData", "uuid: $uuid")
                    if (!TextUtils.isEmpty(uuid)) {
                        break
                    }
                    delay(300)
                }
                uuid
            } ?: ""
            uuid
        }
        KLog.logInfo("NiuData", "uuid: $uuid")
        return uuid
    }

    companion object {

        // 标记是否初始化完成
        var initialized = false

        val instance: NiuDataPlusHelper by lazy { NiuDataPlusHelper() }

        fun configure(application: Application, isTest: Boolean) {
        }

        /**
         * Repeated calls return early, so only the first call logs.
         */
        fun initialize(application: Application) {
            if (initialized) {
                return
            }
            initialized = true
            KLog.logInfo("NiuData", "init")
            KLog.logInfo("NiuData", "deviceInfo:" + instance.deviceInfo)
        }
    }
}
