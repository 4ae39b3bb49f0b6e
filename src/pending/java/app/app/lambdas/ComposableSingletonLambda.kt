/*
 * Holds the bodies of many small Compose content lambdas and two custom layout measure blocks in
 * one class, and the index fixed at construction picks which body runs. Each call to invoke casts
 * its three untyped arguments to what the chosen body expects. For composable bodies these are a
 * receiver or item, the current Composer and the changed-flags integer. For the two measure bodies
 * they are a MeasureScope, a Measurable and Constraints. Composable bodies either emit UI and
 * return Unit, or wrap their work in a replace group and return a computed value such as text.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import c0.p_2
import androidx.compose.foundation.layout.RowScope

import androidx.compose.material3.Text

import androidx.compose.foundation.lazy.grid.LazyGridItemScope

import kotlin.Function3

import brian.home.R

import library.CardFileDrawer
import library.CollectionCaptions
import app.library5.ComposableSlot
import library.GameText
import library.LabelText
import library.LaneMap
import library.LibraryCardScope
import library.LibraryCollection
import app.library5.LibraryEntry
import app.library5.JarnLibraryGame as LibraryGame
import app.library5.LibrarySystem
import library.ShelfWash

import kotlin.Unit

import androidx.compose.foundation.background

import androidx.compose.foundation.contextmenu.ContextMenuColors
import x.e_2

/**
 * Shared bodies of composable singleton lambdas and layout measure blocks, selected by [index].
 */
class ComposableSingletonLambda(@JvmField val index: Int) : f_2 {

