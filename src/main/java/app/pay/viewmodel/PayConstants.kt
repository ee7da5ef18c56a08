/*
 * Holds two pay-type integers, 0 for WeChat and 1 for Alipay, with comparison helpers and a holder
 * exposing them as properties.
 */
package app.pay.viewmodel

object PayConstants {
    val TYPE_WECHAT: Int = toPayType(0)
    val TYPE_ALIPAY: Int = toPayType(1)

    val emptyViewModel: ConstantsHolder = ConstantsHolder()

    fun isWechat(payType: Int): Boolean = isEqual(payType, TYPE_WECHAT)

    fun isEqual(left: Int, right: Int): Boolean = left == right

    fun toPayType(value: Int): Int = value

    class ConstantsHolder {
        val wechatType: Int
            get() = TYPE_WECHAT

        val alipayType: Int
            get() = TYPE_ALIPAY
    }
}
