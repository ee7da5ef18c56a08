/*
 * Declares a one-argument function type, contravariant in P1 and covariant in R.
 */
package app.function

import app.list.result.FunctionType

interface Function1<in P1, out R> : FunctionType<R> {

	operator fun invoke(p1: P1): R
}
