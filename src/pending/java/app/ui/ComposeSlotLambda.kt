/*
 * Runs the bodies of many composable and callback lambdas from one class: invoke switches on kind,
 * casts the two captures and four arguments to the types that branch expects, and runs that
 * branch. The composable branches receive a Composer as p3 and changed flags as p4. Most of them
 * fold those flags into dirty bits, skip through skipToGroupEnd when nothing relevant changed,
 * keep click callbacks in the composer's remembered slots, and wrap their work in trace events.
 * Branches 3 and 4 are plain callbacks that place a repository item or navigate. Captures must be
 * set before invoke runs, because a value of the wrong type makes that branch's cast throw.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui

import android.net.Uri
import android.os.BaseBundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import app.compose.lambdas2.AnimationPreset
import app.animations.animatedScreen
import app.animations.previewPage
import app.animations.previewPageColors
import app.canvas3.CanvasViewModel
import app.faq.FloatySettings
import app.game.flow.ActionLambda
import app.launcher2.GameImageType
import app.launcher.model.EsdeArtItemStub
import app.launcher.model.TileContext
import app.launcher.model.TileSpec
import app.library5.JarnCollection
import app.library5.KeyedTitle
import app.library5.JarnLibraryGame as LibraryGame
import app.library5.LibraryGameTile
import app.library5.LibraryGridGeometry
import app.library5.ShelfViewState
import app.library.collectionTile
import app.library.libraryCollectionItemTile
import firstrun.ScreenComposeLambda
import app.settings.toggleRow
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.rowMeasurePolicy
import brian.home.R
import app.nodes.unboxInt
import app.nodes.initNodeUpdater
import app.nodes.endGroupAndCheckTrace
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Shared `invoke(p1, p2, p3, p4)` body for several composable lambdas; [kind] selects
 * which one runs, [firstCapture] and [secondCapture] hold the values it captured.
 */
