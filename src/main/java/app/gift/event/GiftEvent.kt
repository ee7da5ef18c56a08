/*
 * Describes one sender giving a gift to one receiver, with a queue of sequence numbers for the
 * assigned handler to drain. GiftEventManager sets handler when it dispatches the event, and until
 * then the event counts as waiting. A later matching streak event can be merged in, which moves
 * finalGiftTime forward and appends numbers that continue from number. A streak event is finished
 * only when nothing is waiting and the streak window has passed since finalGiftTime.
 */
package app.gift.event

import com.basic.util.KLog
import java.util.concurrent.LinkedBlockingQueue

/**
 * 礼物事件。
 * 包含了礼物本身的信息。
 * 是否支持连击。
 * 是几连击的信息。
 */
class GiftEvent(
    // 发送事件的礼物
    val gift: Gift,
    // 发送者
    val sender: User,
    // 接收者
    val receive: User,
    // 该事件代表几个相同的礼物
    val totalNumber: Int = 1
) {

    // 该事件被哪个handler消费
    var handler: GiftEventHandler? = null

    // 该事件的时间。用于判断是否可以连击。
    var finalGiftTime = System.currentTimeMillis()

    // 是接连第多少次连击
    var number = gift.number
        get() = field

    // 礼物序号队列
    @Volatile
    var giftNumberQueue = LinkedBlockingQueue<Int>(10000)

    /**
     * Events match only with an equal gift, sender and receiver. When the other's gift supports
     * streaks, they must also fall within the streak window. Otherwise only the same instance
     * matches.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is GiftEvent) return false
        // 必须是同一个礼物，同一个送礼物接收礼物人
        return gift == other.gift && sender == other.sender && receive == other.receive &&
                // 此外，对于可以连击的礼物，只要连击接力成功就行了
                (if (other.gift.supportContinuousSend) isContinuousWith(other) else super.equals(other))
    }

    override fun hashCode(): Int {
        return sender.hashCode() + receive.hashCode() + gift.hashCode()
    }

    override fun toString(): String {
        return "GiftEvent{ number:$number, finalGiftTime:$finalGiftTime $gift, sender:$sender, receive:$receive }"
    }


    /**
     * 是否刷完了所有的礼物
     */
    fun isFinished(): Boolean {
        // 对于 不允许连击的礼物，条件是没有在等待handler处理的序号。
        if (!gift.supportContinuousSend) {
            // A gift without streaks is finished once its queue is empty or a handler has been
            // assigned.
            return !isWaitingForHandler()
        }
        // 支持连击的礼物，条件是 距最后一次送礼已超过连击间隔，
        // 并且没有在等待handler处理的序号
        return !(isWaitingForHandler() || (System.currentTimeMillis() - finalGiftTime <= GiftEventManager.CONTINUE_SEND_WINDOW))
    }

    /**
     * 添加一个序号到事件中。事件的handler就会消费
     */
    fun enqueueNumber(number: Int) {
        try {
            // put blocks while 10000 numbers are queued. If the thread is interrupted, the trace
            // is printed and the number is dropped.
            giftNumberQueue.put(number)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    /**
     * 获取一个序号
     */
    fun pollNumber(): Int? {
        KLog.logInfo("GiftEventManager", "giftNumberQueue: $giftNumberQueue")
        return giftNumberQueue.poll()
    }

    /**
     * 重新填充序号，供重复刷礼物使用
     */
    fun refillNumbers() {
        number = gift.number
        giftNumberQueue.clear()
        // A non-streak gift queues its whole count as one entry, so a count of 5 queues 5. A
        // streak gift queues 1 through number, so 3 queues 1, 2 and 3.
        if (!gift.supportContinuousSend) {
            enqueueNumber(number)
            return
        }
        for (i in 0 until number) {
            enqueueNumber(i + 1)
        }
    }

    /**
     * 是否还有未消费的序号，但还没有handler处理该事件
     */
    fun isWaitingForHandler(): Boolean {
        return giftNumberQueue.size != 0 && handler == null
    }

    /**
     * 把另一个事件的信息合并过来
     */
    fun mergeFrom(event: GiftEvent) {
        finalGiftTime = event.finalGiftTime
        for (i in 0 until event.gift.number) {
            // Numbers continue from this event's count. With number 3, merging an event whose
            // gift.number is 2 queues 4 and 5 and leaves number at 5.
            enqueueNumber(++number)
        }
    }

    /**
     * 该事件和另一个事件能否连接上
     */
    fun isContinuousWith(event: GiftEvent): Boolean {
        // 只有同时支持连击，并且时间合适，才能接力
        val isCon =
            event.gift.supportContinuousSend && (finalGiftTime - event.finalGiftTime) < GiftEventManager.CONTINUE_SEND_WINDOW
        KLog.logInfo("GiftEventManager", "isContinueSendForGift: $isCon")
        return isCon
    }

}
