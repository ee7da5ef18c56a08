/*
 * Infix builder: a to b yields a standard kotlin.Pair.
 */
package app.list.result

infix fun <A, B> A.to(that: B): Pair<A, B> = kotlin.Pair(this, that)
