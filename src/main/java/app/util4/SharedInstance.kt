package app.util4

import recharge.RechargeSource

/**
 * One shared instance; it names the VIP centre's recharge source.
 */
object SharedInstance {
    /** The recharge source the VIP centre opens its pay dialog with: the default one. */
    fun getQid(): Int = RechargeSource.defaultSource.type
}
