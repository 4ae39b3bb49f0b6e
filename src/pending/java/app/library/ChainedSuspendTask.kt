@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.library

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.AccessibilityManager
import androidx.navigation.NavController
import app.emulator.RomFolderScanner
import favorites.backup.FavoritesBackup
import app.library2.GameEntity
import brirevan.helpers.HomeUtils
import app.items.BindTarget
import app.library5.ShelfViewState
import app.providers.ItemProvider
import app.query.EntryQuery
import app.ui.compose2.RssFeed
import app.ui.compose2.RssItem
import app.ui.compose2.FeedsSource
import app.rss.database.FlagFlowFactory
import app.shelf.LayoutSnapshotReader
import app.shelf.ShelfCombiner
import app.shelf.ShelfSnapshotReader
import app.library5.ShelfState
import app.shell.NoticePoster
import app.ui.BindFlowCollector
import app.ui.PagerFlowCollector
import app.ui.PagerValueReader
import app.ui.ValueCollector
import app.ui.ValueSupplier
import app.ui.compose2.ReorderableListState
import app.work.BackgroundTask
import brian.home.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.SliderState

/**
 * A suspending block whose body is picked by [caseId]. [primary] and [extra] hold the values
 * that body works on; for some cases the value passed to [invoke] is used instead of [primary].
 */
