package app.withdraw

/**
 * Where a withdrawal is paid out: to a bank card or to an Alipay account. name is what the log
 * shows.
 */
sealed class WithdrawMethod(val name: String) {
    object Bank : WithdrawMethod("Bank")

    object AliPay : WithdrawMethod("AliPay")
}
