/*
 * Runs one of ten numbered suspending effects chosen by animationKind, or a fallback animation for
 * any other kind. Each branch casts computeTarget, surfaceFor and the receiver to the types it
 * needs, so a mismatch throws ClassCastException. iconIndex is the branch's integer argument.
 */
package app.ui.compose2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.animation.core.Animatable as AnimatedValueScope
import app.data.AppDataStore
import app.feeds.FeedRepository
import app.grids.GridScrollState
import app.home.HomeModel
import app.lazylayout.ItemScrollAnimation
import app.lists.ItemScrollScope
import app.lists.ListScrollState
import app.ixtelor.theme.JarnMotion
import app.rssfeeds.FeedListModel
import app.scrolling.ScrollActions
import app.scrolling.ScrollingScope
import app.canvas.SelectionController
import app.settings.ComposeModifierHolder
import app.library5.SectionIndex
import app.library5.ShelfPublishAdapter
import app.sources.SnapshotSource
import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.delay

class PlayerEffects(
    private val animationKind: Int,
    private val iconIndex: Int,
    private val computeTarget: Any?,
    private val surfaceFor: Any?
) {
    /** Runs the effect selected by [animationKind]; [receiver] is the scope the effect runs in. */
    suspend fun run(receiver: Any?) {
        when (animationKind) {
            0 -> {
                // Gets the repository through the store's session provider, then passes iconIndex
                // and the feed's URL to setRefreshMinutes.
                val repository = ((computeTarget as FavoritesActions).reorderDelegate as AppDataStore)
                    .sessionProvider.get() as FeedRepository
                repository.feedDao.setRefreshMinutes(iconIndex, (surfaceFor as JarnRssFeed).url)
            }

            1 -> {
                val listState = surfaceFor as ListScrollState
                // Scrolls the list within the receiver, which must be a ScrollingScope. It passes
                // 100 along with the target index and the layout density.
                val itemScope = ItemScrollScope(0)
                itemScope.state = listState
                itemScope.scrollScope = receiver as ScrollingScope
                ItemScrollAnimation.animateToItem(
                    itemScope,
                    iconIndex,
                    100,
                    listState.layoutInfoState.value.density
                )
            }

            2 -> {
                val gridState = surfaceFor as GridScrollState
                val itemScope = ItemScrollScope(1)
                itemScope.state = gridState
                itemScope.scrollScope = receiver as ScrollingScope
                // Unlike the list branch, the third argument scales with the items per line, e.g.
                // 3 per line gives 300.
                ItemScrollAnimation.animateToItem(
                    itemScope,
                    iconIndex,
                    gridState.layoutInfoState.value.itemsPerLine * 100,
                    gridState.layoutInfoState.value.density
                )
            }

            3 -> {
                val requester = surfaceFor as FocusRequester
                // An iconIndex of 0 skips the focus request entirely.
                if (iconIndex != 0) {
                    // Waits two frames before requesting focus.
                    withFrameNanos { }
                    withFrameNanos { }
                    // runCatching keeps a failed request from ending the effect with an exception.
                    runCatching { requester.requestFocus() }
                }
            }

            4 -> {
                val visibleState = computeTarget as MutableState<Boolean>
                val shown = surfaceFor as MutableState<Boolean>
                // Hiding happens at once, while showing first waits iconIndex milliseconds; e.g.
                // 200 delays 200 ms before shown becomes true.
                if (!visibleState.value) {
                    shown.value = false
                } else {
                    delay(iconIndex.toLong())
                    shown.value = true
                }
            }

            // Same call as branch 0, but the repository comes from the list model and the URL is
            // given as a plain string.
            5 -> {
                (computeTarget as FeedListModel).feedRepository.feedDao
                    .setRefreshMinutes(iconIndex, surfaceFor as String)
            }

            6 -> {
                val directionUnit = computeTarget as SelectionController
                val direction = directionUnit.pendingScrollDirection
                // The pending direction is cleared before use, so each request is acted on once.
                directionUnit.pendingScrollDirection = 0
                if (direction != 0) {
                    // Waiting one frame means the offsets below are read after the next frame.
                    withFrameNanos { }
                    val scrollState = surfaceFor as ComposeModifierHolder
                    // A negative direction scrolls to the end, any other back to the start.
                    val targetOffset =
                        if (direction < 0) scrollState.maxOffsetState.intValue else 0
                    // Example: offset 40 and max 300 with direction -1 scrolls by 260. With
                    // direction 1 it scrolls by -40.
                    ScrollActions.scrollBy(scrollState, targetOffset - scrollState.offsetState.intValue)
                }
            }

            7 -> {
                (computeTarget as HomeModel).store.updateEntry(iconIndex, surfaceFor as String)
            }

            // A missing index yields null and nothing happens, and any failure of bringIntoView is
            // swallowed.
            8 -> {
                val choosers = surfaceFor as List<BringIntoViewRequester>
                runCatching { choosers.getOrNull(iconIndex)?.bringIntoView(null) }
            }

            9 -> {
                val sizeEstimator = computeTarget as SectionIndex
                val extra = surfaceFor as State<*>
                val source = SnapshotSource(8)
                source.section = sizeEstimator
                source.index = iconIndex
                source.extra = extra
                // snapshotFlow does not complete on its own, so this branch suspends until its
                // coroutine is cancelled.
                snapshotFlow(source).collect(ShelfPublishAdapter())
            }

            else -> {
                // AnimatedValueScope is an alias of Compose's Animatable. It animates to iconIndex
                // as a float, using the spec taken from the current motion state.
                val scope = computeTarget as AnimatedValueScope
                val animationSpec = (surfaceFor as State<JarnMotion>).value
                scope.animateTo(iconIndex.toFloat(), animationSpec.toSpec(null))
            }
        }
    }
}