@OptIn(InternalComposeApi::class)
class ComposeSlotLambda(
    @JvmField val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Unit {
    /**
     * The type of each capture depends on kind, for example an ArrayList of color lists for 0, a
     * NavController for 4 and 5, or a slot lambda for 6; each branch casts it on every call rather
     * than storing a typed copy.
     */
    @JvmField var firstCapture: Any? = null
    @JvmField var secondCapture: Any? = null

    /**
     * Fixes kind to 3, the tile-placement callback, and stores the view model and tile that branch
     * reads.
     */
    constructor(viewModel: CanvasViewModel, tile: TileSpec) : this(3) {
        firstCapture = viewModel
        secondCapture = tile
    }

    /**
     * For the composable kinds, p3 is the Composer and p4 carries the changed flags, while p1 and
     * p2 are the lambda's own parameters; kinds 3 and 4 use all four as ordinary values and never
     * touch a Composer.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (kind) {
            0 -> {
                // The list at position index is the row of swatch colors; the branch casts each
                // row to List<Color> when it iterates.
                val colorLists = firstCapture as ArrayList<*>
                val state = secondCapture as MutableState<*>
                val index = p2 as Int
                val composer = p3 as Composer
                val changedFlags = p4 as Int
                // If bits 0x30 of the flags are zero, the caller did not say whether index
                // changed, so the composer is asked and 32 (changed) or 16 (same) is set; for
                // example, flags 0 with an unchanged index give 16.
                val dirty = if ((changedFlags and 0x30) == 0) {
                    changedFlags or (if (composer.changed(index)) 32 else 16)
                } else {
                    changedFlags
                }
                // The body is skipped only when dirty and 0x91 equals 144, that is with bits 0x10
                // and 0x80 set and bit 1 clear; dirty 0x90 skips, while dirty 0x20, an index that
                // changed, always runs.
                if (composer.shouldExecute((dirty and 0x91) != 144, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1662060977, dirty, -1,
                            "org.sample.home.ui.screens.CustomThemeScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CustomThemeScreen.kt:269)",
                        )
                    }
                    val modifier = Modifier.fillMaxWidth(1.0f)
                    val defaultArrangement = Arrangement.Start
                    val spacing = Dp(8f)
                    // The row puts 8 dp between swatches and centers the group horizontally,
                    // top-aligned; defaultArrangement is built but not passed on.
                    val measurePolicy = rowMeasurePolicy(
                        Arrangement.spacedBy(spacing, Alignment.CenterHorizontally),
                        Alignment.Top,
                    )
                    // The key hash, locals and materialized modifier are read before the node is
                    // started, so they describe this call site rather than the child node.
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor = nodeCompanion.Constructor
                    // A UI node can only be emitted when the composer has an applier;
                    // invalidApplier is called when there is none.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // During first insertion a fresh node is built with the companion constructor;
                    // on recomposition the existing node is reused, and the updater sets below
                    // then only update it.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater<ComposeUiNode>(composer)
                    updater.set(measurePolicy, nodeCompanion.SetMeasurePolicy)
                    updater.set(localMap, nodeCompanion.SetResolvedCompositionLocals)
                    // Of the three updater writes, only this last one, for the materialized
                    // modifier, goes through initNodeUpdater, which also receives the key hash.
                    updater.set(materialized, initNodeUpdater(nodeCompanion, updater, keyHash, updater))
                    // The replace group contains the loop's remembered slots, so rows with
                    // different color counts can recompose without mismatching slots.
                    composer.startReplaceGroup(951666174)
                    // Each loop pass reads one remembered slot in order, so the position of a
                    // color in the list decides which callback it gets back.
                    for (color in colorLists[index] as List<Color>) {
                        val colorBits = color.value.toLong()
                        val isSelected = selectedColor(state) == color
                        // The click callback is rebuilt only when this color's bits differ from
                        // the previous composition at this position, or when the slot is still
                        // empty.
                        val changed = composer.changed(colorBits)
                        var onClick = composer.rememberedValue()
                        if (changed || onClick === Composer.Empty) {
                            // The new callback captures the color's raw bits and the shared state
                            // holder.
                            onClick = ColorSelectLambda(2).also { local ->
                                local.longCapture = colorBits
                                local.secondCapture = state
                            }
                            composer.updateRememberedValue(onClick)
                        }
                        colorSwatch(color, isSelected, onClick as () -> Unit, composer, 0)
                    }
                    // closes the row's groups and node, then reports whether tracing is on
                    if (endGroupAndCheckTrace(composer)) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // Unlike most branches here, this one has no skip check and runs its body on every
                // invocation.
                val preset = firstCapture as AnimationPreset
                val pagerState = secondCapture
                val page = p2 as Int
                val composer = p3 as Composer
                val changedFlags = p4 as Int
                if (isTraceInProgress()) {
                    traceEventStart(
                        -545215046, changedFlags, -1,
                        "org.sample.home.ui.animations.AnimationPresetCard.<anonymous>.<anonymous>.<anonymous> (PagerAnimationPreviewScreen.kt:183)",
                    )
                }
                val colorPairs = previewPageColors
                // Page colors cycle through the list: with three pairs, page 5 uses pair 2 and
                // page 3 uses pair 0.
                val colors = colorPairs[page % colorPairs.size] as Pair<*, *>
                // The second argument moves the page's flags from bits 0x30 down into the 0xe
                // range; for example, changedFlags 0x20 becomes 4.
                previewPage(
                    page,
                    (changedFlags shr 3) and 0xe,
                    colors.first as Color,
                    colors.second as Color,
                    composer,
                    preset.modifier.invoke(pagerState, page) as Modifier,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            2 -> {
                val floaty = firstCapture as FloatySettings
                val device = secondCapture
                val tab = p2 as Int
                val composer = p3 as Composer
                var dirty = p4 as Int
                if ((dirty and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(tab)) 32 else 16)
                }
                if (composer.shouldExecute((dirty and 0x91) != 144, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1534693418, dirty, -1,
                            "org.sample.calvivio.utilities.floatyTabs.<anonymous> (JarnFloatyPanel.kt:149)",
                        )
                    }
                    // Tabs are zero-based but the label shows tab + 1, so tab 0 is formatted as 1.
                    val label = composer.consume(LocalContext).resources
                        .getString(R.string.calvivio_utilities_floaty_tab, tab + 1)
                    val selectedTabs = floaty.selectedTabs
                    // An empty selection counts as every tab checked; with selectedTabs {0, 2},
                    // tab 1 is unchecked and tab 2 is checked.
                    val checked = selectedTabs.isEmpty() || selectedTabs.contains(tab)
                    // The callback is rebuilt when the device capture is a different instance or
                    // when the tab's bits under 0x70 are exactly 32, the changed marker set above.
                    val invalid = composer.changedInstance(device) or ((dirty and 0x70) == 32)
                    var onCheckedChange = composer.rememberedValue()
                    if (invalid || onCheckedChange === Composer.Empty) {
                        // The rebuilt callback stores the device in d and the tab number in c.
                        onCheckedChange = androidx.compose.runtime.snapshots.d_2(5).also { local ->
                            local.d = device
                            local.c = tab
                        }
                        composer.updateRememberedValue(onCheckedChange)
                    }
                    // Only the label, checked value and callback are given explicitly; the nulls
                    // and falses fill the remaining parameters, and 248 is passed as the final
                    // flags argument.
                    toggleRow(
                        label,
                        checked,
                        onCheckedChange as (Any?) -> Unit,
                        null,
                        null,
                        false,
                        false,
                        null,
                        composer,
                        0,
                        248,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val viewModel = firstCapture as CanvasViewModel
                val tile = secondCapture as TileSpec
                val imageType = p1 as GameImageType
                val context = p2 as TileContext
                val title = tile.item.title
                // With no selected slot the tap does nothing; otherwise the tile's title, image
                // type, context and the optional p3 and p4 values are wrapped into a stub and
                // placed into that slot.
                val slot = viewModel.selectedSlot()
                if (slot != null) {
                    viewModel.repository.placeItem(
                        slot,
                        EsdeArtItemStub(title, imageType, context, p3 as Long?, p4 as Int?),
                    )
                }
            }
            4 -> {
                val controller = firstCapture as NavController
                val setupFor = secondCapture as MutableState<Boolean>
                val uri = p1 as String
                val searchImages = p2 as Boolean
                val existingPackPath = p3 as String?
                val existingPackName = p4 as String?
                setupFor.value = false
                // Uri.encode escapes slashes and query characters, so a uri such as a/b becomes
                // a%2Fb and stays a single path segment; null pack values become empty query
                // parameters, and searchImages appears as true or false.
                controller.navigate(StringBuilder()
                        .append("add_jingle/")
                        .append(Uri.encode(uri))
                        .append("/")
                        .append(searchImages)
                        .append("?existingPackPath=")
                        .append(Uri.encode(existingPackPath ?: ""))
                        .append("&existingPackName=")
                        .append(Uri.encode(existingPackName ?: ""))
                        .toString())
            }
            5 -> {
                val controller = firstCapture as NavController
                val screenArgument = secondCapture
                val scope = p1 as AnimatedContentScope
                val backStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                // The flags pass through unboxInt together with the scope and the back-stack entry
                // before they reach the trace call.
                val dirty = unboxInt(p4 as Int, scope, backStackEntry)
                if (isTraceInProgress()) {
                    traceEventStart(
                        474325409, dirty, -1,
                        "org.sample.home.ui.navigation.widgetPickerScreen.<anonymous> (AppNavGraphBuilder.kt:551)",
                    )
                }
                // pageIndex stays 0 when the entry has no arguments, and Bundle.getInt also
                // returns 0 when the key is missing.
                var pageIndex = 0
                val bundle: BaseBundle? = backStackEntry.arguments
                if (bundle != null) {
                    pageIndex = bundle.getInt("pageIndex")
                }
                var remembered = composer.rememberedValue()
                // The visibility state starts as true only on first composition; later
                // recompositions get the same MutableState back from the remembered slot.
                if (remembered === Composer.Empty) {
                    remembered = mutableStateOf(true)
                    composer.updateRememberedValue(remembered)
                }
                val state = remembered as MutableState<Boolean>
                val visible = state.value
                // The content lambda captures the page index, the controller, the screen argument
                // and the state holder itself, so it can read or change visibility.
                val content = ScreenComposeLambda(17).also { local ->
                    local.intCapture = pageIndex
                    local.firstCapture = controller
                    local.secondCapture = screenArgument
                    local.thirdCapture = state
                }
                // The content is wrapped with composableLambda using a fixed key and tracking
                // enabled, and animatedScreen receives the visibility read above.
                animatedScreen(
                    visible,
                    null,
                    composableLambda(composer, 821604789, true, content),
                    composer,
                    384,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            6 -> {
                val slot = firstCapture as (Any?, Any?, Any?, Any?) -> Unit
                val items = secondCapture as List<*>
                val scope = p1
                val index = p2 as Int
                val composer = p3 as Composer
                val changedFlags = p4 as Int
                // Bits 0x6 describe scope and bits 0x30 describe index; each one is asked of the
                // composer only when the caller left it unknown, giving 4 or 2 for scope and 32 or
                // 16 for index.
                var dirty = if ((changedFlags and 6) == 0) {
                    (if (composer.changed(scope)) 4 else 2) or changedFlags
                } else {
                    changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // This check covers three parameters with mask 0x93, so the body is skipped only
                // for the exact value 146: scope and index unchanged, bit 0x80 set and bit 1
                // clear.
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            467385524, dirty, -1,
                            "org.sample.calvivio.library.LibraryCardFile.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LibraryCardFile.kt:259)",
                        )
                    }
                    // The index is clamped into 0..lastIndex, so index 7 on a five-item list shows
                    // item 4; items must be non-empty, because coerceIn throws when lastIndex is
                    // -1. Only the scope's flags, dirty and 0xe, are passed on.
                    slot.invoke(
                        scope,
                        items[index.coerceIn(0, items.lastIndex)],
                        composer,
                        dirty and 0xe,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val onTitleClick = firstCapture as (Any?) -> Unit
                val geo = secondCapture as LibraryGridGeometry
                val title = p1 as KeyedTitle
                val modifier = p2 as Modifier
                val composer = p3 as Composer
                val changedFlags = p4 as Int
                var dirty = if ((changedFlags and 6) == 0) {
                    changedFlags or (if (composer.changed(title)) 4 else 2)
                } else {
                    changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1697144872, dirty, -1,
                            "org.sample.calvivio.library.LibraryCollectionItems.<anonymous>.<anonymous>.<anonymous> (LibraryCollectionItems.kt:214)",
                        )
                    }
                    // itemFlags holds the title's bits; the value 4 means the title changed, which
                    // also forces the click callback to be rebuilt.
                    val itemFlags = dirty and 0xe
                    val invalid = composer.changed(onTitleClick) or (itemFlags == 4)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ActionLambda(7).also { local ->
                            local.firstCapture = onTitleClick
                            local.secondCapture = title
                        }
                        composer.updateRememberedValue(onClick)
                    }
                    // The tile always fills the width of the cell modifier it received; a null
                    // tileAspectRatio falls back to 0.8.
                    val tileModifier = modifier.fillMaxWidth(1.0f)
                    val aspectRatio = geo.tileAspectRatio
                    libraryCollectionItemTile(
                        title,
                        onClick as () -> Unit,
                        tileModifier,
                        aspectRatio ?: 0.8f,
                        null,
                        geo.contentAlignment,
                        composer,
                        itemFlags,
                        16,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val shelfViewState = firstCapture as ShelfViewState
                val onTitleClick = secondCapture as (Any?) -> Unit
                val collection = p1 as JarnCollection
                val modifier = p2 as Modifier
                val composer = p3 as Composer
                val changedFlags = p4 as Int
                var dirty = if ((changedFlags and 6) == 0) {
                    changedFlags or (if (composer.changed(collection)) 4 else 2)
                } else {
                    changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            2022515378, dirty, -1,
                            "org.sample.calvivio.library.LibraryCollectionGrid.<anonymous>.<anonymous> (LibraryCollections.kt:189)",
                        )
                    }
                    // The shelf is fetched from the repository on every run of this body and is
                    // not remembered.
                    val shelf = shelfViewState.getRepository().getShelf()
                    val itemFlags = dirty and 0xe
                    // The callback is rebuilt when the click handler changed or the collection was
                    // flagged as changed.
                    val invalid = composer.changed(onTitleClick) or (itemFlags == 4)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ActionLambda(8).also { local ->
                            local.firstCapture = onTitleClick
                            local.secondCapture = collection
                        }
                        composer.updateRememberedValue(onClick)
                    }
                    collectionTile(
                        collection,
                        shelf,
                        onClick as () -> Unit,
                        modifier,
                        composer,
                        itemFlags or ((dirty shl 6) and 0x1c00),
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any kind not matched above runs this game-tile body, including 9 and negative
                // values.
                val shelfViewState = firstCapture as ShelfViewState
                val geo = secondCapture as LibraryGridGeometry
                val game = p1 as LibraryGame
                val modifier = p2 as Modifier
                val composer = p3 as Composer
                val changedFlags = p4 as Int
                var dirty = if ((changedFlags and 6) == 0) {
                    changedFlags or (if (composer.changed(game)) 4 else 2)
                } else {
                    changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -696194885, dirty, -1,
                            "org.sample.calvivio.library.LibraryGames.<anonymous>.<anonymous>.<anonymous> (LibraryStage.kt:420)",
                        )
                    }
                    val itemFlags = dirty and 0xe
                    // Unlike kind 7, which compares the click handler with changed, this branch
                    // rebuilds when the shelf view state is a different instance or when the game
                    // was flagged as changed.
                    val invalid = composer.changedInstance(shelfViewState) or (itemFlags == 4)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ActionLambda(12).also { local ->
                            local.firstCapture = shelfViewState
                            local.secondCapture = game
                        }
                        composer.updateRememberedValue(onClick)
                    }
                    val tileModifier = modifier.fillMaxWidth(1.0f)
                    val aspectRatio = geo.tileAspectRatio
                    // Apart from the game, the remembered callback and the geometry-driven width,
                    // aspect ratio and alignment, the arguments are fixed: null, false and a final
                    // 80.
                    LibraryGameTile(
                        game,
                        onClick as () -> Unit,
                        tileModifier,
                        aspectRatio ?: 0.8f,
                        null,
                        geo.contentAlignment,
                        false,
                        composer,
                        itemFlags,
                        80,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
