/*
 * Inline Int wrapper naming which button fired; DEFAULT holds 0.
 */
package app.profile

@JvmInline
value class ButtonId(val value: Int) {
    override fun toString(): String = "Btn(value=$value)"

    companion object {
        val DEFAULT = ButtonId(0)
    }
}
