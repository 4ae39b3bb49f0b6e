/*
 * Runs as a coroutine body, passing delayMillis and page to animateScrollOnce on the view reached
 * through the scroller's holder.
 */
package app.library5

import kotlinx.coroutines.CoroutineScope

class PageScrollJob(private val page: Int, private val delayMillis: Long, private val scroller: SelectionController) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scroller.holder.source().view().animateScrollOnce(delayMillis, page)
    }
}
