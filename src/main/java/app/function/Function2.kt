package app.function

import app.list.result.FunctionType

/** A function that takes 2 arguments. */
interface Function2<in P1, in P2, out R> : FunctionType<R> {

	/**
	 * The operator modifier lets instances be called as f(a, b).
	 */
	operator fun invoke(p1: P1, p2: P2): R
}
