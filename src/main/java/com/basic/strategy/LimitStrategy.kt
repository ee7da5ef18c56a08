/*
 * Hands values from producers to collectors through a MutableSharedFlow that has no replay, so a
 * value emitted while nothing is collecting is lost. produce drops null and emits everything else.
 * collect wraps the callback in EmitAdapter and runs it for each value. The buffer size and
 * overflow policy decide what happens to new values when collectors fall behind.
 */
package com.basic.strategy

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 通过 SharedFlow 传递值，缓冲区满时按 onBufferOverflow 处理新值
 */
class LimitStrategy<T>(
    extraBufferCapacity: Int = 1,
    onBufferOverflow: BufferOverflow = BufferOverflow.DROP_LATEST,
) {
    /**
     * The flow library requires extraBufferCapacity above zero whenever the overflow policy is not
     * SUSPEND.
     */
    private val sharedFlow = MutableSharedFlow<T>(
        extraBufferCapacity = extraBufferCapacity,
        onBufferOverflow = onBufferOverflow,
    )
    private val flow: SharedFlow<T> = sharedFlow.asSharedFlow()

    /**
     * 收集 produce 发出的值并执行传入的逻辑
     */
    suspend fun collect(callback: suspend (T) -> Unit) {
        // A SharedFlow never completes, so this suspends until the collecting coroutine is
        // cancelled.
        flow.collect(EmitAdapter(callback))
    }



    suspend fun produce(value :T ?){
        // Null returns without emitting, so collectors never receive null.
        value?:return
        sharedFlow.emit(value)
    }


    internal class EmitAdapter<T>(private val callback: suspend (value: T) -> Unit) :
        FlowCollector<T> {

        override suspend fun emit(value: T) {
            callback(value)
        }
    }

}
