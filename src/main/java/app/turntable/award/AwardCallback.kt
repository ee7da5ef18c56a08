/*
 * Supplies the award dialog with prizes, per-draw cost and draw count, and receives the user's
 * confirm or cancel choice.
 */
package app.turntable.award

import com.app.room.turntable.AwardBean

interface AwardCallback {
    /// 获取奖品信息
    fun getAwards(): List<AwardBean>?

    // 单次抽奖消耗的价值
    fun getCoinCost(): Int

    // 抽奖次数
    fun getDrawTimes(): Int
    
    // 确认抽奖
    fun confirm(dialog: AwardDialog)
    
    // 取消抽奖
    fun cancel(dialog: AwardDialog)
}
