/*
 * Spaces out task starts by at least the minimum interval, while the semaphore caps how many
 * blocks run at once; the mutex guards only the wait-and-stamp step, so blocks run outside it.
 */
package app.artwork2

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.delay

class ThrottledTask(minIntervalMillis: Long) {
    @Volatile
    var permits: Int = 1
    @Volatile
    var minIntervalMillis: Long = if (minIntervalMillis < 0L) 0L else minIntervalMillis

    @Volatile var lastRunMillis: Long = 0

    /**
     * Sized from permits once at construction, so later changes to permits do not resize it.
     */
    var limiter: Semaphore = Semaphore(permits)
    
    val mutex = Mutex()

    /**
     * Runs [block] while holding a permit of [limiter], after waiting until at least
     * [minIntervalMillis] have passed since the previous run started.
     */
    suspend fun <T> runThrottled(block: suspend () -> T): T {
        limiter.acquire()
        try {
            mutex.lock()
            try {
                val now = System.currentTimeMillis()
                // Example: lastRunMillis 1000, interval 500, now 1200 gives a 300 ms wait.
                val waitTime = (lastRunMillis + minIntervalMillis) - now
                if (waitTime > 0) {
                    delay(waitTime)
                }
                // Stamped after the delay, so spacing counts from real starts.
                lastRunMillis = System.currentTimeMillis()
            } finally {
                mutex.unlock(null)
            }
            return block()
        } finally {
            limiter.release()
        }
    }
}
