package app.room.turntable

import app.list.result.UnitValue

/**
 * 转盘抽奖仓库
 */
interface TurntableAwardRepository {
    /**
     * 终止抽奖
     */
    suspend fun stopAward(stopAwardId: String): UnitValue
}
