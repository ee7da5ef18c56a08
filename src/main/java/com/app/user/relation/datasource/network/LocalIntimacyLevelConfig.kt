/*
 * Maps an intimacy value to a level entry by scanning levelList, which must be sorted by ascending
 * coin, and finds titles and next levels by localLevel.
 */
package com.app.user.relation.datasource.network

import app.base2.BaseMarker

/**前端维护的亲密度等级数据，在原始数据上添加等级字段*/
data class LocalIntimacyLevelConfig(val levelList: List<IntimacyLevelConfig>) : BaseMarker {

    /**
     * 根据亲密度获取等级及对应的配置
     * @param coin 亲密度
     * @return 亲密度配置
     */
    fun getLevelConfig(coin: Int?): IntimacyLevelConfig? {
        coin ?: return null
        // 找出比当前亲密度大的第一个等级
        val firstNextLevel = levelList.firstOrNull { (it.coin ?: 0) > coin }
            ?: return levelList.last()    // 如果找不到说明已经是最大等级直接返回最后一个
        val index = levelList.indexOf(firstNextLevel)
        // With coins 100, 200 and 300, a value of 150 finds 200 at index 1 and returns the 100
        // entry, while a value of 50 finds index 0 and gets null.
        if (index == 0) return null  // 如果找到的等级是第一级，则返回null，表示初始等级
        return levelList[index-1]
    }

    /**
     * 根据等级获取当前等级的称号
     */
    fun getLevelTitle(level: Int): String? {
        return levelList.firstOrNull { it.localLevel == level }?.title
    }

    fun getNextLevelConfig(current: Int?): IntimacyLevelConfig? {
        current ?: return null
        // The next level is matched by localLevel number, not list position, so a gap in level
        // numbers gives null.
        return levelList.firstOrNull { it.localLevel == (current + 1) }
    }
}
