/*
 * Wraps a guest stage code in an Int value class. The companion exposes four known codes plus -1
 * for unknown, and toStage normalizes raw ints to those codes. Instances answer stage checks, give
 * a text label and compute a countdown. calculateRemainingTime reads the stage start time from a
 * RoomBean and a timeout in minutes from RuntimeParametersUtil, and returns the seconds left, or 0
 * outside the matched stage.
 */
package app.room.attribute

import com.app.business.room.RoomBean
import com.app.business.runtime_parameter.RuntimeParametersUtil
import kotlin.math.max
import kotlin.math.min

@JvmInline
value class GuestStage(val value: Int) {
    companion object {
        private val UNKNOWN: Int = -1
        private val MATCHED: Int = 0
        private val FRIEND: Int = 1
        private val WECHAT_TIMER_DONE: Int = 2
        private val WECHAT_ADDED: Int = 3

        fun unknownStage(): Int = UNKNOWN

        fun matchedStage(): Int = MATCHED

        fun wechatTimerDoneStage(): Int = WECHAT_TIMER_DONE

        fun friendStage(): Int = FRIEND

        fun wechatAddedStage(): Int = WECHAT_ADDED

        /**
         * Codes 0 through 3 come back unchanged and every other input becomes -1, so toStage(7)
         * gives -1.
         */
        fun toStage(type: Int): Int {
            return when (type) {
                matchedStage() -> matchedStage()
                friendStage() -> friendStage()
                wechatTimerDoneStage() -> wechatTimerDoneStage()
                wechatAddedStage() -> wechatAddedStage()
                else -> unknownStage()
            }
        }
    }

    // 工具方法
    fun isLegacyStage(): Boolean = false

    fun isMatched(): Boolean = value == MATCHED

    /** 剩余秒数：超时时长（分钟参数换算成秒）减去阶段已持续的秒数 */
    fun calculateRemainingTime(
        roomBean: RoomBean,
        timeService: Long
    ): Long {
        // Because isLegacyStage always returns false, only the matched stage (0) gets past this
        // check.
        if (!(isMatched() || isLegacyStage())) return 0L
        if (value == WECHAT_TIMER_DONE) return 0L

        val createdAt = roomBean.stage_created_at
        // The difference is divided by 1000, so both times are taken as milliseconds, and integer
        // division drops the fractional second.
        val elapsedSeconds = (timeService - createdAt) / 1000

        // For example, a 5 minute friend requirement gives a timeout of 300 seconds.
        val timeout = (if (isMatched()) RuntimeParametersUtil.roomFriendMinuteRequirement
        else RuntimeParametersUtil.roomQrcodeMinuteRequirement) * 60

        // With 300 seconds and 120 elapsed the result is 180, and with 400 elapsed it clamps to 0.
        // If the start lies in the future, elapsed is negative and min caps the result at 300. A
        // zero timeout gives 0.
        val remain = if (timeout != 0) {
            min(timeout.toLong(), max(0L, timeout.toLong() - elapsedSeconds))
        } else 0L

        return remain
    }

    /**
     * Unknown (-1) and any unlisted code get the initial-state label.
     */
    fun describe(): String = when {
        value == MATCHED -> "嘉宾双方陌生"
        value == FRIEND -> "嘉宾已经是好友"
        value == WECHAT_TIMER_DONE -> "嘉宾已经完成微信时间，还没有加微信"
        value == WECHAT_ADDED -> "嘉宾已经加微信"
        else -> "初始"
    }
}
