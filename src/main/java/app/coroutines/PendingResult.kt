package app.coroutines

import kotlinx.coroutines.CompletableDeferred

/**
 * The outcome of one step that a coroutine waits for (a GATT request and its callback): completed
 * once, with a value or with an error; later completions are ignored.
 */
class PendingResult {
    private val deferred = CompletableDeferred<Any?>()

    fun complete(value: Any?): Boolean = deferred.complete(value)

    fun completeWithError(error: Throwable): Boolean = deferred.completeExceptionally(error)

    /** Suspends until the step completes; an error is thrown here. */
    suspend fun await(): Any? = deferred.await()
}