class ChainedSuspendTask(
    private val primary: Any?,
    private val extra: Any?,
    // Kept so that callers can still pass a continuation; it is not used.
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val caseId: Int,
) : suspend (Any?) -> Any? {
    /**
     * Only the navigation constructor sets this, and only case 3 reads it. Every other case leaves
     * it at 0.
     */
    private var pickerIndex = 0

    constructor(sliderState: SliderState, dragBlock: suspend DragScope.() -> Unit, completion: Continuation<*>?) :
        this(sliderState, dragBlock, completion, 13)

    /**
     * The arguments are stored the other way round: the shelf goes to primary and the repository
     * to extra. Case id 29 matches no listed case, so it runs the else branch.
     */
    constructor(repository: GameRepository?, shelf: ShelfState, completion: Continuation<*>?) :
        this(shelf, repository, completion, 29)

    /**
     * Primary stays null here, so this fits only the cases that don't read primary.
     */
    constructor(caseId: Int, extra: Any?, completion: Continuation<*>?) :
        this(null, extra, completion, caseId)

    constructor(
        navController: NavController?,
        pickerIndex: Int,
        sheet: ReorderableListState,
        completion: Continuation<*>?,
    ) : this(navController, sheet, completion, 3) {
        this.pickerIndex = pickerIndex
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(input: Any?): Any? {
        // Any case id outside 0 to 28, such as 29, runs the else branch.
        return when (caseId) {
            0 -> {
                val args = input as Triple<*, *, *>
                GameRepository.loadEntries(
                    extra as GameRepository,
                    args.first as List<*>,
                    args.second as EntryQuery,
                    args.third as EntryOptions,
                )
            }
            1 -> {
                val pagerState = extra as LazyListState
                val count = primary as MutableIntState
                // A zero count skips collection entirely. Integer division rounds down, so a count
                // of 7 gives a middle page of 3.
                if (count.intValue != 0) {
                    val half = count.intValue / 2
                    val reader = PagerValueReader(0)
                    reader.state = pagerState
                    val flow = snapshotFlow(reader)
                    val collector = PagerFlowCollector(0)
                    collector.middlePage = half
                    collector.state = pagerState
                    // snapshotFlow never completes on its own, so this suspends until the
                    // coroutine is cancelled.
                    flow.collect(collector)
                }
                Unit
            }
            2 -> {
                delay(300L)
                (primary as LazyListState).scrollToItem(0)
                (extra as MutableState<Boolean>).value = true
                Unit
            }
            3 -> {
                (primary as NavController?)?.navigate("widget_picker/$pickerIndex")
                (extra as ReorderableListState).close()
                Unit
            }
            4 -> {
                delay(300L)
                (primary as MutableState<Boolean>).value = false
                (extra as MutableState<Any?>).value = null
                Unit
            }
            5 -> {
                // The list is cleared and the sheet closed only after the IO task returns. If it
                // throws, neither happens.
                withContext(Dispatchers.IO, BackgroundTask(2, 5, null))
                (extra as MutableState<Any?>).value = emptyList<Any>()
                (primary as ReorderableListState).close()
                Unit
            }
            6 -> {
                val supplier = ValueSupplier(0)
                supplier.state = primary as PagerState
                val flow = snapshotFlow(supplier)
                val collector = ValueCollector(0)
                collector.onValue = extra as Function1<*, *>
                flow.collect(collector)
                Unit
            }
            7 -> {
                val state = (primary as ItemProvider).state
                val collector = BindFlowCollector(0)
                collector.target = extra as BindTarget
                state.collect(collector)
            }
            8 -> {
                val scope = input as CoroutineScope
                (extra as suspend CoroutineScope.() -> Unit).invoke(scope)
                Unit
            }
            13 -> {
                val sliderState = primary as SliderState
                // The slider's own drag: its dragging flag is true only for the span of the mutex's
                // mutateWith (the private members this case reached) and is reset when that returns.
                sliderState.drag(MutatePriority.UserInput, extra as suspend DragScope.() -> Unit)
                Unit
            }
            14 -> {
                val snackbarData = primary as SnackbarData?
                if (snackbarData != null) {
                    val accessibilityManager = extra as AccessibilityManager?
                    val timeout = when (snackbarData.visuals.duration) {
                        SnackbarDuration.Short -> 4000L
                        SnackbarDuration.Long -> 10000L
                        SnackbarDuration.Indefinite -> Long.MAX_VALUE
                    }
                    // The accessibility manager may lengthen the timeout for a snackbar with icons
                    // and text but no controls. With no manager, the base timeout is used
                    // unchanged.
                    delay(
                        accessibilityManager?.calculateRecommendedTimeoutMillis(timeout, true, true, false)
                            ?: timeout,
                    )
                    snackbarData.dismiss()
                }
                Unit
            }
            16 -> {
                val focusState = primary as FocusState
                val tooltipState = extra as TooltipState
                if (focusState.isFocused) {
                    tooltipState.show(MutatePriority.PreventUserInput)
                }
                // This dismisses only a visible tooltip on an unfocused element. A focused one is
                // shown by the branch above.
                if (tooltipState.isVisible && !focusState.isFocused) {
                    tooltipState.dismiss()
                }
                Unit
            }
            17 -> {
                (primary as FeedsSource).selectFeed((extra as RssFeed).id)
                Unit
            }
            18 -> {
                val model = primary as ReorderableListState
                val played = (model.host as FeedsSource).play(extra as RssItem, model.items)
                // A notice is posted only on failure. A successful play stays silent.
                if (!played) {
                    NoticePoster.postNotice(R.string.calvivio_rss_notice_play_failed)
                }
                Unit
            }
            19 -> {
                val source = (primary as ReorderableListState).host as FeedsSource
                (source.dao.get() as FlagFlowFactory).insertFeeds(extra as ArrayList<*>)
                Unit
            }
            20 -> {
                val model = extra as ReorderableListState
                val ok = (model.host as FeedsSource).refresh()
                NoticePoster.postNotice(
                    if (ok) R.string.calvivio_rss_notice_refreshed else R.string.calvivio_rss_notice_refresh_failed,
                )
                Unit
            }
            21 -> {
                val source = (primary as ReorderableListState).host as FeedsSource
                (source.dao.get() as FlagFlowFactory).deleteFeed(extra as String)
                NoticePoster.postNotice(R.string.calvivio_rss_notice_removed)
                Unit
            }
            22 -> {
                val scanner = primary as RomFolderScanner
                val entity = RomFolderScanner.findEntry(scanner, extra as String) as GameEntity?
                if (entity == null) {
                    false
                } else {
                    val path = HomeUtils.buildPath(entity.root, entity.folder, entity.fileName)
                    l4.f_2.v(scanner.context, path)
                    true
                }
            }
            28 -> {
                val backup = primary as FavoritesBackup
                val merged = be.c_2.h(
                    (backup.currentFavorites.invoke() as Collection<Any?>) + (extra as List<Any?>),
                )
                FavoritesBackup.save(backup, merged)
                Unit
            }
            else -> {
                // A null repository makes this case a no-op.
                val repository = extra as GameRepository?
                if (repository != null) {
                    val shelf = primary as ShelfState
                    val layout = ShelfViewState.current
                    val shelfReader = ShelfSnapshotReader(1)
                    shelfReader.state = shelf
                    val shelfFlow = snapshotFlow(shelfReader)
                    val entries = repository.entries
                    val layoutReader = LayoutSnapshotReader(0)
                    layoutReader.layout = layout
                    // combine emits only after every source has emitted once. collectLatest
                    // cancels the previous update whenever a newer value arrives.
                    combine(
                        shelfFlow,
                        entries,
                        snapshotFlow(layoutReader),
                        repository.settings,
                        snapshotFlow(c1.o5_2(21)),
                        ShelfCombiner(0, null),
                    ).collectLatest(ShelfUpdateTask(shelf, layout, repository, null, 9))
                }
                Unit
            }
        }
    }
}
