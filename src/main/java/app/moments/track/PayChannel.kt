/*
 * Wraps a pay-channel string as an inline value class, with three preset channels in the
 * companion.
 */
package app.moments.track

@JvmInline
value class PayChannel(val value: String) {

    companion object {

        val wechat = PayChannel("wechat")

        val mobile = PayChannel("mobile")

        val quick = PayChannel("quick")
    }

}
