/*
 * Implements a single Function4 whose integer kind, fixed at construction, selects one of eighteen
 * bodies: the numbered cases 0 through 16 and a fallback for any other value. Kind 11 is a plain
 * factory that builds and returns a PlatformSelectionBehaviorsImpl from its four arguments. Every
 * other body treats p3 as the Compose Composer and p4 as the caller's changed-bit mask, emits a
 * header, tile, label, card or toast, and returns Unit. Most of these bodies first fold their own
 * equality checks for p1 and p2 into a dirty mask, then ask the composer whether to run or skip to
 * the group end, and wrap the work in optional trace events. Because the arguments arrive as Any?,
 * each body casts the ones it uses, so a caller must pass the types its kind expects or a
 * ClassCastException results.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui

import androidx.compose.foundation.text.selection.SelectedTextType
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import kotlinx.coroutines.sync.Mutex
import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.intl.LocaleList
import app.common.SharedActions
import app.library.CollectionEntry
import app.library.CollectionItemsKt
import app.library5.LibraryCardConfig
import app.library5.JarnLibraryGame as LibraryGame
import app.library.LibraryGameCardKt
import app.library.LibraryStacksLetterKt
import app.library.LibraryStringsKt
import app.library5.LibrarySystem
import app.compose.lambda.LibraryTilesKt
import app.search.SearchClickActions
import app.search.SearchGameContent
import app.search.SearchSystemContent
import app.settings.TemplatePreviewKt
import app.shell.CornerToastKt
import app.shell.ShownToast
import app.tiles.SearchTilesKt
import app.tiles.TileLabelsKt
import kotlin.jvm.functions.Function4
import kotlin.coroutines.CoroutineContext
import androidx.compose.foundation.layout.fillMaxWidth

/**
 * Several composable and factory lambdas merged into one class; [kind] selects which body runs.
 */
