/*
 * Defines recharge result codes, cancelled 0, success 1 and failure -1, each with a getter.
 */
package app.payment

object RechargeResult {
    const val Cancelled = 0;
    const val success = 1;
    fun getSuccess(): Int{
        return success

    }
    fun getCancelled(): Int{
       return Cancelled
    }
    const val failure = -1;
    fun getFailure(): Int{
        return failure
    }
}
