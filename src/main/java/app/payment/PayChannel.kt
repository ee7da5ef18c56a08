/*
 * Maps payment channel codes 0 and 1 to display labels and normalized values, with each method
 * handling unknown codes its own way.
 */
package app.payment

import app.value.SwappedBinaryChoice

object PayChannel {
    const val Alipay = 0;

    const val Wechat = 1;

    fun getAlipay(): Int{
       return Alipay
   }
    fun getWechat(): Int{
        return Wechat
    }
    fun displayName(channel: Int): String {
        // Only 1 gets the Wechat label; every other code, unknown ones included, gets the Alipay
        // label.
        return when (channel) {
            Wechat -> "微信";
            else -> "支付宝"
        }
    }
    // 渠道值与 SwappedBinaryChoice 的第二项相同时返回该项，否则返回第一项
    fun toSwappedBinaryChoice(channel: Int): Int {
        return if (channel == SwappedBinaryChoice.zeroValue.value) SwappedBinaryChoice.zeroValue.value else SwappedBinaryChoice.oneValue.value
    }
    /**
     * Only 0 stays Alipay; every other value becomes Wechat.
     */
    inline fun fromValue(value: Int) = when (value) {
        Alipay -> Alipay
        else -> Wechat
    }

}
