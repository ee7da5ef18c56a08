package app.function

import app.list.result.FunctionType

/** A function that takes 4 arguments. */
interface Function4<in P1, in P2, in P3, in P4, out R> : FunctionType<R> {

	/**
	 * The operator modifier lets instances be called as f(a, b, c, d).
	 */
	operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R
}
