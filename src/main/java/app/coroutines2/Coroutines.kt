/*
 * Exposes the coroutine intrinsics suspension marker to callers as a plain Any.
 */
package app.coroutines2

object Coroutines {

    fun getCoroutineSuspended(): Any {
        return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
    }
}
