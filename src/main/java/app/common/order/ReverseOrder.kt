/*
 * Comparator that swaps its arguments before calling compareTo; its reversed() returns
 * NaturalOrder, so the two singletons reverse into each other.
 */
package app.common.order

object ReverseOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrder
}
