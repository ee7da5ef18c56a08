package app.coroutines

import app.dispatch.ScopedCoroutine
import app.jobstate.CoroutineState
import app.jobstate.ExceptionalState
import app.jobstate.unboxState
import app.coroutines2.Coroutines
import app.tracking.wrapCompletion
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

/**
 * Runs [block] in this coroutine without dispatching and returns its unboxed result, or
 * [Coroutines.coroutineSuspended] if it suspended or still waits.
 * A [TimeoutCancellationException] of this coroutine is only thrown when the block itself failed.
 */
fun <T, R> ScopedCoroutine<T>.startCoroutineUninterceptedOrReturn(
    receiver: R,
    block: suspend R.() -> T): Any? {
    val result = try {
        // An exception thrown before the first suspension is wrapped, so it goes through
        // makeCompleting like any other failure.
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        ExceptionalState(e)
    }
    return when {
        result === Coroutines.getCoroutineSuspended() -> Coroutines.getCoroutineSuspended()
        else -> {
            val state = makeCompleting(result)
            when {
                // UNDEFINED means the coroutine cannot complete yet, so the caller is told it
                // suspended.
                state === CoroutineState.UNDEFINED -> Coroutines.getCoroutineSuspended()
                state is ExceptionalState -> {
                    val cause = state.cause
                    // This coroutine's own timeout is rethrown only when the block itself failed.
                    // If the block returned a value, that value is returned as it is.
                    if (cause is TimeoutCancellationException && cause.coroutine === this) {
                        if (result is ExceptionalState) {
                            throw result.cause
                        } else {
                            result
                        }
                    } else {
                        throw cause
                    }
                }
                else -> state.unboxState()
            }
        }
    }
}

/**
 * Runs [block] in this coroutine without dispatching and returns its unboxed result, or
 * [Coroutines.coroutineSuspended] if it suspended or still waits; any exception it completed with is thrown.
 */
fun <T, R> ScopedCoroutine<T>.callUndispatched(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        ExceptionalState(e)
    }
    return when {
        result === Coroutines.getCoroutineSuspended() -> Coroutines.getCoroutineSuspended()
        else -> {
            val state = makeCompleting(result)
            when {
                state === CoroutineState.UNDEFINED -> Coroutines.getCoroutineSuspended()
                state is ExceptionalState -> throw state.cause
                else -> state.unboxState()
            }
        }
    }
}

/**
 * Runs this block at once in the context of [completion] and resumes the completion with its result
 * unless it suspended.
 */
fun <T> (suspend () -> T).runInContext(completion: Continuation<T>) {
    val undispatchedCompletion = wrapCompletion(completion)
    val value = try {
        val context = completion.context
        // The context's thread elements are installed for the undispatched run. The finally block
        // restores them even when the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(undispatchedCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // The early return keeps a failed start from reaching the success path below, so the
        // completion is not resumed twice.
        undispatchedCompletion.resumeWith(Result.failure(e))
        return
    }
    // If the block suspended, it resumes the completion itself later, so nothing is resumed here.
    if (value !== Coroutines.getCoroutineSuspended()) {
        @Suppress("UNCHECKED_CAST")
        undispatchedCompletion.resumeWith(Result.success(value as T))
    }
}

/**
 * Runs this block with [receiver] at once in the context of [completion] and resumes the completion
 * with its result unless it suspended.
 */
fun <R, T> (suspend R.() -> T).runInContextWithReceiver(receiver: R, completion: Continuation<T>) {
    val undispatchedCompletion = wrapCompletion(completion)
    val value = try {
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, undispatchedCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        undispatchedCompletion.resumeWith(Result.failure(e))
        return
    }
    if (value !== Coroutines.getCoroutineSuspended()) {
        @Suppress("UNCHECKED_CAST")
        undispatchedCompletion.resumeWith(Result.success(value as T))
    }
}
