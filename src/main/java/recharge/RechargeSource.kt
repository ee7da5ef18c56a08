package recharge

import app.gift.select.GiftSourceType
import app.value.Level

/**
 * The recharge source a gift panel is opened with (the number the pay flow reports as its
 * source); the gift sources double as two of its values.
 */
data class RechargeSource(val type: Int) {
    companion object {
        val defaultSource = RechargeSource(Level.DEFAULT.value)

        val normalType = RechargeSource(GiftSourceType.normalType)

        val backpackType = RechargeSource(GiftSourceType.backpackType)

        fun ofValue(value: Int): RechargeSource = RechargeSource(value)
    }
}
