package money

/**
 * What a payment buys: coins or VIP membership (the moneyType of PayVM.goRecharge and of the pay
 * events; the first-recharge offer passes BinaryChoice.zeroValue, i.e. coins).
 */
object MoneyType {
    const val COIN = 0

    const val VIP = 1
}
