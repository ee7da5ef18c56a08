/*
 * Wraps an int preview flag; off is 0 and on is 1.
 */
package app.call

@JvmInline
value class PreviewType(val value: Int) {
    companion object {
        val TYPE_OFF = PreviewType(0)
        val TYPE_ON = PreviewType(1)
    }
}
