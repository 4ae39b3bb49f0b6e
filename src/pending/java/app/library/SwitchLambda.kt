/*
 * Packs several unrelated one-argument callbacks into one class: the case id picks the body inside
 * invoke, and the up to eight values that body needs sit in untyped fields that are cast back on
 * each call. A caller creates the instance with a case id, fills the fields that case reads, and
 * only then hands it on as a Function1; a field left null or of the wrong type fails with a cast
 * exception at call time. The cases resolve artwork with a per-kind cache, register a lifecycle
 * observer inside a disposable effect, draw a checkbox with an animated tick, fill lazy lists for
 * a key grid and a settings list, and launch a coroutine when a drawable arrives.
 */
package app.library

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.util.lerp
import androidx.lifecycle.LifecycleOwner

import app.dranenor.AppKind
import apps.AppSettings
import app.dranenor.AppSlot
import app.launcher2.ArtKind
import app.launcher2.GameRecord
import app.ui2.ChipDimens
import app.ui2.StrokeDrawState
import app.launcher4.JingleLoader
import app.launcher4.TimedListCache
import app.ui.search.ItemLambda
import app.keyboard.FlagResetAction
import app.keyboard.NumericKeyboardRowContent
import app.keyboard.VerticalKeyboardRowsContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.canvas.IndexedMapper
import app.canvas.LambdaAdapter
import app.gesture2.MappingFunction
import app.library2.MediaEntity
import app.ui.ComposeScreenLambda
import app.ui.ListenerDisposer
import app.ui.ResumeStateObserver
import screens.SettingsItemLambda
import screens.SettingsSlotsLambda
import app.ui.LambdaDispatcher

import kotlin.math.max
import androidx.compose.foundation.lazy.LazyListScope

/**
 * One-argument function whose body is chosen by [caseId]; the values it
 * captures are stored in the eight generic fields below.
 */
