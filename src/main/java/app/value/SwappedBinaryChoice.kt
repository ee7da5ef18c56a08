/*
 * An inline Int wrapper whose constants are crossed: oneValue holds 0 and zeroValue holds 1.
 */
package app.value

@JvmInline
value class SwappedBinaryChoice(val value: Int) {
    companion object {
        val oneValue = SwappedBinaryChoice(0)

        val zeroValue = SwappedBinaryChoice(1)
    }
}
