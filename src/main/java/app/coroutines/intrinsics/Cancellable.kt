/*
 * Starts or resumes coroutines through their context's interceptor in cancellable mode. Any
 * exception thrown while starting is first delivered to the completion continuation as a failure
 * and then rethrown to the caller.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.coroutines.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

// Hands the failure to the continuation, then rethrows it
fun resumeCancelled(continuation: Continuation<*>, e: Throwable) {
    continuation.resumeWith(Result.failure(e))
    // Rethrowing after the resume means the caller of the start helper also sees the failure, not
    // only the continuation.
    throw e
}

// Runs the block; any failure is passed on to the given continuation
inline fun runOrResumeWithFailure(completion: Continuation<*>, block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        resumeCancelled(completion, e)
    }
}

@InternalCoroutinesApi
fun <T> startCancellable(block: suspend () -> T, completion: Continuation<T>) =
    runOrResumeWithFailure(completion) {
        // The coroutine is created without a dispatcher, and intercepted() routes its first step
        // through the context's dispatcher. Resuming it with Unit runs the block.
        block.createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
    }

fun <R, T> startCancellableWithReceiver(
    block: suspend R.() -> T,
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) =
    runOrResumeWithFailure(completion) {
        // If onCancellation is given, it is passed along to be invoked should the start be
        // cancelled.
        block.createCoroutineUnintercepted(receiver, completion)
            .intercepted().resumeCancellableWith(
                Result.success(Unit),
                onCancellation
            )
    }

fun Continuation<Unit>.resumeCancellable(receiver: Continuation<*>) =
    runOrResumeWithFailure(receiver) {
        // Any failure here goes to receiver rather than to this continuation.
        intercepted().resumeCancellableWith(Result.success(Unit))
    }