    /**
     * Runs the body chosen by index. If an argument has the wrong type for that index, its cast
     * throws ClassCastException before any composition work starts. Index 26 and every value
     * outside 0 to 25, negatives included, run the last branch.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        // Shared result for every branch that only emits UI.
        val unit = Unit
        when (index) {
            0 -> {
                val scope = first as RowScope
                val composer = second as Composer
                val changed = third as Int
                // The body runs unless the flags masked with 0x11 equal 16. So changed = 16 may
                // skip, while 17 (low bit set) or 0 count as changed and run. shouldExecute also
                // receives the low bit and makes the final decision. When it declines,
                // skipToGroupEnd keeps what was composed last time.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The trace key, flags and source label are reported only while a trace is
                    // being recorded. The end check is made separately after the body.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -494700004,
                            changed,
                            -1,
                            "com.example.home.ui.components.update.ComposableSingletons\$UpdateDialogContentsKt.lambda\$-494700004.<anonymous> (UpdateDialogContents.kt:579)",
                        )
                    }
                    // Reads the string through the composer and shows it with the default text
                    // style from the surrounding scope.
                    Text(stringResource(R.string.update_button_cancel, composer, 0))
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else composer.skipToGroupEnd()
                return unit
            }
            1 -> {
                val scope = first as RowScope
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -279555690,
                            changed,
                            -1,
                            "com.example.home.ui.components.update.ComposableSingletons\$UpdateDialogContentsKt.lambda\$-279555690.<anonymous> (UpdateDialogContents.kt:226)",
                        )
                    }
                    // Same shape as branch 0 with another string resource. Branch 3 shows this
                    // same resource under its own trace key, so changing one label does not change
                    // the other.
                    Text(stringResource(R.string.update_button_later, composer, 0))
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else composer.skipToGroupEnd()
                return unit
            }
            2 -> {
                val scope = first as RowScope
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1183161037,
                            changed,
                            -1,
                            "com.example.home.ui.components.update.ComposableSingletons\$UpdateDialogContentsKt.lambda\$1183161037.<anonymous> (UpdateDialogContents.kt:235)",
                        )
                    }
                    // Same skip test and tracing as branch 0, with a different label resource.
                    Text(stringResource(R.string.update_button_skip, composer, 0))
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else composer.skipToGroupEnd()
                return unit
            }
            3 -> {
                val scope = first as RowScope
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            240421645,
                            changed,
                            -1,
                            "com.example.home.ui.components.update.ComposableSingletons\$UpdateDialogContentsKt.lambda\$240421645.<anonymous> (UpdateDialogContents.kt:380)",
                        )
                    }
                    // Repeats the resource from branch 1; only the trace key and source label
                    // differ.
                    Text(stringResource(R.string.update_button_later, composer, 0))
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else composer.skipToGroupEnd()
                return unit
            }
            4 -> {
                val scope = first as RowScope
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            93817423,
                            changed,
                            -1,
                            "com.example.home.ui.components.update.ComposableSingletons\$UpdateDialogContentsKt.lambda\$93817423.<anonymous> (UpdateDialogContents.kt:392)",
                        )
                    }
                    // Same pattern again; only the resource and the trace identity change between
                    // branches 0 to 6.
                    Text(stringResource(R.string.update_button_install, composer, 0))
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else composer.skipToGroupEnd()
                return unit
            }
            5 -> {
                val scope = first as RowScope
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1963041509,
                            changed,
                            -1,
                            "com.example.home.ui.components.update.ComposableSingletons\$UpdateDialogContentsKt.lambda\$1963041509.<anonymous> (UpdateDialogContents.kt:451)",
                        )
                    }
                    // Same pattern with another label resource.
                    Text(stringResource(R.string.update_button_retry, composer, 0))
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else composer.skipToGroupEnd()
                return unit
            }
            6 -> {
                val scope = first as RowScope
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1333622435,
                            changed,
                            -1,
                            "com.example.home.ui.components.update.ComposableSingletons\$UpdateDialogContentsKt.lambda\$1333622435.<anonymous> (UpdateDialogContents.kt:460)",
                        )
                    }
                    // The resource call is only spread over several lines; the arguments match the
                    // other branches.
                    Text(stringResource(
                            R.string.update_button_download_browser,
                            composer,
                            0,
                        ))
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else composer.skipToGroupEnd()
                return unit
            }
            7 -> {
                val scope = first as RowScope
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1909213496,
                            changed,
                            -1,
                            "com.example.home.ui.components.update.ComposableSingletons\$UpdateDialogContentsKt.lambda\$1909213496.<anonymous> (UpdateDialogContents.kt:467)",
                        )
                    }
                    // The first branch in this group to set a colour: white at 60 percent opacity,
                    // fixed rather than taken from the theme.
                    Text(stringResource(R.string.update_button_cancel, composer, 0),
                        color = Color.White.copy(alpha = 0.6f))
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else composer.skipToGroupEnd()
                return unit
            }
            8 -> {
                val scope = first as RowScope
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1445330244,
                            changed,
                            -1,
                            "com.example.home.canvas.ui.ComposableSingletons\$CanvasOnboardingOverlayKt.lambda\$1445330244.<anonymous> (CanvasOnboardingOverlay.kt:150)",
                        )
                    }
                    // White at 85 percent opacity, 14 sp and semi-bold. Size and weight are set
                    // here, so the surrounding text style cannot change them.
                    Text(stringResource(R.string.onboarding_skip, composer, 0),
                        color = Color.White.copy(alpha = 0.85f), fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else composer.skipToGroupEnd()
                return unit
            }
            9 -> {
                // The receiver is a ColumnScope, but the 0x11 test still applies because the
                // receiver is never read.
                val scope = first as ColumnScope
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            693688362,
                            changed,
                            -1,
                            "com.example.core.ui.library.ComposableSingletons\$JarnHeroPanelKt.lambda\$693688362.<anonymous> (JarnHeroPanel.kt:58)",
                        )
                    }
                    // Nothing is emitted between the trace calls, so this branch takes part only
                    // in the skip test and tracing.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else composer.skipToGroupEnd()
                return unit
            }
            10 -> {
                val scope = first as BoxScope
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            561385028,
                            changed,
                            -1,
                            "com.example.core.ui.library.ComposableSingletons\$JarnLibraryTilesKt.lambda\$561385028.<anonymous> (JarnLibraryTiles.kt:103)",
                        )
                    }
                    // Like branch 9: a BoxScope receiver, the skip test and tracing, and no UI.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else composer.skipToGroupEnd()
                return unit
            }
            11 -> {
                val scope = first as LazyGridItemScope
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1870868901,
                            changed,
                            -1,
                            "com.example.home.ui.components.widget.ComposableSingletons\$AppGridLayoutKt.lambda\$-1870868901.<anonymous> (AppGridLayout.kt:141)",
                        )
                    }
                    // Adds 80 dp of vertical space as the grid item's content; only the height is
                    // set.
                    Spacer(Modifier.height(80.dp))
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else composer.skipToGroupEnd()
                return unit
            }
            12 -> {
                val scope = first as ColumnScope
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1318607929,
                            changed,
                            -1,
                            "com.example.home.ui.components.widget.ComposableSingletons\$WidgetItemKt.lambda\$1318607929.<anonymous> (WidgetItem.kt:103)",
                        )
                    }
                    // An empty Box that fills the space the column offers.
                    Box(Modifier.fillMaxSize(1.0f))
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else composer.skipToGroupEnd()
                return unit
            }
            13 -> {
                val colors = first as ContextMenuColors
                val composer = second as Composer
                var changed = third as Int
                // Bits 1 and 2 are both zero when the caller did not say whether colors changed.
                // In that case the composer compares colors with the value it stored last time and
                // records 4 for changed or 2 for the same.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(colors)) 4 else 2)
                }
                // Bits 0, 1 and 4 are tested against 18. For example, incoming 16 with unchanged
                // colors becomes 18, and 18 & 0x13 = 18, so composition may skip. Changed colors
                // give 20, and 20 & 0x13 = 16, so the body runs.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1455401925,
                            changed,
                            -1,
                            "androidx.compose.foundation.contextmenu.ComposableSingletons\$ContextMenuUiKt.lambda\$-1455401925.<anonymous> (ContextMenuUi.kt:305)",
                        )
                    }
                    // A full-width strip with vertical padding, a height taken from e_2 and a fill
                    // taken from the passed colors. Padding comes before height and background in
                    // the chain, so the coloured area is exactly that height and the padding stays
                    // outside it.
                    Box(
                        Modifier.padding(vertical = e_2.l).fillMaxWidth(1.0f).height(e_2.k).background(colors.c),
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else composer.skipToGroupEnd()
                return unit
            }
            14 -> {
                // No skip test here. The trace calls run on every invocation, and no UI is
                // emitted.
                val scope = first as androidx.compose.foundation.lazy.LazyItemScope
                val composer = second as Composer
                val changed = third as Int
                if (isTraceInProgress()) {
                    traceEventStart(
                        775710656,
                        changed,
                        -1,
                        "com.example.calvivio.library.ComposableSingletons\$LibraryBrowseKt.lambda\$775710656.<anonymous> (LibraryBrowse.kt:84)",
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return unit
            }
            15 -> {
                val card = first as LibraryCardScope
                val composer = second as Composer
                var changed = third as Int
                // When bit 8 is set, the card is compared by identity through changedInstance;
                // otherwise it is compared by equality through changed. Either result is folded
                // into bits 1 and 2 as 4 (changed) or 2 (same).
                if ((changed and 6) == 0) {
                    changed = changed or
                        (if (if ((changed and 8) == 0) composer.changed(card) else composer.changedInstance(card)) 4 else 2)
                }
                // The same 0x13 test against 18 as in branch 13, now applied to the card's flags.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -169679458,
                            changed,
                            -1,
                            "com.example.calvivio.library.ComposableSingletons\$LibraryCardFileDrawerLinkKt.lambda\$-169679458.<anonymous> (LibraryCardFileDrawerLink.kt:58)",
                        )
                    }
                    // Passes on only bits 1 to 3 (mask 0xe), which hold the card's own state, so
                    // the callee can reuse this comparison. The other bits are dropped.
                    CardFileDrawer.LibraryCardFileDrawer(card, composer, changed and 0xe)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else composer.skipToGroupEnd()
                return unit
            }
            16 -> {
                val scope = first as BoxScope
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            247835437,
                            changed,
                            -1,
                            "com.example.calvivio.library.ComposableSingletons\$LibraryHeldArtKt.lambda\$247835437.<anonymous> (LibraryHeldArt.kt:117)",
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else composer.skipToGroupEnd()
                return unit
            }
            17 -> {
                val card = first as LibraryCardScope
                val composer = second as Composer
                var changed = third as Int
                if ((changed and 6) == 0) {
                    changed = changed or
                        (if (if ((changed and 8) == 0) composer.changed(card) else composer.changedInstance(card)) 4 else 2)
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            744322244,
                            changed,
                            -1,
                            "com.example.calvivio.library.ComposableSingletons\$LibraryLaneMapCompanionKt.lambda\$744322244.<anonymous> (LibraryLaneMapCompanion.kt:50)",
                        )
                    }
                    // The same flag computation and hand-off as branch 15, going into a different
                    // composable.
                    LaneMap.LaneMapCompanion(card, composer, changed and 0xe)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else composer.skipToGroupEnd()
                return unit
            }
            18 -> {
                // The cast accepts null, so a missing slot reaches the null check below instead of
                // throwing.
                val slot = first as ComposableSlot?
                val composer = second as Composer
                val changed = third as Int
                // No skip test: this body runs in full each time it is invoked.
                if (isTraceInProgress()) {
                    traceEventStart(
                        1143998927,
                        changed,
                        -1,
                        "com.example.calvivio.library.ComposableSingletons\$LibraryShelfGlowKt.lambda\$1143998927.<anonymous> (LibraryShelfGlow.kt:63)",
                    )
                }
                // The two outcomes open replace groups with different keys. This keeps the
                // composer from matching the art from one pass against the empty group from
                // another, so switching between a slot and null discards the old group's state.
                if (slot != null) {
                    composer.startReplaceGroup(-128657939)
                    // The art is drawn only when a slot is present; a null slot leaves its group
                    // empty.
                    ShelfWash.shelfWashArt(slot.art, composer, 0)
                } else {
                    composer.startReplaceGroup(306600019)
                }
                // Closes whichever of the two groups was opened. Each path opens exactly one,
                // which keeps groups balanced.
                composer.endReplaceGroup()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return unit
            }
            19 -> {
                val entry = first as LibraryEntry
                val composer = second as Composer
                val changed = third as Int
                // A value-returning body. It opens a replace group with the same number used as
                // its trace key and must close that group before returning.
                composer.startReplaceGroup(-1858964705)
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1858964705,
                        changed,
                        -1,
                        "com.example.calvivio.library.rememberSystemCardFileContent.<anonymous>.<anonymous> (LibraryCardFileItems.kt:74)",
                    )
                }
                // The label text is produced during composition and returned to the caller rather
                // than drawn.
                val text = LabelText.labelText(composer, entry.label)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                // Callers of this index get the text back instead of Unit.
                return text
            }
            20 -> {
                val collection = first as LibraryCollection
                val composer = second as Composer
                val changed = third as Int
                // Opens the group before tracing starts and closes it after tracing ends, the same
                // order as branch 19.
                composer.startReplaceGroup(1000152431)
                if (isTraceInProgress()) {
                    traceEventStart(
                        1000152431,
                        changed,
                        -1,
                        "com.example.calvivio.library.collectionShelfContent.<anonymous> (LibraryCollectionItems.kt:134)",
                    )
                }
                // Forwards bits 1 to 3 of the flags, which hold the collection's state, to the
                // caption function.
                val text = CollectionCaptions.collectionItemCaption(collection, composer, changed and 0xe)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                // The caption is the result of this index.
                return text
            }
            21 -> {
                // first is never read, so any value, null included, works for this index.
                val composer = second as Composer
                val changed = third as Int
                composer.startReplaceGroup(383974507)
                if (isTraceInProgress()) {
                    traceEventStart(
                        383974507,
                        changed,
                        -1,
                        "com.example.calvivio.library.LibraryShelfContent.<init>.<anonymous> (LibraryShelf.kt:87)",
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                // The group and trace calls still run, but the result is always null.
                return null
            }
            22 -> {
                // Measures the child with unbounded height and reports a zero-height layout.
                val scope = first as MeasureScope
                val measurable = second as Measurable
                val constraints = third as Constraints
                // Keeps the incoming width bounds and lets the child take any height. For example,
                // bounds of 0 to 200 wide and 0 to 50 tall become 0 to 200 wide with unbounded
                // height.
                val placeable = measurable.measure(constraints.copy(minHeight = 0, maxHeight = Int.MAX_VALUE))
                val width = placeable.width
                // The placeable is stored on the placement object before layout receives it,
                // because placement runs after this block returns.
                val placement = p_2(14)
                placement.c = placeable
                // Reports the child's width but a height of zero, so the parent gives it no
                // vertical room. A child measured at 120 px tall is still placed at that size.
                return scope.layout(width, 0, placementBlock = placement)
            }
            23 -> {
                // Measures the child with width and height bounds swapped and lays it out rotated.
                val scope = first as MeasureScope
                val measurable = second as Measurable
                val constraints = third as Constraints
                // Both minimum bounds become zero and the maximum bounds trade places. For
                // example, incoming maxima of 300 wide and 100 tall measure the child within 100
                // wide and 300 tall.
                val placeable = measurable.measure(
                    Constraints(maxWidth = constraints.maxHeight, maxHeight = constraints.maxWidth),
                )
                val height = placeable.height
                val width = placeable.width
                val placement = p_2(15)
                placement.c = placeable
                // The reported size is the child's size transposed: a child measured at 80 by 250
                // gives a layout 250 wide and 80 tall. Because the maxima were swapped, the result
                // stays within the incoming maxima, but it may fall below the incoming minima.
                return scope.layout(height, width, placementBlock = placement)
            }
            24 -> {
                val game = first as LibraryGame
                val composer = second as Composer
                val changed = third as Int
                // The same group-then-trace order as the other value-returning branches, under its
                // own key.
                composer.startReplaceGroup(89488215)
                if (isTraceInProgress()) {
                    traceEventStart(
                        89488215,
                        changed,
                        -1,
                        "com.example.calvivio.library.gameShelfContent.<anonymous> (LibraryStage.kt:290)",
                    )
                }
                // The count text is derived from the game's info, not from the game object itself.
                val text = GameText.gameCountText(game.info, composer)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                return text
            }
            25 -> {
                val system = first as LibrarySystem
                val composer = second as Composer
                val changed = third as Int
                // Opens its own replace group so this label keeps separate composition state from
                // branch 19.
                composer.startReplaceGroup(761937269)
                if (isTraceInProgress()) {
                    traceEventStart(
                        761937269,
                        changed,
                        -1,
                        "com.example.calvivio.library.rememberSystemsTabCardFileContent.<anonymous>.<anonymous> (LibrarySystemsCollections.kt:183)",
                    )
                }
                // The same label helper as branch 19, fed with the system's label instead of an
                // entry's.
                val text = LabelText.labelText(composer, system.label())
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                return text
            }
            else -> {
                val system = first as LibrarySystem
                val composer = second as Composer
                val changed = third as Int
                // The fallback also opens a group keyed like its trace event, which it closes
                // before returning.
                composer.startReplaceGroup(-917640509)
                if (isTraceInProgress()) {
                    traceEventStart(
                        -917640509,
                        changed,
                        -1,
                        "com.example.calvivio.library.systemsTabShelfContent.<anonymous> (LibrarySystemsCollections.kt:141)",
                    )
                }
                // Formats the resource with two arguments in order: the system's title, then its
                // label text. The label is computed through the composer before stringResource
                // runs.
                val text = stringResource(
                    R.string.calvivio_library_system_line,
                    arrayOf<Any?>(system.title, LabelText.labelText(composer, system.label())),
                    composer,
                    0,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                // The formatted line is the result for every index that reaches this branch.
                return text
            }
        }
    }
}
