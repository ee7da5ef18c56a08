/*
 * Receives payment outcomes: cancellation, success with an amount, or failure with a message.
 */
package app.payment

interface PayCallback {
    fun cancel(isClickByUser: Boolean);
    fun onSuccess(money: Number);
    fun onFailure(isUnknownPayResult: Boolean, msg: String);
}
