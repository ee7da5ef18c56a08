/*
 * Relays Int signals through a hot shared flow: emitOne sends 1, and collect calls its callback
 * once per received signal, ignoring the value, and suspends until cancelled.
 */
package app.flow

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class EventRepository {

        /**
         * With no replay and one spare slot, emit never suspends, and a value that arrives while
         * the slot is still full is dropped.
         */
        private val mutableEvents = MutableSharedFlow<Int>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_LATEST
        )
        val events = mutableEvents.asSharedFlow()

        suspend fun collect(onEvent: suspend () -> Unit) {
            events.collect {
                onEvent()
            }
        }

        suspend fun emitOne() {
            mutableEvents.emit(1)
        }

}
