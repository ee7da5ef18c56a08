/*
 * Runs a worker thread that shows the queued numbers of one gift event at a time through a
 * listener on the main thread. The thread alternates between awaitEvent, which blocks on
 * eventAvailable until postEvent stores a pendingEvent, and tryHandle, which polls numbers from
 * that event and posts a GiftShowTask to the main Looper for each one. After each post the thread
 * blocks on handlerDone until notifyGiftCountShown or signalHandler is called, so the UI side must
 * call one of them once per show or hide. When no number arrives within the wait, the handler
 * hides the UI and re-registers itself with the manager through addHandler.
 */
package app.gift.event

import android.os.Handler
import android.os.Looper
import com.basic.util.KLog
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.math.max
import kotlin.math.min

/**
 * 礼物事件处理线程
 */
class GiftEventHandler(
    private val manager: GiftEventManager,
    val giftType: Int,
    priority: Int,
    private val listener: GiftListener?
) :
    Thread(), Comparable<GiftEventHandler> {
    // 礼物UI更新器
    private val uiUpdater: GiftShowTask = GiftShowTask()
    /**
     * Guards the pendingEvent hand-off and both conditions; every await and signal in this class
     * runs while holding it.
     */
    private val lock: Lock = ReentrantLock()
    private val eventAvailable =
        lock.newCondition() // 等待事件分发
    private val handlerDone =
        lock.newCondition() // 等待礼物数量处理完成

    private val id: Int
    private val priority: Int
    @JvmField
    var count: Int? = null

    /**
     * 退出标志
     */
    private var exited = false

    var pendingEvent: GiftEvent? = null

    // 主线程执行器, 用于执行更新任务
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 等待GiftEventManager分发事件
     */
    private fun awaitEvent() { // 等待事件
        while (!exited) {
            lock.lock()
            try {
                KLog.logInfo(
                    TAG,
                    "等待GiftEventManager分发GiftEvent"
                )
                // Waits only while no event is set, so an event posted before this thread took the
                // lock is not missed; a wakeup that still finds no event loops back while exited
                // is false.
                if (pendingEvent == null) eventAvailable.await() // 等待被Alloc
                KLog.logInfo(TAG, "等待结束,分配 $pendingEvent")
                if (pendingEvent != null) {
                    // The finally block still releases the lock on this early return.
                    return
                }
            } catch (e: InterruptedException) {
                e.printStackTrace()
            } finally {
                lock.unlock()
            }
        }
    }

    /**
     * 是否相等
     */
    override fun equals(other: Any?): Boolean {
        // Equality and hashCode rest only on the id taken from idCounter, not on priority or
        // giftType.
        return other is GiftEventHandler && other.id == id
    }

    override fun hashCode(): Int {
        return id
    }

    /**
     * 线程运行体
     */
    override fun run() {
        while (!exited) {
            awaitEvent() // 事件Watcher
            tryHandle() // handle Event
        }
        KLog.logInfo(TAG, "$name" + "退出")
    }

    override fun toString(): String {
        return "GiftEventHandler{ id:$id, priority:$priority}"
    }

    /**
     * 通知礼物数量计算完成
     */
    fun notifyGiftCountShown(count: Int) {
        KLog.logInfo(TAG, "该礼物数量展示完成：$count")
        signalCondition(lock, handlerDone)
    }

    /**
     * 终止HandlerThread运行
     */
    fun quit() {
        // Both conditions are signalled so the thread wakes from whichever wait it is in and sees
        // the flag in its loop.
        exited = true
        signalCondition(lock, handlerDone)
        signalCondition(lock, eventAvailable)
    }

    /**
     * 接收新Event
     */
    fun postEvent(event: GiftEvent) {
        lock.lock()
        KLog.logInfo(TAG, "$name receive $event")
        try {
            pendingEvent = event
            eventAvailable.signal() // 通知事件可用
        } finally {
            lock.unlock()
        }
    }

    /**
     * 优先级比较
     */
    override fun compareTo(other: GiftEventHandler): Int {
        // A higher priority sorts first: priority 10 against 3 returns -1, so in ascending order
        // the priority 10 handler comes before the priority 3 one.
        return if (priority > other.priority) {
            -1
        } else if (priority < other.priority) {
            1
        } else 0
    }

    /**
     * Condition.signal requires the owning lock to be held, so the lock is taken even for a single
     * signal.
     */
    private fun signalCondition(lock: Lock, condition: Condition) {
        lock.lock()
        try {
            condition.signal()
        } finally {
            lock.unlock()
        }
    }

    /**
     * 通知礼物数量处理完成
     */
    fun signalHandler() {
        signalCondition(lock, handlerDone)
    }

    /**
     * 尝试事件循环
     */
    private fun tryHandle() { // 事件处理器
        while (!exited) {
            // Each queued number of the pending event is shown in turn. When none comes within
            // the wait, the event is hidden and the loop left.
            var count1 = pendingEvent?.pollNumber()
            KLog.logInfo(TAG, "第一次获取礼物数量:$count1")
            // An empty first poll does not end the loop at once: the thread sleeps
            // QUEUE_WAIT_MILLIS and polls one more time.
            if (count1 == null) {
                try {
                    sleep(GiftEventManager.QUEUE_WAIT_MILLIS.toLong())
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                count1 = pendingEvent?.pollNumber()
                KLog.logInfo(TAG, "第二次获取礼物数量:$count1")
                // With no listener there is nothing to hide, so the handler re-registers and
                // returns to run.
                if (count1 == null && listener == null) {
                    manager.addHandler(this) // 重新放入队列
                    break
                }
                if (count1 == null && listener != null) {
                    // The lock is taken before posting, so the UI thread's signal blocks in
                    // signalCondition until await releases the lock and cannot be lost.
                    lock.lock()
                    mainHandler.post(uiUpdater.setShow(false).setListener(listener))
                    try {
                        KLog.logInfo(TAG, "等待礼物数量处理完成")
                        handlerDone.await()
                        KLog.logInfo(TAG, "等待结束,礼物数量处理完成")
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    } finally {
                        lock.unlock()
                    }
                    manager.addHandler(this) // 重新放入队列
                    break
                }
            }
            // Without a listener the polled number is consumed without display and the loop polls
            // again.
            if (listener != null) {
                lock.lock()
                this.count = count1
                // The single uiUpdater instance is reused; its fields are set here on the worker
                // thread just before posting.
                mainHandler.post(uiUpdater.setShow(true).setListener(listener).setCount(count).setEvent(pendingEvent))
                try {
                    KLog.logInfo(TAG, "等待礼物数量处理完成")
                    handlerDone.await()
                    KLog.logInfo(TAG, "等待结束,礼物数量处理完成")
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                } finally {
                    lock.unlock()
                }
            }
        }
    }

    /**
     * 礼物数量UI显示控制器
     */
    class GiftShowTask : Runnable {
        private var count: Int? = null
        private var show: Boolean = false
        private var event: GiftEvent? = null
        /**
         * This lock belongs to the task and is taken on the main thread in run, not on the handler
         * thread.
         */
        private val lock =
            ReentrantLock() // 注意这个lock, 他不是handlerThread的, 是UI线程的
        private var listener: GiftListener? = null

        /**
         * Reads the fields set by the setter chain; show selects onShow with event and count,
         * otherwise onHide, and any exception from the listener is caught and logged so the main
         * looper keeps running.
         */
        override fun run() {
            lock.lock()
            try {
                if (show) {
                    KLog.logInfo(TAG, "展示礼物UI 当前展示数量: $count 礼物：$event")

                    if (listener != null) {
                        listener!!.onShow(event, count)
                    }
                } else {
                    KLog.logInfo(TAG, "隐藏礼物UI")

                    if (listener != null) {
                        listener!!.onHide()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                lock.unlock()
            }
        }

        /**
         * Each setter returns the same task so tryHandle can chain them before posting.
         */
        fun setListener(callback: GiftListener?): GiftShowTask {
            this.listener = callback
            return this
        }

        fun setCount(number: Int?): GiftShowTask {
            this.count = number
            return this
        }

        fun setShow(isShow: Boolean): GiftShowTask {
            this.show = isShow
            return this
        }

        fun setEvent(event: GiftEvent?): GiftShowTask {
            this.event = event
            return this
        }
    }

    /**
     * 礼物数量更新回调接口
     */
    interface GiftListener {
        /**
         * The handler thread stays blocked after each callback until notifyGiftCountShown or
         * signalHandler is called.
         */
        fun onShow(event: GiftEvent?, number: Int?)
        fun onHide()
    }

    companion object {
        private const val TAG = "GiftEventManager"

        /* id增长*/
        private var idCounter = 0
    }

    init {
        // Clamps priority to the range 1 to 10: 0 becomes 1, 15 becomes 10, 5 stays 5.
        this.priority = min(10, max(1, priority))
        this.id = ++idCounter
        // Gives the thread a name such as GiftEventHandler1.
        setName(GiftEventHandler::class.java.simpleName + id)
        // Registers with the manager during construction; the thread is not started here.
        manager.addHandler(this)
    }
}
