/*
 * An inline Int wrapper with named constants for the values 0 and 1.
 */
package app.value

@JvmInline
value class BinaryChoice(val value: Int) {
    companion object {
        val zeroValue = BinaryChoice(0)

        val oneValue = BinaryChoice(1)
    }
}
