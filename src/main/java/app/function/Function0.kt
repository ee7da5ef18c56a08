/*
 * Declares a zero-argument function type whose invoke returns R.
 */
package app.function

import app.list.result.FunctionType

interface Function0<out R> : FunctionType<R> {

	operator fun invoke(): R
}