class SwitchLambda(@JvmField val caseId: Int) : Function1<Any?, Any?> {
                    /**
                     * The fields hold captured values by position only; their meaning and type
                     * differ per case, as the casts in invoke show, and a case may read them out
                     * of name order.
                     */
                    @JvmField
                    var first: Any? = null
                    @JvmField
                    var second: Any? = null
                    @JvmField
                    var third: Any? = null
                    @JvmField
                    var fourth: Any? = null
                    @JvmField
                    var fifth: Any? = null
                    @JvmField
                    var sixth: Any? = null
                    @JvmField
                    var seventh: Any? = null
                    @JvmField
                    var eighth: Any? = null
    /**
     * Any id other than 0 to 4 runs the last branch, so an unexpected id is not rejected but
     * treated as the settings-list case.
     */
    override fun invoke(p1: Any?): Any? = when (caseId) {
        0 -> {
            // Resolves the artwork for a kind once and caches the result.
            val cache = first as HashMap<Any?, Any?>
            val repository = second as MediaRepository
            val custom = third as CustomArtwork
            val game = fourth as LibraryGame
            val records = fifth as List<*>
            val record = sixth as GameRecord
            val romsByGameId = seventh as Map<*, *>
            val mediaByGameId = eighth as LinkedHashMap<*, *>
            val kind = p1 as ArtKind
            // The lookup cannot tell a missing entry from a stored null, so a kind whose three
            // lookups all returned null is worked out again on every call.
            var slot: Any? = cache[kind]
            if (slot == null) {
                // The three lookups run in this order and the first non-null result wins; the
                // third one uses the media entity stored under the game's id, which may be absent.
                slot = MediaRepository.pickLocalArtwork(repository, custom, kind)
                    ?: MediaRepository.findBestArtwork(repository, game.systemId, records, kind, record, romsByGameId)
                    ?: MediaRepository.pickArtworkFromGame(repository, mediaByGameId[game.id] as MediaEntity?, kind)
                cache[kind] = slot
            }
            // The nullable cast lets a null result reach the caller instead of failing.
            slot as ArtSlot?
        }
        1 -> {
            val lifecycleOwner = first as LifecycleOwner
            val scope = second as CoroutineScope
            val context = third as Context
            val repository = fourth as TimedListCache
            val focusState = fifth as MutableState<*>
            val dialogState = sixth as MutableState<*>
            val pageState = seventh as MutableState<*>
            val scrollState = eighth as MutableState<*>
            p1 as DisposableEffectScope
            // The observer gets all its fields before addObserver, because the lifecycle can call
            // it at once to catch it up to the current state.
            val observer = ResumeStateObserver()
            observer.scope = scope
            observer.context = context
            observer.repository = repository
            observer.focusState = focusState
            observer.dialogState = dialogState
            observer.pageState = pageState
            observer.scrollState = scrollState
            lifecycleOwner.lifecycle.addObserver(observer)
            // Removes the observer again when the effect is disposed.
            val disposer = ListenerDisposer(0)
            disposer.owner = lifecycleOwner
            disposer.listener = observer
            // The disposer is the branch's last expression, so it becomes the value the effect
            // returns and later disposes.
            disposer
        }
        2 -> {
            val startColor = first as State<*>
            val signalColor = second as State<*>
            val rimStroke = third as Stroke
            val rimColor = fourth as State<*>
            val tickTop = fifth as u.r1_2
            val tickBottom = sixth as u.r1_2
            val signalStroke = seventh as Stroke
            val tickPath = eighth as StrokeDrawState
            val scope = p1 as DrawScope
            // Both colors are read from State inside the draw scope, so a change in them leads to
            // a redraw.
            val background = startColor.value as Color
            val signal = signalColor.value as Color
            // The corner radius is converted from dp to pixels with the draw scope's density.
            val radius = with(scope) { ChipDimens.cornerRadius.toPx() }
            val inset = rimStroke.width / 2.0f
            // Only the width is used for the side, so the box is drawn square even if the drawing
            // area is not.
            val side = scope.size.width
            // Same colors: one filled box; otherwise a filled inner box and a stroked rim.
            if (background == signal) {
                scope.drawRoundRect(
                    color = background,
                    size = Size(side, side),
                    cornerRadius = CornerRadius(radius, radius),
                    style = Fill,
                )
            } else {
                // Example: side 48 px, rim width 2 px and radius 8 px give a 44 px fill at offset
                // 2 with corner radius 6; max stops the radius going below zero when the rim is
                // wider than the radius.
                val innerSide = side - rimStroke.width * 2
                val innerRadius = max(0.0f, radius - rimStroke.width)
                scope.drawRoundRect(
                    color = background,
                    topLeft = Offset(rimStroke.width, rimStroke.width),
                    size = Size(innerSide, innerSide),
                    cornerRadius = CornerRadius(innerRadius, innerRadius),
                    style = Fill,
                )
                // A stroke is centred on its outline, so the rim is offset by half the width and
                // shrunk by one full width: with side 48 and width 2 it is 46 px at offset 1 with
                // radius 7, and its outer edge lands on the box edge.
                val rimSide = side - rimStroke.width
                val rimRadius = radius - inset
                scope.drawRoundRect(
                    color = signal,
                    topLeft = Offset(inset, inset),
                    size = Size(rimSide, rimSide),
                    cornerRadius = CornerRadius(rimRadius, rimRadius),
                    style = rimStroke,
                )
            }
            val tickColor = rimColor.value as Color
            // Both animated values are read as numbers on each draw: progress gives how much of
            // the tick is drawn, morph how far its bend is straightened.
            val progress = (tickTop.k.value as Number).toFloat()
            val morph = (tickBottom.k.value as Number).toFloat()
            val width = scope.size.width
            // The check mark bends into a straight line as morph goes to 1.
            val middleX = lerp(0.4f, 0.5f, morph)
            val middleY = lerp(0.7f, 0.5f, morph)
            val startY = lerp(0.5f, 0.5f, morph)
            val endY = lerp(0.3f, 0.5f, morph)
            // The path, its measure and the segment path are kept in the draw state and rewound
            // before refilling, so no new path objects are made per frame.
            tickPath.path.rewind()
            val path = tickPath.path
            path.moveTo(0.2f * width, startY * width)
            path.lineTo(middleX * width, middleY * width)
            path.lineTo(0.8f * width, width * endY)
            val measure = tickPath.pathMeasure
            measure.setPath(path, false)
            val segment = tickPath.segmentPath
            segment.rewind()
            // Only the first progress fraction of the length is copied, e.g. progress 0.5 on a 40
            // px path draws 20 px; startWithMoveTo true begins the segment with a move, so no line
            // runs in from the origin.
            measure.getSegment(0.0f, measure.length * progress, segment, true)
            scope.drawPath(tickPath.segmentPath, tickColor, style = signalStroke)
            Unit
        }
        3 -> {
            val alternateRows = fifth as List<*>
            val text = first as String
            val onChar = second as Function1<*, *>
            val keyStates = third as SnapshotStateMap<*, *>
            val onInput = fourth as Function1<*, *>
            val onDone = sixth as Function0<*>
            val defaultRows = seventh as List<*>
            val alternateLayout = eighth as MutableState<*>
            val lazyScope = p1 as LazyListScope
            // The header item is added before any key rows, so it stays at the top of the list.
            val header = ComposeScreenLambda(1)
            header.captured2 = onChar
            header.captured1 = text
            header.third = onInput
            header.fourth = onDone
            header.fifth = keyStates
            // A null key means items are told apart by position only.
            lazyScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(1241116671, true, header))
            // The layout flag picks one of two key grids; each branch also gives the rows a
            // FlagResetAction holding the same state, with a different case id per layout.
            if (alternateLayout.value as Boolean) {
                val flagReset = FlagResetAction(3)
                flagReset.flag = alternateLayout
                val symbols = listOf('-', '_', '.', '/', '(', ')', '\'', ':', ',', '!', '?', '&')
                // chunked(4) rounds up, so 26 entries give 7 rows with 2 keys in the last; the 12
                // symbols below give exactly 3 rows.
                val rowCount = alternateRows.chunked(4).size
                val rowsContent = VerticalKeyboardRowsContent(0)
                rowsContent.rows = alternateRows
                rowsContent.flagReset = flagReset
                rowsContent.onInput = onInput
                rowsContent.onDone = onDone
                rowsContent.onChar = onChar
                rowsContent.text = text
                rowsContent.keyStates = keyStates
                // The item count must match how the row content slices the list; a different chunk
                // size here would leave rows missing or empty.
                lazyScope.items(rowCount, null, itemContent = ComposableLambdaKt.composableLambdaInstance(422491524, true, rowsContent))
                val symbolRowCount = symbols.chunked(4).size
                val symbolsContent = NumericKeyboardRowContent()
                symbolsContent.symbols = symbols
                symbolsContent.onChar = onChar
                symbolsContent.text = text
                symbolsContent.onInput = onInput
                symbolsContent.onDone = onDone
                symbolsContent.keyStates = keyStates
                lazyScope.items(symbolRowCount, null, itemContent = ComposableLambdaKt.composableLambdaInstance(1017059053, true, symbolsContent))
            } else {
                val flagReset = FlagResetAction(4)
                flagReset.flag = alternateLayout
                // The default grid uses 3 keys per row, so 10 entries give 4 rows.
                val rowCount = defaultRows.chunked(3).size
                val rowsContent = VerticalKeyboardRowsContent(1)
                rowsContent.rows = defaultRows
                rowsContent.flagReset = flagReset
                rowsContent.onInput = onInput
                rowsContent.onDone = onDone
                rowsContent.onChar = onChar
                rowsContent.text = text
                rowsContent.keyStates = keyStates
                lazyScope.items(rowCount, null, itemContent = ComposableLambdaKt.composableLambdaInstance(-537310210, true, rowsContent))
            }
            Unit
        }
        4 -> {
            val scope = first as CoroutineScope
            val loader = second as JingleLoader
            val management = third as String
            val context = fourth as Context
            val serverBaseUrl = fifth as String
            val onReady = sixth as Function0<*>
            val onMiss = seventh as Function0<*>
            val name = eighth as String
            val drawable = p1 as Drawable
            // Every drawable that arrives starts its own coroutine in the given scope; earlier
            // runs are neither cancelled nor merged.
            scope.launch(
                block = LambdaDispatcher(
                    loader,
                    management,
                    drawable,
                    context,
                    serverBaseUrl,
                    onReady,
                    onMiss,
                    name,
                    null,
                ),
            )
            // The branch returns Unit at once; the loading work runs later inside the launched
            // coroutine.
            Unit
        }
        else -> {
            val settings = first as AppSettings
            val slot = second as AppSlot
            val onToggle = third as Function1<*, *>
            val toggleFocus = fourth as FocusRequester
            val onSelectSlot = sixth as Function1<*, *>
            val entries = fifth as List<*>
            val onSelectKind = seventh as Function1<*, *>
            val kindFocus = eighth as FocusRequester
            val lazyScope = p1 as LazyListScope
            val enabledItem = SettingsItemLambda(28)
            enabledItem.settings = settings
            enabledItem.onChange = onToggle
            enabledItem.focusRequester = toggleFocus
            // The enabled toggle is always shown under the key "enabled"; the slot picker and the
            // kind list appear only while settings.enabled is true when this builder runs.
            lazyScope.item("enabled", null, ComposableLambdaKt.composableLambdaInstance(-115535423, true, enabledItem))
            if (settings.enabled) {
                val slotsItem = SettingsSlotsLambda(28)
                slotsItem.slot = slot
                slotsItem.onSelect = onSelectSlot
                // The fixed keys "enabled" and "slots" keep these two items apart from the kind
                // items when the list changes.
                lazyScope.item("slots", null, ComposableLambdaKt.composableLambdaInstance(-2019413860, true, slotsItem))
                // The secondary slot offers every kind, the others all but NONE.
                val kinds: List<*> = if (slot == AppSlot.Secondary) {
                    AppKind.allKinds
                } else {
                    // minus removes the first NONE only, so if allKinds held NONE plus three other
                    // kinds, a non-secondary slot would list 3 items.
                    AppKind.allKinds.minus(AppKind.NONE)
                }
                // Keys, content types and item content are all built on the same kinds list whose
                // size is count; mixing in a different list would give keys and rows that no
                // longer match their positions.
                val keyOf = LambdaAdapter(19)
                val count = kinds.size
                val keys = IndexedMapper(2)
                keys.selector = keyOf
                keys.items = kinds
                val contentTypes = MappingFunction(4)
                contentTypes.items = kinds
                val itemContent = ItemLambda(1)
                itemContent.kinds = kinds
                itemContent.settings = settings
                itemContent.slot = slot
                itemContent.entries = entries
                itemContent.onSelect = onSelectKind
                itemContent.focusRequester = kindFocus
                // Passing a key function lets the list keep item state tied to a kind rather than
                // to its position when the list changes.
                lazyScope.items(count, keys, contentTypes, ComposableLambdaKt.composableLambdaInstance(802480018, true, itemContent))
            }
            Unit
        }
    }
}
