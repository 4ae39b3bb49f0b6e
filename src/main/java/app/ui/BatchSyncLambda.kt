package app.ui

import androidx.compose.foundation.pager.PagerState
import app.coroutines.LoopController
import app.launcher4.HomeScreenEditor
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine that the page's IndexLaunchLambda launches (`new BatchSync(pageCount, index,
 * pagerState, editor, widgets, null, kind)`): runs BatchSync of its kind with those captures.
 */
class BatchSync(
    private val count: Int,
    private val interval: Int,
    private val connection: PagerState,
    private val session: HomeScreenEditor,
    private val controller: LoopController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = BatchSync(kind, count, interval, connection, session, controller)
}
