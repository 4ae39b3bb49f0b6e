package app.library

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.LifecycleOwner

import app.dranenor.AppKind
import apps.AppSettings
import app.dranenor.AppSlot
import app.launcher2.ArtKind
import app.launcher2.GameRecord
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

import androidx.compose.foundation.lazy.LazyListScope

/**
 * One-argument function whose body is chosen by [caseId]; the values it
 * captures are stored in the eight generic fields below.
 */
class SwitchLambda(@JvmField val caseId: Int) : Function1<Any?, Any?> {
                    /**
                     * Callers fill these fields before invoke. Each case casts them to its own
                     * types, so a field of the wrong type fails with ClassCastException at invoke
                     * time, not when it is set.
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
     * Every caseId other than 0 to 4 falls through to the settings-list branch at the end.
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
            // A kind whose lookup produced null is looked up again on the next call, because a
            // stored null reads the same as a missing entry.
            var slot: Any? = cache[kind]
            if (slot == null) {
                // Sources are tried in order: the custom local artwork, then the best match from
                // the records, then the game's own media entity. The first non-null result wins.
                slot = MediaRepository.pickLocalArtwork(repository, custom, kind)
                    ?: MediaRepository.findBestArtwork(repository, game.systemId, records, kind, record, romsByGameId)
                    ?: MediaRepository.pickArtworkFromGame(repository, mediaByGameId[game.id] as MediaEntity?, kind)
                cache[kind] = slot
            }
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
            // All fields are set before addObserver, because adding an observer can dispatch the
            // events up to the current lifecycle state at once.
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
            // The disposer is the effect's result, so it runs when the effect leaves composition.
            disposer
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
            val header = ComposeScreenLambda(1)
            header.captured2 = onChar
            header.captured1 = text
            header.third = onInput
            header.fourth = onDone
            header.fifth = keyStates
            // The header item is added before either row layout, so it stays first whichever
            // layout follows.
            lazyScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(1241116671, true, header))
            // Which row set is shown depends only on this flag. The flag is also handed to the row
            // content through flagReset.
            if (alternateLayout.value as Boolean) {
                val flagReset = FlagResetAction(3)
                flagReset.flag = alternateLayout
                val symbols = listOf('-', '_', '.', '/', '(', ')', '\'', ':', ',', '!', '?', '&')
                val rowCount = alternateRows.chunked(4).size
                val rowsContent = VerticalKeyboardRowsContent(0)
                rowsContent.rows = alternateRows
                rowsContent.flagReset = flagReset
                rowsContent.onInput = onInput
                rowsContent.onDone = onDone
                rowsContent.onChar = onChar
                rowsContent.text = text
                rowsContent.keyStates = keyStates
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
            // This only starts the coroutine and returns Unit right away. onReady and onMiss are
            // invoked from inside the launched block.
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
            // The item keys "enabled" and "slots" are fixed strings, which keeps their list state
            // across recompositions.
            lazyScope.item("enabled", null, ComposableLambdaKt.composableLambdaInstance(-115535423, true, enabledItem))
            // The slot picker and kind list appear only while the setting is enabled. The toggle
            // item is always shown.
            if (settings.enabled) {
                val slotsItem = SettingsSlotsLambda(28)
                slotsItem.slot = slot
                slotsItem.onSelect = onSelectSlot
                lazyScope.item("slots", null, ComposableLambdaKt.composableLambdaInstance(-2019413860, true, slotsItem))
                // The secondary slot offers every kind, the others all but NONE.
                val kinds: List<*> = if (slot == AppSlot.Secondary) {
                    AppKind.allKinds
                } else {
                    AppKind.allKinds.minus(AppKind.NONE)
                }
                val keyOf = LambdaAdapter(19)
                // The count, keys, content types and item content all use the same kinds list, so
                // the same index points at the same kind in each.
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
                lazyScope.items(count, keys, contentTypes, ComposableLambdaKt.composableLambdaInstance(802480018, true, itemContent))
            }
            Unit
        }
    }
}
