/*
 * Provides a coroutine exception handler that only logs uncaught exceptions; AuditManager uses it
 * in the context of its background job.
 */
package com.app.business.runtime_parameter

import com.basic.util.KLog
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 自定义协程异常处理器，实现了协程异常处理的接口。
 */
class ExceptionLogger(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * 处理协程中的异常。
     *
     * @param context 协程的上下文。
     * @param exception 异常对象。
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Logs under the AuditManager tag and records only the exception's toString, with no stack
        // trace.
        KLog.logDebug("AuditManager", "$exception")
    }

}
