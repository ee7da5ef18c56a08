/*
 * Numbers the stages of a third-party payment call and turns a stage into a log description.
 */
package app.payment

object ThirdPartyPayStep {
   const val Start = 0;
    const val success = 2;

    const val failure = 3;
    const val Cancelled = 1;

    fun getSuccess(): Int{
        return success
    }
    fun getStart(): Int{
        return Start
    }

    fun getCancelled(): Int{
        return Cancelled
    }
    fun getFailure(): Int{
        return failure
    }
    /**
     * Any value other than 0, 1 or 2 is described as a failure.
     */
    fun describe(step: Int): String = when (step) {
        Start -> "开始调用第三方支付";
        Cancelled -> "调用第三方支付后取消";
        success -> "调用第三方支付后支付成功";
        else -> "调用第三方支付后，支付失败";
    }


}
