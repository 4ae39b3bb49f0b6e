/*
 * Runs one of many unrelated suspending actions, picked by an integer case id fixed at
 * construction, on two stored values and the value passed to invoke. The secondary constructors
 * each fix a case id and place their arguments into the primary and extra slots, sometimes in
 * swapped order, so each invoke call only dispatches on that id. Most branches end in Unit, while
 * a few return the result of the call they wrap, and the ROM case returns a Boolean. Some cases
 * collect flows that never end on their own, so those invocations suspend until their coroutine is
 * cancelled.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.library

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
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
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.withContext
import androidx.compose.foundation.interaction.Interaction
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
     * Read only by case 3, where it becomes part of the navigation route; every constructor except
     * the navigation one leaves it at 0.
     */
    private var pickerIndex = 0

    /**
     * Fixes case 13, which starts a user-input drag on the slider with the given block.
     */
    constructor(sliderState: SliderState, dragBlock: suspend DragScope.() -> Unit, completion: Continuation<*>?) :
        this(sliderState, dragBlock, completion, 13)

    /**
     * Fixes case 29, which no branch names, so it runs the else branch. The arguments are swapped
     * here: the shelf goes into primary and the repository into extra, matching the casts in that
     * branch.
     */
    constructor(repository: GameRepository?, shelf: ShelfState, completion: Continuation<*>?) :
        this(shelf, repository, completion, 29)

    /**
     * Leaves primary null, so only cases that read extra or input can be chosen through this
     * constructor.
     */
    constructor(caseId: Int, extra: Any?, completion: Continuation<*>?) :
        this(null, extra, completion, caseId)

    /**
     * Fixes case 25, which calls the stored block with the b field of the stored value.
     */
    constructor(block: Function2<*, *, *>, storeValue: f2.c_2, completion: Continuation<*>?) :
        this(block, storeValue, completion, 25)

    /**
     * Fixes case 3. The picker index is set after the primary constructor runs, because the
     * primary constructor has no slot for it.
     */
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
        // Every branch casts its slots to the types that its constructor or caller supplied. A
        // case id paired with other types fails with a ClassCastException at the first cast.
        return when (caseId) {
            0 -> {
                // The three query arguments come as a Triple through invoke, while the repository
                // comes from extra.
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
                // When the count is 0, no flow is collected and the call returns at once.
                // Otherwise the middle page is the integer half, so a count of 7 gives 3. The
                // collection then runs until the coroutine is cancelled.
                if (count.intValue != 0) {
                    val half = count.intValue / 2
                    val reader = PagerValueReader(0)
                    reader.state = pagerState
                    val flow = snapshotFlow(reader)
                    val collector = PagerFlowCollector(0)
                    collector.middlePage = half
                    collector.state = pagerState
                    flow.collect(collector)
                }
                Unit
            }
            2 -> {
                // The 300 ms wait comes before the scroll, and the flag is set to true only after
                // the list has been scrolled back to item 0.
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
                // Both states are cleared together only after the 300 ms delay, with the flag
                // first and then the held value.
                delay(300L)
                (primary as MutableState<Boolean>).value = false
                (extra as MutableState<Any?>).value = null
                Unit
            }
            5 -> {
                // The background block must finish on the IO dispatcher before the list is emptied
                // and the sheet closed. If it throws, neither of those steps runs.
                withContext(Dispatchers.IO, BackgroundTask(2, 5, null))
                (extra as MutableState<Any?>).value = emptyList<Any>()
                (primary as ReorderableListState).close()
                Unit
            }
            6 -> {
                // The snapshot flow re-reads the pager state on each snapshot change and passes
                // every value to the callback from extra. It does not finish by itself.
                val supplier = ValueSupplier(0)
                supplier.state = primary as PagerState
                val flow = snapshotFlow(supplier)
                val collector = ValueCollector(0)
                collector.onValue = extra as Function1<*, *>
                flow.collect(collector)
                Unit
            }
            7 -> {
                // The branch returns whatever collecting the provider's state returns, with the
                // bind target from extra receiving each value.
                val state = (primary as ItemProvider).state
                val collector = BindFlowCollector(0)
                collector.target = extra as BindTarget
                state.collect(collector)
            }
            8 -> {
                // The coroutine scope arrives as the invoke argument and becomes the receiver of
                // the stored block.
                val scope = input as CoroutineScope
                (extra as suspend CoroutineScope.() -> Unit).invoke(scope)
                Unit
            }
            9 -> {
                val scope = input as CoroutineScope
                // The scope from input and the source from extra are handed to the collector
                // before its source's interaction stream is collected. Like the other collecting
                // cases, the call returns the collect result.
                val source = extra as b1.h_2
                val interactions = source.b.a
                val collector = b1.g_2(0)
                collector.c = source
                collector.d = scope
                interactions.collect(collector)
            }
            10 -> {
                // Animates the float held in the wrapped object's c field back to 0 using the spec
                // stored in extra.
                val animatable = (primary as b1.j_2).c as Animatable<Float, *>
                animatable.animateTo(0.0f, extra as AnimationSpec<Float>)
                Unit
            }
            11 -> {
                val animatable = primary as c1.h2_2
                val elevation = extra as c1.e2_2
                // Fields a and b are copied straight across, but c takes d and d takes c. The b()
                // call runs only after all four fields are set.
                animatable.a = elevation.a
                animatable.b = elevation.b
                animatable.c = elevation.d
                animatable.d = elevation.c
                animatable.b()
                Unit
            }
            12 -> {
                (primary as c1.h2_2).a(extra as Interaction)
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
                // A null snackbar skips the wait and dismisses nothing.
                val snackbarData = primary as SnackbarData?
                if (snackbarData != null) {
                    val accessibilityManager = extra as AccessibilityManager?
                    val timeout = when (snackbarData.visuals.duration) {
                        SnackbarDuration.Short -> 4000L
                        SnackbarDuration.Long -> 10000L
                        // With Indefinite the delay is Long.MAX_VALUE, so the dismiss call after
                        // it is reached only if the delay ends some other way.
                        SnackbarDuration.Indefinite -> Long.MAX_VALUE
                    }
                    // The accessibility manager may lengthen the timeout for a snackbar with icons
                    // and text, and with controls when it has an action. With no manager, the base
                    // timeout is used unchanged.
                    delay(
                        accessibilityManager?.calculateRecommendedTimeoutMillis(
                            timeout, true, true, snackbarData.visuals.actionLabel != null)
                            ?: timeout,
                    )
                    snackbarData.dismiss()
                }
                Unit
            }
            15 -> {
                val backInstance = extra as d.h_2
                // When g() is false, the progress channel is never wrapped and Unit is returned at
                // once.
                if (!backInstance.g()) {
                    return Unit
                }
                var completed = false
                // The flag turns true only when the flow ends, so d must run the flow to its end
                // before it returns. Otherwise the check below throws IllegalStateException.
                val progress = backInstance.e.consumeAsFlow().onCompletion { completed = true }
                backInstance.d(progress)
                check(completed) { "You must collect the progress flow" }
                Unit
            }
            16 -> {
                val focusState = primary as FocusState
                val tooltipState = extra as TooltipState
                // A focused field shows the tooltip at PreventUserInput priority, so it suspends
                // while shown. Once that returns, a tooltip that is still visible while focus is
                // gone is dismissed.
                if (focusState.isFocused) {
                    tooltipState.show(MutatePriority.PreventUserInput)
                }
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
                // The item is played within the model's current item list. Only a false result
                // posts the failure notice, and success stays silent.
                val played = (model.host as FeedsSource).play(extra as RssItem, model.items)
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
                // A notice is posted in both cases, with the message chosen by the Boolean from
                // refresh.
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
                // Returns false when no entry matches the key in extra. Otherwise it builds a path
                // from the entry's root, folder and file name, passes it with the scanner's
                // context to v, and returns true.
                val entity = RomFolderScanner.findEntry(scanner, extra as String) as GameEntity?
                if (entity == null) {
                    false
                } else {
                    val path = HomeUtils.buildPath(entity.root, entity.folder, entity.fileName)
                    l4.f_2.v(scanner.context, path)
                    true
                }
            }
            23 -> {
                // The list comes from extra, while the second argument arrives through invoke.
                y7.d2_2.g(extra as List<*>, input as f2.j_2)
                Unit
            }
            24 -> {
                val message = extra as f2.l0_2
                val store = primary as f2.a0_2
                // A state of type c_2 returns the result of the final call at once. k0_2 rethrows
                // its stored b, m0_2 throws IllegalStateException, and any other type outside n0_2
                // and t0_2 throws NoWhenBranchMatchedException.
                val state = store.h.b()
                if (state is f2.c_2) {
                    return store.h().b(f2.x_2(store, message.d, message.a, null))
                }
                if (state !is f2.n0_2 && state !is f2.t0_2) {
                    if (state is f2.k0_2) {
                        throw state.b
                    }
                    if (state is f2.m0_2) {
                        throw IllegalStateException(
                            "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542",
                        )
                    }
                    throw NoWhenBranchMatchedException()
                }
                // The branch goes on only when the current state is the very object held in the
                // message's c field. Otherwise it throws that state's b. The e(store) call then
                // runs before the same final call used by the early return.
                if (state !== message.c) {
                    throw (state as f2.n0_2).b
                }
                f2.a0_2.e(store)
                store.h().b(f2.x_2(store, message.d, message.a, null))
            }
            25 -> {
                (primary as suspend (Any?) -> Any?).invoke((extra as f2.c_2).b)
            }
            26 -> {
                // The store comes from extra and the message from input.
                f2.a0_2.c(extra as f2.a0_2, input as f2.l0_2)
                Unit
            }
            27 -> {
                val actor = extra as l4.i_2
                // The shared counter must be positive on entry. Each pass checks that the scope is
                // still active, waits on the channel for one message and hands it to the stored
                // consumer. It stops when decrementing reaches 0, so a counter of 3 handles three
                // messages unless more arrive first.
                val remaining = (actor.f as a3.b_2).c as AtomicInteger
                check(remaining.get() > 0)
                do {
                    (actor.c as CoroutineScope).coroutineContext.ensureActive()
                    val consumer = actor.d as ChainedSuspendTask
                    val message = (actor.e as Channel<Any?>).receive()
                    consumer.invoke(message)
                } while (remaining.decrementAndGet() != 0)
                Unit
            }
            28 -> {
                val backup = primary as FavoritesBackup
                // The current favorites come first and the new list from extra follows. The
                // combined list goes through h before being saved.
                val merged = be.c_2.h(
                    (backup.currentFavorites.invoke() as Collection<Any?>) + (extra as List<Any?>),
                )
                FavoritesBackup.save(backup, merged)
                Unit
            }
            else -> {
                // Case 29 from the repository constructor ends up here, as does any id that no
                // branch names. With a null repository the call does nothing.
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
                    // combine waits until all five flows have emitted once. After that, any new
                    // value from any of them cancels the running update task and starts a fresh
                    // one with the latest combined value.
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
