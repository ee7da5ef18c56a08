/*
 * Orders level configs by ascending coin, counting a null coin as 0.
 */
package com.app.user.relation.service

import com.app.user.relation.datasource.network.IntimacyLevelConfig

class CoinComparator: Comparator<IntimacyLevelConfig> {
    override fun compare(o1: IntimacyLevelConfig, o2: IntimacyLevelConfig): Int {
        return compareValues(o1.coin ?: 0, o2.coin ?: 0)
    }
}
