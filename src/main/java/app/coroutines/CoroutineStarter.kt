package app.coroutines

import app.dispatch.resumeCancellably
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

/**
 * Creates a coroutine from this block with the given [receiver], intercepts it and resumes it cancellably with [Unit].
 * An exception thrown while starting it is passed to [completion].
 */
fun <R, T> (suspend R.() -> T).startCoroutineCancellable(receiver: R, completion: Continuation<T>, onCancellation: ((cause: Throwable) -> Unit)? = null) =
    runSafely(completion) {
        // The coroutine is created unintercepted and then intercepted, so its first step runs on
        // the dispatcher of the completion's context rather than on the calling thread.
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellably(Result.success(Unit), onCancellation)
    }

/**
 * Intercepts this already created coroutine and resumes it cancellably with [Unit].
 * An exception thrown while doing so is passed to [fatalCompletion].
 */
fun Continuation<Unit>.startCoroutineDispatched(fatalCompletion: Continuation<*>) = runSafely(fatalCompletion)
{
    intercepted().resumeCancellably(Result.success(Unit))
}

/**
 * Runs given [block] and completes completion with its exception if it occurs.
 */
@Suppress("RESULT_CLASS_IN_RETURN_TYPE")
private inline fun runSafely(completion: Continuation<*>, block: () -> Unit) {
    // A failure while starting is not rethrown. It fails the given continuation instead, so the
    // caller still gets exactly one outcome.
    try {
        block()
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
    }
}

/**
 * Creates a coroutine from this block, intercepts it and resumes it cancellably with [Unit].
 * An exception thrown while starting it is passed to [completion].
 */
fun <T> (suspend () -> T).startCoroutine(completion: Continuation<T>) =
    runSafely(completion) {
        createCoroutineUnintercepted(completion).intercepted().resumeCancellably(Result.success(Unit))
    }
