/*
 * Provides a static max that returns b only when a < b, so on a tie it returns a.
 */
package app.common.order

open class Comparables : ItemAdapter() {
    companion object {
        @JvmStatic
        fun <T : Comparable<T>> max(a: T, b: T): T {
            return if (a < b) b else a
        }
    }
}