class ComposeLambdaDispatcher(val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Routes on kind alone, and the meaning of p1 to p4 depends on the kind chosen. The when is
     * used as a statement, so every composable branch falls through to the final return of Unit,
     * while kind 11 returns its created object early. The instance stores nothing besides kind, so
     * all per-call data travels through the four arguments.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 ignore p1 and p2 and use only the composer and the changed mask.
                val composer = p3 as Composer
                val changed = p4 as Int
                // With no arguments of its own to compare, this body can be skipped only when the
                // caller's mask has bit 7 set and bit 0 clear. For changed = 128, (128 and 0x81)
                // is 128, so the first argument is false and shouldExecute may choose the skip
                // path. For changed = 0 it is true and the header is composed.
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    // traceEventStart and traceEventEnd are each guarded by isTraceInProgress, so
                    // when no trace is being recorded the only cost is the check itself.
                    if (isTraceInProgress()) {
                        traceEventStart(-708781597, changed, -1,
                            "com.sample.home.ui.screens.ComposableSingletons\$RssTabKt.lambda\$-708781597.<anonymous> (RssTab.kt:263)")
                    }
                    // The header receives only the composer and a zero mask, so nothing from this
                    // lambda's arguments reaches it.
                    RssTabKt.nowPlayingListHeader(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping moves the composer past this group and keeps what it emitted in the
                    // previous composition.
                    composer.skipToGroupEnd()
                }
            }
            // Same shape as kind 0, with a different header and trace key.
            1 -> {
                val composer = p3 as Composer
                val changed = p4 as Int
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1727456884, changed, -1,
                            "com.sample.home.ui.screens.ComposableSingletons\$RssTabKt.lambda\$1727456884.<anonymous> (RssTab.kt:286)")
                    }
                    RssTabKt.historyListHeader(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Search-result tile for a game: p1 is the LibraryGame and p2 the Modifier applied to
            // the tile.
            2 -> {
                val game = p1 as LibraryGame
                val modifier = p2 as Modifier
                val composer = p3 as Composer
                val changed = p4 as Int
                // dirty starts as the caller's mask. Any bits the caller left unknown are filled
                // in below by asking the composer whether that argument differs from the last
                // composition.
                var dirty = changed
                // When bits 1 and 2 are both clear, the caller gave no verdict for p1, so the
                // composer compares it. A change sets 4 and an equal value sets 2. For example,
                // changed = 0 with a new game gives dirty = 4.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(game)) 4 else 2) or changed
                }
                // The same check for p2 uses bits 4 and 5, setting 32 for a change and 16 for an
                // equal value.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(modifier)) 32 else 16
                }
                // Skipping is possible only when bit 0 is clear and bits 1, 4 and 7 are all set.
                // With changed = 128 and both arguments equal, dirty = 128 or 2 or 16 = 146, which
                // matches, so the composer may skip. With changed = 0 and the same arguments,
                // dirty is 18, which does not match 146, so the body runs.
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1116468893, dirty, -1,
                            "com.sample.calvivio.search.ComposableSingletons\$JarnSearchStageKt.lambda\$1116468893.<anonymous> (JarnSearchStage.kt:102)")
                    }
                    val title = game.title
                    // invalid is true only when the game's bits read exactly 4, the value set
                    // above when the composer saw a different game. In that case the cached click
                    // action still targets the previous game and must be replaced.
                    val invalid = (dirty and 0xe) == 4
                    var onClick = composer.rememberedValue()
                    // Composer.Empty marks a slot that has never been written. The action is
                    // therefore built on the first composition, and afterwards only when invalid,
                    // so an unchanged game keeps the same click instance across recompositions.
                    if (invalid || onClick === Composer.Empty) {
                        val action = SearchClickActions(0)
                        onClick = action
                        // The target is set before the action is stored, so the remembered value
                        // is complete when it is written.
                        action.target = game
                        composer.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val click = onClick as () -> Unit
                    // The 1.0f passed to fillMaxWidth here is the same value used for every tile in
                    // this class.
                    val tileModifier = modifier.fillMaxWidth(1.0f)
                    // The content object is rebuilt on every run with the current game and handed
                    // to rememberComposableLambda under a fixed key, with tracking enabled.
                    val content = SearchGameContent(0)
                    content.target = game
                    SearchTilesKt.gameSearchTile(title, click, tileModifier, 0.0f, null, false,
                        rememberComposableLambda(-814261696, true, content, composer, 54),
                        composer, 1572864, 56)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Search-result tile for a LibrarySystem. It mirrors kind 2, but also resolves a
            // display label and builds its click action from SharedActions.
            3 -> {
                val system = p1 as LibrarySystem
                val modifier = p2 as Modifier
                val composer = p3 as Composer
                val changed = p4 as Int
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(system)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(modifier)) 32 else 16
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(2095720995, dirty, -1,
                            "com.sample.calvivio.search.ComposableSingletons\$JarnSearchStageKt.lambda\$2095720995.<anonymous> (JarnSearchStage.kt:125)")
                    }
                    val name = system.name
                    // resolveLabel receives the composer, so the label is resolved during
                    // composition each time this body runs rather than being cached with the click
                    // action.
                    val label = LibraryStringsKt.resolveLabel(composer, system.label)
                    // As in kind 2, the remembered click action is rebuilt only when the system's
                    // bits read 4 or the slot is still empty.
                    val invalid = (dirty and 0xe) == 4
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        val action = SharedActions(19)
                        onClick = action
                        action.target = system
                        composer.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val click = onClick as () -> Unit
                    val tileModifier = modifier.fillMaxWidth(1.0f)
                    val content = SearchSystemContent(0)
                    content.target = system
                    SearchTilesKt.systemSearchTile(name, label, click, tileModifier, false, 0.0f,
                        rememberComposableLambda(1679306729, true, content, composer, 54),
                        composer, 1572864, 48)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Draws a system tile inside a BoxScope, or nothing when p2 is null.
            4 -> {
                val scope = p1 as BoxScope
                val system = p2 as LibrarySystem?
                val composer = p3 as Composer
                val changed = p4 as Int
                var dirty = changed
                // Here the scope occupies the first bit slot and the nullable system the second.
                // Because composer.changed takes a nullable value, a null system still yields a
                // definite 32 or 16.
                if ((changed and 6) == 0) {
                    dirty = changed or if (composer.changed(scope)) 4 else 2
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(system)) 32 else 16
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1592253871, dirty, -1,
                            "com.sample.calvivio.settings.ComposableSingletons\$JarnSettingsPreviewKt.lambda\$1592253871.<anonymous> (JarnSettingsPreview.kt:268)")
                    }
                    // Both branches open a replace group, each with its own key, so the composer
                    // treats the null and non-null cases as different groups. The single
                    // endReplaceGroup below closes whichever group was opened.
                    if (system == null) {
                        composer.startReplaceGroup(1216274646)
                    } else {
                        composer.startReplaceGroup(1216274647)
                        // Only bits 1 to 3, which hold the scope's verdict, are forwarded to
                        // systemTile. The system's bits 4 to 6 are not passed on.
                        LibraryTilesKt.systemTile(scope, system, null, null, null, null, composer, dirty and 0xe, 30)
                    }
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Game counterpart of kind 4: it draws a game tile in the BoxScope, or nothing when
            // the game is null.
            5 -> {
                val scope = p1 as BoxScope
                val game = p2 as LibraryGame?
                val composer = p3 as Composer
                val changed = p4 as Int
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or if (composer.changed(scope)) 4 else 2
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(game)) 32 else 16
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-820532567, dirty, -1,
                            "com.sample.calvivio.settings.ComposableSingletons\$JarnSettingsPreviewKt.lambda\$-820532567.<anonymous> (JarnSettingsPreview.kt:279)")
                    }
                    if (game == null) {
                        composer.startReplaceGroup(-1826805251)
                    } else {
                        composer.startReplaceGroup(-1826805250)
                        // As in kind 4, only the scope's bits (dirty and 0xe) are forwarded to
                        // gameTile.
                        LibraryTilesKt.gameTile(scope, game, null, null, composer, dirty and 0xe, 6)
                    }
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Runs the same body as kind 4, under its own trace and group keys.
            6 -> {
                val scope = p1 as BoxScope
                val system = p2 as LibrarySystem?
                val composer = p3 as Composer
                val changed = p4 as Int
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(system)) 32 else 16
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1186986239, dirty, -1,
                            "com.sample.calvivio.settings.ComposableSingletons\$JarnTemplatePreviewKt.lambda\$-1186986239.<anonymous> (JarnTemplatePreview.kt:150)")
                    }
                    if (system == null) {
                        composer.startReplaceGroup(-1041261500)
                    } else {
                        composer.startReplaceGroup(-1041261499)
                        LibraryTilesKt.systemTile(scope, system, null, null, null, null, composer, dirty and 0xe, 30)
                    }
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Preview tile driven by a possibly null game and a LibraryCardConfig. The null case
            // is not branched on here and is passed straight to previewGameTile.
            7 -> {
                val game = p1 as LibraryGame?
                val params = p2 as LibraryCardConfig
                val composer = p3 as Composer
                val changed = p4 as Int
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or if (composer.changed(game)) 4 else 2
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(params)) 32 else 16
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(556303648, dirty, -1,
                            "com.sample.calvivio.settings.ComposableSingletons\$JarnTemplatePreviewKt.lambda\$556303648.<anonymous> (JarnTemplatePreview.kt:162)")
                    }
                    // dirty and 0x7e forwards bits 1 to 6, which cover both arguments' verdicts,
                    // in the same order previewGameTile receives the arguments.
                    TemplatePreviewKt.previewGameTile(game, params, composer, dirty and 0x7e)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Runs the same body as kind 5, under its own trace and group keys.
            8 -> {
                val scope = p1 as BoxScope
                val game = p2 as LibraryGame?
                val composer = p3 as Composer
                val changed = p4 as Int
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or if (composer.changed(scope)) 4 else 2
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(game)) 32 else 16
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1332372597, dirty, -1,
                            "com.sample.calvivio.settings.ComposableSingletons\$JarnTemplatePreviewKt.lambda\$1332372597.<anonymous> (JarnTemplatePreview.kt:161)")
                    }
                    if (game == null) {
                        composer.startReplaceGroup(-1375695695)
                    } else {
                        composer.startReplaceGroup(-1375695694)
                        LibraryTilesKt.gameTile(scope, game, null, null, composer, dirty and 0xe, 6)
                    }
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Corner toast slot: p1 is ignored, and p2 is the toast currently shown, if any.
            9 -> {
                val toast = p2 as ShownToast?
                val composer = p3 as Composer
                val changed = p4 as Int
                // Unlike most composable kinds, this body computes no dirty mask and has no
                // shouldExecute check, so it runs in full every time it is invoked.
                if (isTraceInProgress()) {
                    traceEventStart(-1544260117, changed, -1,
                        "com.sample.calvivio.shell.ComposableSingletons\$JarnCornerToastKt.lambda\$-1544260117.<anonymous> (JarnCornerToast.kt:144)")
                }
                // A null toast still opens a group with its own key. This keeps the start and end
                // calls balanced and makes a toast's appearance or removal a switch between
                // groups.
                if (toast == null) {
                    composer.startReplaceGroup(-1658411399)
                } else {
                    composer.startReplaceGroup(-1658411398)
                    CornerToastKt.cornerToast(toast.message, composer, 0)
                }
                composer.endReplaceGroup()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            // Text label filling a BoxScope: p1 is the scope and p2 the label text.
            10 -> {
                val scope = p1 as BoxScope
                val text = p2 as String
                val composer = p3 as Composer
                val changed = p4 as Int
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or if (composer.changed(scope)) 4 else 2
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(text)) 32 else 16
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-737400682, dirty, -1,
                            "com.sample.calvivio.canvas.ComposableSingletons\$CanvasTilesKt.lambda\$-737400682.<anonymous> (CanvasTiles.kt:83)")
                    }
                    // The text's bits 4 to 6 are shifted down by 3 into bits 1 to 3 before being
                    // passed as tileLabel's mask. For dirty = 32 (text changed), the forwarded
                    // value is (32 shr 3) and 0xe = 4. matchParentSize sizes the label to the
                    // enclosing Box.
                    TileLabelsKt.tileLabel((dirty shr 3) and 0xe, composer, scope.matchParentSize(Modifier), text)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Not composable: it builds selection behaviors from a CoroutineContext, an Android
            // Context, a SelectedTextType and a LocaleList, in that argument order, and returns
            // the new object instead of Unit.
            11 -> {
                val source = p1 as CoroutineContext
                val context = p2 as Context
                val resolver = p3 as SelectedTextType
                val locales = p4 as LocaleList
                val created = PlatformSelectionBehaviorsImpl(source, context, resolver, locales)
                return created
            }
            // Collection item content inside a BoxScope, with p2 as the CollectionEntry to draw.
            12 -> {
                val scope = p1 as BoxScope
                val item = p2 as CollectionEntry
                val composer = p3 as Composer
                val changed = p4 as Int
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or if (composer.changed(scope)) 4 else 2
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(item)) 32 else 16
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1883930811, dirty, -1,
                            "com.sample.calvivio.library.ComposableSingletons\$LibraryCollectionItemsKt.lambda\$1883930811.<anonymous> (LibraryCollectionItems.kt:135)")
                    }
                    // Both arguments' verdicts, bits 1 to 6, are forwarded with dirty and 0x7e.
                    CollectionItemsKt.collectionItemContent(scope, item, composer, dirty and 0x7e)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Collection tile built from a CollectionEntry and the card settings carried in a
            // LibraryCardConfig.
            13 -> {
                val item = p1 as CollectionEntry
                val params = p2 as LibraryCardConfig
                val composer = p3 as Composer
                val changed = p4 as Int
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(item)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(params)) 32 else 16
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-2065741862, dirty, -1,
                            "com.sample.calvivio.library.ComposableSingletons\$LibraryCollectionItemsKt.lambda\$-2065741862.<anonymous> (LibraryCollectionItems.kt:137)")
                    }
                    // The highlight state, modifier and all three actions are read from params,
                    // and the modifier is widened to full width first. Only the item's bits (dirty
                    // and 0xe) are forwarded.
                    CollectionItemsKt.collectionItemTile(item, params.highlighted, params.modifier.fillMaxWidth(1.0f),
                        params.primaryAction, params.secondaryAction, params.focusAction, composer, dirty and 0xe, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Artwork tile for a game: it passes the game's art and title rather than the game
            // itself.
            14 -> {
                val scope = p1 as BoxScope
                val game = p2 as LibraryGame
                val composer = p3 as Composer
                val changed = p4 as Int
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(game)) 32 else 16
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1497136091, dirty, -1,
                            "com.sample.calvivio.library.ComposableSingletons\$LibraryLanesKt.lambda\$-1497136091.<anonymous> (LibraryLanes.kt:368)")
                    }
                    // Only the scope's bits, bits 1 to 3, are forwarded to artTile.
                    LibraryTilesKt.artTile(scope, game.art, game.title, null, null, null, null, composer, dirty and 0xe, 60)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Letter header: p1 is unused, and p2 is the letter string.
            15 -> {
                val letter = p2 as String
                val composer = p3 as Composer
                val changed = p4 as Int
                // Like kind 9, this body runs without any skip check.
                if (isTraceInProgress()) {
                    traceEventStart(-1727078042, changed, -1,
                        "com.sample.calvivio.library.ComposableSingletons\$LibraryStacksLetterKt.lambda\$-1727078042.<anonymous> (LibraryStacksLetter.kt:72)")
                }
                // As in kind 10, the letter's bits 4 to 6 are shifted into bits 1 to 3 before
                // being passed to stackLetter.
                LibraryStacksLetterKt.stackLetter(composer, (changed shr 3) and 0xe, letter)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            // Game tile in a BoxScope with a non-null game. Unlike kinds 5 and 8, there is no null
            // branch, and a null p2 fails the cast.
            16 -> {
                val scope = p1 as BoxScope
                val game = p2 as LibraryGame
                val composer = p3 as Composer
                val changed = p4 as Int
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(game)) 32 else 16
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(187022873, dirty, -1,
                            "com.sample.calvivio.library.ComposableSingletons\$LibraryStageKt.lambda\$187022873.<anonymous> (LibraryStage.kt:291)")
                    }
                    // Unlike the nullable game tiles, both arguments' verdicts are forwarded here
                    // with dirty and 0x7e.
                    LibraryTilesKt.gameTile(scope, game, null, null, composer, dirty and 0x7e, 6)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Fallback for every kind outside 0 to 16, including negative values. Such kinds
                // must come with a LibraryGame and a LibraryCardConfig, or these casts throw.
                val game = p1 as LibraryGame
                val params = p2 as LibraryCardConfig
                val composer = p3 as Composer
                val changed = p4 as Int
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(game)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(params)) 32 else 16
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-2101959604, dirty, -1,
                            "com.sample.calvivio.library.ComposableSingletons\$LibraryStageKt.lambda\$-2101959604.<anonymous> (LibraryStage.kt:293)")
                    }
                    // gameCard receives false in the position after focusAction, and only the
                    // game's bits, bits 1 to 3, are forwarded.
                    LibraryGameCardKt.gameCard(game, params.highlighted, params.modifier.fillMaxWidth(1.0f),
                        params.primaryAction, params.secondaryAction, params.focusAction, false, composer, dirty and 0xe,
                        64)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Reached by every kind except 11, which returns its created object instead.
        return Unit
    }
}
