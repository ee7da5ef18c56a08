package money

/**
 * 充值的币种：心意（金币）或会员
 */
enum class MoneyType {
    COIN,
    VIP
}
