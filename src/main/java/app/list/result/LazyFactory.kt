/*
 * Returns a Lazy that wraps an already computed value through InitializedLazyImpl.
 */
package app.list.result

import kotlin.InitializedLazyImpl

fun <T> lazyOf(value: T): Lazy<T> = InitializedLazyImpl(value)
