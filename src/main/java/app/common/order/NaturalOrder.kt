/*
 * Comparator that uses each value's own compareTo; its reversed() hands back the ReverseOrder
 * singleton instead of building a wrapper.
 */
package app.common.order

object NaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrder
}
