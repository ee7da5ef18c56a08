/*
 * Runs as its own thread, taking events from queue one at a time and handing each to an idle
 * handler registered for the gift's type. Idle handlers sit in a PriorityBlockingQueue per type.
 * addHandler puts a handler back and unlinks it from its previous event, so a handler is out of
 * the pool while it works. submitEvent feeds queue, and shutdown sets the stop flag and calls
 * queue.stop().
 */
package app.gift.event

import com.basic.util.KLog
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * 礼物事件管理器
 */
class GiftEventManager : Thread(GiftEventManager::class.java.simpleName) {

    companion object {
        // 判断礼物能否连击的间隔时间
        var CONTINUE_SEND_WINDOW = 20000

        /**
         * Milliseconds to sleep before putting back an event whose gift type has no registered
         * handlers.
         */
        var QUEUE_WAIT_MILLIS = 2000
    }

    // 根据礼物类型缓存相应的handler
    private val handlersByType = ConcurrentHashMap<Int, PriorityBlockingQueue<GiftEventHandler>>()

    // 礼物队列
    @Volatile
    var queue = GiftEventManager2()

    private var stopped = false

    override fun run() {

        // 分发GiftEvent
        while (!stopped) {

            KLog.logInfo("GiftEventManager", "等待获取 GiftEvent")
            // 获取一个Event
            val event = queue.take()
            // A null from take() is skipped, and the loop waits again.
            if (event == null) {
                // 没有获取到事件，继续等待
                continue
            }
            KLog.logInfo("GiftEventManager", "获取 GiftEvent：$event")

            // 寻找相应的handler
            var handler: GiftEventHandler? = null
            while (!stopped) {
                try {
                    KLog.logInfo("GiftEventManager", "等待获取空闲的GiftEventHandler")
                    val type = event.gift.type
                    val handlerQueue = handlersByType[type]
                    if (handlerQueue == null) {
                        // 如果没有这个类型的Handler，就无法执行这个Event
                        KLog.logError("不支持的礼物类型[$type],$event")
                        // 把事件重新放回队列
                        Thread.sleep(QUEUE_WAIT_MILLIS.toLong())
                        // The event goes back on queue while handler stays null, so the dispatch
                        // below does nothing for it this round.
                        queue.add(event)
                        break
                    }
                    // On timeout the loop retries until a handler of this type is free or the
                    // manager stops.
                    handler = handlerQueue.poll(1000L, TimeUnit.SECONDS)
                    if (handler == null) {
                        // 暂时无法获取空Handler。
                        continue
                    }
                    KLog.logInfo("GiftEventManager", "获取到空闲的GiftEventHandler：$handler")
                    break
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }

            // 把事件交给handler处理
            event.handler = handler
            // If the manager stopped before a handler was found, handler is null and the event is
            // not delivered.
            event.handler?.postEvent(event)
        }
        KLog.logInfo("GiftEventManager", "GiftEventManager 退出")
    }

    /**
     * 添加一个handler
     */
    fun addHandler(handler: GiftEventHandler) {
        // 解除handler与之前事件的关联
        val event = handler.pendingEvent
        // Once both links are cleared, the old event reports waiting again if it still has
        // numbers.
        if (event != null) {
            handler.pendingEvent = null
            event.handler = null
        }
        var handlerQueue =
            handlersByType[handler.giftType]
        if (handlerQueue == null) {
            handlerQueue = PriorityBlockingQueue(2)
            // putIfAbsent keeps whichever queue was registered first, so simultaneous first adds
            // for one type share a single queue. A capacity of 2 is only initial, so put never
            // blocks.
            handlerQueue = handlersByType.putIfAbsent(handler.giftType, handlerQueue) ?: handlerQueue
        }
        handlerQueue.put(handler)
        KLog.logInfo("GiftEventManager", "添加GiftEventHandler到队列：$handler")
    }


    /**
     * 提交一个礼物事件
     */
    @Synchronized
    fun submitEvent(event: GiftEvent?) {
        if (event == null) {
            return
        }

        queue.add(event)
    }

    /**
     * 停止该线程
     */
    fun shutdown() {
        stopped = true
        queue.stop()
    }

}
