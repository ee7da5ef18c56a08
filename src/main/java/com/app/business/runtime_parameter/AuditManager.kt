/*
 * Keeps the audit-mode flag as a channel string, held in memory and mirrored to MMKV under one
 * key, where exactly "1" means audit mode. setAudit passes the new value through a coroutine actor
 * that updates both the field and the stored key. Until that happens, readers fall back to the
 * stored value, which defaults to "1".
 */
package com.app.business.runtime_parameter

import android.text.TextUtils
import app.base.fragment.MmkvCache
import com.basic.util.KLog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

/**
 * 审核模式管理：渠道值为 "1" 时视为审核模式，渠道值会持久化到 MMKV。
 */
class AuditManager {

    companion object {
        val instance: AuditManager by lazy { AuditManager() }
    }

    private var channel: String? = null
    private var job: Job? = null
    private val scope = CoroutineScope(Dispatchers.IO)

    @Synchronized
    fun setAudit(send: String?) {
        // Cancels any previous job first, so only the newest request keeps running.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            // 取消上一次的设置任务，只保留最新一次
            job?.cancel()
            job = CoroutineScope(ExceptionLogger(CoroutineExceptionHandler) + Dispatchers.IO).launch {
                val actor = actor<String> {
                    channel.consumeEach { msg ->
                        KLog.logDebug("AuditManager", "收到channel : $msg")
                        // The qualifier is needed because, inside the actor, channel means the
                        // actor's own receive channel.
                        this@AuditManager.channel = msg
                        MmkvCache.getInstance().kv.encode("mmkv_key_audit", getChannel())
                    }
                }
                // A null argument is stored as "1", which is audit mode.
                actor.send(send ?: "1")
            }
            job?.join()
        }
    }

    fun isAuditMode(): Boolean {
        val isAudit = !TextUtils.isEmpty(getChannel()) && getChannel() == "1"
        KLog.logDebug("AuditManager", "是否为审核模式 : $isAudit")
        return isAudit
    }

    fun readStoredChannel(): String {
        val s = MmkvCache.getInstance().kv.getString("mmkv_key_audit", "1")
        return s
    }

    fun getChannel() = channel ?: readStoredChannel()

    fun getScope() = scope

}
