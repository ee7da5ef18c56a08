/*
 * Gives a Caller's arity as the count of its parameterTypes.
 */
package app.collections

val Caller<*>.arity: Int get() = parameterTypes.size
