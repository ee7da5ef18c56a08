/*
 * Shows video-call notifications one at a time. Enqueue displays a message at once only when
 * nothing is waiting, and otherwise queues it. Dequeue drops the shown head and displays the next,
 * so callers must call it when each notification ends or later ones never appear. Reached through
 * a lazily created singleton.
 */
package com.app.room.video_call.notification

import com.basic.util.KLog
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class VideoNotificationQueue {

    private val mutex: Mutex by lazy { Mutex() }

    private val messages = mutableListOf<VideoCallMessageBean>()

    fun peekLast() = synchronized(messages) {
        if (messages.isNotEmpty()) messages.last()
        else null
    }

    suspend fun enqueue(data: VideoCallMessageBean) {
        // The mutex orders suspending enqueuers, and the lock on the list also excludes dequeue,
        // peekLast and clear running on other threads.
        mutex.withLock { synchronized(messages) {
            KLog.logDebug("VideoNotificationLog", "入队 : $data")
            // Emptiness is checked before adding, so the message shown here is the one that
            // becomes the head.
            if (messages.isEmpty()) {
                KLog.logDebug("VideoNotificationLog", "发送一条通知")
                VideoNotificationUtils.show(data)
            }
            messages.add(data)
        } }
    }

    /**
     * Example: [A, B] removes A and shows B; [A] removes A and stops.
     */
    fun dequeue() = synchronized(messages) {
        if (messages.isEmpty()) return
        messages.removeAt(0)
        if (messages.isEmpty()) {
            KLog.logDebug("VideoNotificationLog", "list为空，loop结束")
            return
        }
        VideoNotificationUtils.show(messages[0])
    }

    fun clear() = synchronized(messages) { messages.clear() }

    companion object {
        @Volatile
        private var INSTANCE: VideoNotificationQueue? = null

        val instance: VideoNotificationQueue
            get() = INSTANCE ?: synchronized(this) {
                INSTANCE ?: VideoNotificationQueue().also { INSTANCE = it }
            }
    }

}
