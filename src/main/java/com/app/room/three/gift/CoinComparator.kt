/*
 * Orders backpack gifts by their gift's coin value, ascending; a missing gift or coin sorts first.
 */
package com.app.room.three.gift

import com.app.room.BackpackGiftBean

class CoinComparator : Comparator<BackpackGiftBean> {
    override fun compare(o: BackpackGiftBean, o1: BackpackGiftBean): Int {
        return compareValues(o.gift?.coin, o1.gift?.coin) //ascending
    }
}
