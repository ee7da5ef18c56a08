package price

/**
 * Members pay half the per-minute price of a video call (开通会员享半价).
 */
object VipPriceFormatter {
    fun applyVipDiscount(price: Int): Int = price / 2

    /** The member price as shown, e.g. 60 gives "30". */
    fun format(price: Int): String = applyVipDiscount(price).toString()
}
