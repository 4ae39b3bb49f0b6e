/*
 * Implements one function object whose behavior is chosen by kind. The caller fills seven untyped
 * slots before invoking it, and each branch casts the slots and the argument to the types it
 * needs. Kinds 0, 1 and 4 add items to a lazy list or grid scope, building composable content
 * lambdas from the slots. Kind 2 starts a URI import, kind 3 applies a widget move between pages
 * and then persists it, and any other kind computes an animated navigation transition. Only that
 * last branch returns a value; the others return Unit.
 */
package app.ui

import android.content.Context
import android.net.Uri
import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import feedback.Feedback
import grid.SpanLambda
import header.HeaderContentLambda
import importer.ImportController
import importer.ImportEmpty
import importer.ImportRunning
import keys.KeyAdapterLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import moves.MoveLoad
import pages.MoveCallbackLambda
import pages.MoveRequest
import pages.MoveResult
import pages.PageChange
import pages.PageGridState
import pages.PageMapper
import pages.PageSignals
import pages.PageUseCases
import pages.PagesState
import pages.PendingMove
import source.SearchSource
import types.ContentTypeLambda

/**
 * Kind is fixed at construction and selects the branch in invoke; a slot whose type does not match
 * what the chosen branch casts it to fails with ClassCastException.
 */
class ActionDispatchLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * What each slot holds depends on kind; for example, for kind 3, input is PagesState, extra
     * PageGridState, target PageUseCases, holder PageMapper, callback the page-change callback,
     * handler the dismiss callback and label the flash state.
     */
    @JvmField var input: Any? = null
    @JvmField var extra: Any? = null
    @JvmField var target: Any? = null
    @JvmField var holder: Any? = null
    @JvmField var callback: Any? = null
    @JvmField var handler: Any? = null
    @JvmField var label: Any? = null

    /**
     * Fills every slot for the widget-move branch and fixes kind to 3, so this constructor cannot
     * produce any other behavior.
     */
    constructor(
        pages: PagesState,
        state: PageGridState,
        useCases: PageUseCases,
        mapper: PageMapper,
        onPgChange: (Any?) -> Any?,
        onDismiss: (Any?) -> Any?,
        flash: MutableState<*>,
    ) : this(3) {
        input = pages
        extra = state
        target = useCases
        holder = mapper
        callback = onPgChange
        handler = onDismiss
        label = flash
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val items = input as List<*>
                val currentSource = target as SearchSource
                val onSrcChange = callback
                val contactState = holder
                val nav = handler
                val apps = extra as List<*>
                val query = label as String
                val scope = p1 as LazyListScope
                // Content types are built over the same items list as the rows, so index i refers
                // to the same item in both lambdas.
                val contentTypes = IndexedLookupLambda(9)
                contentTypes.items = items
                val row = ItemContentLambda(0)
                row.items = items
                row.current = currentSource
                row.onSelect = onSrcChange
                row.state = contactState
                row.action = nav
                // One row is added per item; with an empty list no rows are added, but the footer
                // can still appear.
                scope.items(
                    items.size,
                    null,
                    contentTypes,
                    composableLambdaInstance(802480018, true, row) as @Composable LazyItemScope.(Int) -> Unit,
                )
                // The footer for apps and the query is only added when the selected source is APP.
                if (currentSource == SearchSource.APP) {
                    val footer = FooterContentLambda(2)
                    footer.apps = apps
                    footer.state = contactState
                    footer.query = query
                    scope.item(
                        content = composableLambdaInstance(708312083, true, footer) as @Composable LazyItemScope.() -> Unit,
                    )
                }
            }
            1 -> {
                val header = extra
                val items = input as List<*>
                val itemKey = target
                val selection = holder
                val focusIndex = handler as MutableIntState
                val onSelect = callback
                val itemContent = label
                val gridScope = p1 as LazyGridScope
                // A non-null header becomes a leading grid item whose span comes from SpanLambda;
                // a null header adds nothing.
                if (header != null) {
                    val headerContent = HeaderContentLambda(2)
                    headerContent.content = header
                    gridScope.item(
                        span = SpanLambda(5) as LazyGridItemSpanScope.() -> GridItemSpan,
                        content = composableLambdaInstance(2070049967, true, headerContent) as @Composable LazyGridItemScope.() -> Unit,
                    )
                }
                // Keys are built only when an item key function is supplied; otherwise keys stays
                // null and the grid uses its default position-based keys.
                var keyAdapter: KeyAdapterLambda? = null
                if (itemKey != null) {
                    keyAdapter = KeyAdapterLambda(1)
                    keyAdapter.key = itemKey
                }
                var keys: IndexedKeyLambda? = null
                if (keyAdapter != null) {
                    keys = IndexedKeyLambda(29)
                    keys.keyOf = keyAdapter
                    keys.items = items
                }
                val contentTypes = ContentTypeLambda(2)
                contentTypes.items = items
                val cell = ItemContentLambda(2)
                cell.items = items
                cell.current = selection
                cell.state = focusIndex
                cell.onSelect = onSelect
                cell.action = itemContent
                gridScope.items(
                    count = items.size,
                    key = keys as ((Int) -> Any)?,
                    contentType = contentTypes,
                    itemContent = composableLambdaInstance(-1942245546, true, cell) as @Composable LazyGridItemScope.(Int) -> Unit,
                )
            }
            2 -> {
                val existing = input as List<*>
                val state = target as ImportController
                val scope = callback as CoroutineScope
                val context = holder as Context
                val query = label as String
                val apps = extra as List<*>
                val activity = handler
                val uri = p1 as Uri
                // An empty existing list short-circuits to ImportEmpty and launches nothing.
                if (existing.isEmpty()) {
                    state.status.value = ImportEmpty
                } else {
                    // Status becomes ImportRunning before the launch, so observers see the running
                    // state before the import task has done any work.
                    state.status.value = ImportRunning
                    scope.launch(block = UriImportTask(state, context, query, uri, existing, apps, activity, null, 5))
                }
            }
            3 -> {
                val pages = (input as PagesState).entries
                val state = extra as PageGridState
                val useCases = target as PageUseCases
                val mapper = holder as PageMapper
                val onPgChange = callback as (Any?) -> Any?
                val onDismiss = handler as (Any?) -> Any?
                val flash = label as MutableState<String?>
                val req = p1 as MoveRequest
                val id = req.widgetId

                val pw = req.target
                val srcPage = req.origin.page
                val dstPage = pw.page

                // getOrNull turns an out-of-range page index into null instead of throwing; for
                // example, srcPage 3 with two pages gives a null source page, and the move is
                // refused.
                val fromPage = pages.getOrNull(srcPage)
                val widget = fromPage?.layout?.widgets?.firstOrNull { it.widgetId() == id }
                val gridPos = pw.positions[id]
                val toPage = pages.getOrNull(dstPage)
                val dstConfig = toPage?.layout?.gridConfig
                // The move proceeds only when the widget is found on the source page, the target
                // positions contain its id, and the destination page has a grid config.
                val legal = widget != null && gridPos != null && dstConfig != null
                if (legal) {
                    // The UI is updated before anything is persisted: the widget id is flashed,
                    // the new positions are applied, and a PageChange is emitted.
                    flash.value = id
                    state.applyPositions(pw.positions)
                    onPgChange(
                        PageChange(
                            dstPage,
                            widget!!,
                            gridPos!!,
                            fromPage?.attributes.orEmpty(),
                            fromPage?.metadata.orEmpty(),
                        ),
                    )
                    // The pending move captures the ids, both pages, the destination grid config
                    // and the positions, and is handed to MoveLoad.
                    val persist = PendingMove()
                    persist.widgetId = id
                    persist.fromPage = srcPage
                    persist.toPage = dstPage
                    persist.gridConfig = dstConfig!!
                    persist.positions = pw.positions
                    val immediate = req.immediate
                    val onMoved = MoveCallbackLambda(3)
                    onMoved.onChange = onPgChange
                    onMoved.gridState = state
                    onMoved.onDismiss = onDismiss
                    onMoved.request = req
                    // cancelPending runs before the launch, so whatever it cancels cannot include
                    // this move's task.
                    useCases.cancelPending()
                    // UNDISPATCHED starts MoveLoad at once on the calling thread and runs it up to
                    // its first suspension point before launch returns.
                    useCases.scope.launch(
                        start = CoroutineStart.UNDISPATCHED,
                        block = MoveLoad(useCases, mapper, immediate, onMoved, persist, null),
                    )
                } else {
                    // On a refused move, the source page is refreshed and a Refused result is
                    // reported, and no flash, positions or page change are applied.
                    PageSignals.refreshPage(srcPage)
                    Feedback.report(MoveResult.Refused)
                }
            }
            4 -> {
                val leadingItems = callback as (Any?) -> Any?
                val selectedIds = input as List<*>?
                val onMultiSelectChange = extra
                val state = target
                val onSelectModeChange = holder
                val hapticFeedback = label
                val onUrlChange = handler
                val scope = p1 as LazyListScope
                // Leading items are added first, so the select and clear items always follow them.
                leadingItems(scope)
                // Select and clear are added only when selectedIds is non-null and non-empty, and
                // their fixed string keys keep their identity stable across recompositions.
                if (!selectedIds.isNullOrEmpty()) {
                    val select = PickerContentLambda(14)
                    select.selectedIds = selectedIds
                    select.onMultiSelectChange = onMultiSelectChange
                    select.state = state
                    select.onSelectModeChange = onSelectModeChange
                    select.hapticFeedback = hapticFeedback
                    select.onUrlChange = onUrlChange
                    scope.item(
                        key = "canvas-picker-select",
                        content = composableLambdaInstance(1157753101, true, select) as @Composable LazyItemScope.() -> Unit,
                    )
                    val clear = ClearContentLambda(25)
                    clear.state = state
                    clear.hapticFeedback = hapticFeedback
                    scope.item(
                        key = "canvas-picker-clear",
                        content = composableLambdaInstance(1298853316, true, clear) as @Composable LazyItemScope.() -> Unit,
                    )
                }
            }
            else -> {
                val zIndices = input as MutableObjectFloatMap<String>
                val composeNavigator = extra as ComposeNavigator
                val finalEnter = callback as (Any?) -> Any?
                val finalExit = target as (Any?) -> Any?
                val sizeTransform = holder as (Any?) -> Any?
                val visibleEntries = handler as State<List<*>>
                val inPredictiveBack = label as State<Boolean>
                val scope = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                // If the starting entry is not among the visible entries, no animation runs: both
                // enter and exit are None.
                return if (visibleEntries.value.contains(scope.initialState)) {
                    // An entry seen for the first time starts at z-index 0, and that value is
                    // stored in the map.
                    val initialZIndex = zIndices.getOrPut(scope.initialState.id) { 0f }
                    var targetZIndex = initialZIndex
                    // Forward navigation stacks the new screen above, popping places it below.
                    if (scope.targetState.id != scope.initialState.id) {
                        // Example: with an initial z-index of 0, a forward navigation gives the
                        // target 1, while a pop or predictive back gives -1, so the incoming
                        // screen draws above or below the outgoing one.
                        if (!composeNavigator.isPop.value && !inPredictiveBack.value) {
                            targetZIndex += 1f
                        } else {
                            targetZIndex -= 1f
                        }
                    }
                    // The target's z-index is stored so that the next transition starting from it
                    // builds on this value.
                    zIndices[scope.targetState.id] = targetZIndex
                    // The enter, exit and size transforms come from the supplied functions, each
                    // called with the transition scope.
                    ContentTransform(
                        finalEnter(scope) as EnterTransition,
                        finalExit(scope) as ExitTransition,
                        targetZIndex,
                        sizeTransform(scope) as SizeTransform?,
                    )
                } else {
                    EnterTransition.None togetherWith ExitTransition.None
                }
            }
        }
        return Unit
    }
}
