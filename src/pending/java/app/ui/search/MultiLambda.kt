/*
 * Serves as one two-argument function object for many call sites: composable content slots
 * (buttons, rows, columns, icons, menus), row measurement, an offset animation step, overlay drag
 * placement, grid focus movement, text context menu building and scroll forwarding. A caller
 * builds it with a kind, assigns captured and extra, then invokes it; the branch chosen by kind
 * casts those two fields and both arguments to the types it expects, so a wrong pairing throws
 * ClassCastException. Composable branches take a Composer and change flags and often remember a
 * further function object built the same way. Every branch returns Unit except kind 9, which
 * returns a height.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.search

import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import android.content.Context
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import actions.ActionLambda
import backup.DataEvents
import backup.DataScreen
import backup.DataScreens
import bounds.LayoutBounds
import androidx.compose.material3.Text
import callbacks.CallbackLambda
import canvas.CanvasActions
import canvas.CanvasAddOption
import canvas.CanvasContent
import canvas.CanvasEditor
import canvas.CanvasSlot
import canvas.CanvasSource
import canvas.GridItem
import canvas.ItemTransition
import canvas.SlotPosition
import cards.CardLambda
import codecs.LayoutCodec
import components.ActionButtons
import components.ButtonTone
import components.EmptyStates
import components.MenuRows
import controllers.OverlayController
import crashlogs.CrashLogEntry
import crashlogview.CrashLogSingletons
import deck.DeckOverlay
import deck.NowPlayingState
import drags.OverlayDrag
import frontend.SettingIcon
import handlers.SelectLambda
import handlers.ToggleLambda
import brian.home.R
import jr.brian.home.esde.ui.PriteNexResultsActivity
import keys.RomKeys
import kotlin.jvm.internal.Ref
import launch.CompanionPicker
import launch.LaunchViewModel
import launch.NowGameControls
import layouts.OverlayPlacement
import layouts.PageLayout
import library.CollectionNow
import library.CompanionSection
import library.EmptyMessage
import library.EmptyMessages
import library.EmptyNow
import library.GameNow
import library.ListNow
import library.NowActions
import library.NowCards
import library.NowGame
import library.NowGameRows
import library.NowLambda
import library.NowLists
import library.NowUiState
import library.SpotlightTitles
import library.SpotlightTokens
import app.library5.JarnSystemNow as SystemNow
import ui.frontend.SystemTile
import library.SystemTiles
import library.SystemsLayout
import library.SystemsState
import overrides.RomOverrides
import placement.OverlayPlacer
import references.MergedFunctionReference
import app.layout2.LayoutRepository
import roms.RomOverride
import roms.RomResult
import settings.SettingRows
import spotlight.SpotlightDefaults
import systemcards.SystemCardSingletons
import systems.SystemsDimensions
import app.ixtelor.theme.ThemeLocals
import theme.ThemeSpace
import theme.ThemeType
import themekit.CustomSlot
import themekit.FixedSlot
import themekit.LayoutCell
import themekit.ThemeSlot
import themekit.ThemeSlots
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.draw.scale
import animation.getAnimatedFocusedScale

// Shared two-argument function for many call sites; [kind] picks which body runs.
class MultiLambda(@JvmField val kind: Int, @JvmField var captured: Any?, @JvmField var extra: Any?) : (Any?, Any?) -> Any? {

    /**
     * Leaves captured and extra null, so they must be assigned before invoke; nearly every branch
     * casts them to non-null types and throws on null. Only kind 13 accepts a null captured value.
     */
    constructor(kind: Int) : this(kind, null, null)

    /**
     * Dispatches on kind; what first and second mean depends on the branch. Any kind outside 0 to
     * 28 falls to the last branch, which expects a ComposableLambda and a ScrollState.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val unit = Unit
        when (kind) {
            // Receives a game and an optional override, and updates the activity's override store
            // under the game's title.
            0 -> {
                val activity = captured as PriteNexResultsActivity
                val platformGames = extra as List<RomResult>
                val game = first as RomResult
                val override = second as RomOverride?
                val title = game.title

                // A null override clears the stored entry for this title; a non-null one replaces
                // it.
                if (override == null) {
                    RomOverrides.clearOverride(activity.overrideStore(), title)
                } else {
                    RomOverrides.applyOverride(activity.overrideStore(), title, override)
                }

                // Runs after the store is changed. Every entry in platformGames whose title equals
                // this one is invalidated by its RomKeys key, so duplicate titles are all
                // refreshed; if none match, nothing is invalidated.
                platformGames
                    .filter { it.title == title }
                    .forEach { platformGame ->
                        RomOverrides.invalidate(activity.overrideStore(), RomKeys.keyOf(platformGame))
                    }
                return unit
            }
            // Composable body: a TextButton whose click handler is a ClickLambda(0) holding the
            // activity and the subtitle state.
            1 -> {
                val activity = captured as PriteNexResultsActivity
                val subtitle = extra as MutableState<*>
                val composer = first as Composer
                val flags = second as Int
                // Standard Compose skip check: the body runs only when the flags show changed
                // inputs or the composer cannot skip; otherwise skipToGroupEnd keeps the previous
                // output.
                if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
                    val activityChanged = composer.changedInstance(activity)
                    val cacheKey = composer.rememberedValue()
                    // Remember pattern: the stored handler is rebuilt only when the activity
                    // instance changes or the slot is still empty (Composer.Empty on first
                    // composition); the subtitle state takes no part in the check.
                    val updated = activityChanged || cacheKey === Composer.Empty
                    val newVal = if (!updated) {
                        cacheKey
                    } else {
                        val newKey = ClickLambda(0)
                        newKey.captured = activity
                        newKey.extra = subtitle
                        composer.updateRememberedValue(newKey)
                        newKey
                    }
                    val typedKey = newVal as Function0<*>
                    // The button's label comes from the shared PriteNexSingletons.buttonContent,
                    // so only the click handler differs per call.
                    TextButton(onClick = typedKey, content = PriteNexSingletons.buttonContent)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Composable body that builds one layout node directly: a full-width row spreading its
            // children to both ends (SpaceBetween), centered vertically, holding a title and an
            // export icon button.
            2 -> {
                val context = captured as Context
                val crashLog = extra as CrashLogEntry
                val composer = first as Composer
                val flags = second as Int
                if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
                    val companion = Modifier
                    val modifier = companion.fillMaxWidth(1f)
                    val measurePolicy = rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically)
                    // The composite key hash, current composition locals and materialized modifier
                    // are gathered before the node starts because the Updater calls below write
                    // them into it.
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val node = ComposeUiNode
                    val constructor = node.Constructor
                    // Node creation needs an applier; invalidApplier is called when there is none.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // Inserting (first composition) creates a fresh node from the constructor;
                    // otherwise the existing node is reused, and the setters below update only the
                    // values that changed.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy, locals, key hash and modifier must all be set on the node
                    // before its children are emitted.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, node.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, node.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(compositeKeyHash, node.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(materialized, node.SetModifier)
                    // The title text comes from a string resource and is emitted as the row's
                    // first child.
                    val title = stringResource(R.string.crash_logs_detail_title, composer, 0)
                    val white = Color.White
                    if (!(1.0f > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // A weight of 1 with fill true gives the title all the width the icon button
                    // leaves, so the button sits at the row's end.
                    Text(title, modifier = companion.then(LayoutWeightElement(1f, true)), color = white)
                    // The export handler, ActionLambda(17), holds the context and crash log; it is
                    // rebuilt when the context instance or the crash log changes, or on first
                    // composition.
                    val changedAny = composer.changedInstance(context) or composer.changed(crashLog)
                    val cached = composer.rememberedValue()
                    val mask = changedAny || cached === Composer.Empty
                    val newVal = if (!mask) {
                        cached
                    } else {
                        val lambdaInstance = ActionLambda(17)
                        lambdaInstance.captured = context
                        lambdaInstance.extra = crashLog
                        composer.updateRememberedValue(lambdaInstance)
                        lambdaInstance
                    }
                    val onExport = newVal as Function0<*>
                    // The icon is the shared CrashLogSingletons.actionIcon.
                    IconButton(onClick = onExport, content = CrashLogSingletons.actionIcon)
                    // Closes the node opened by startReusableNode; the two calls must pair or the
                    // composition's group structure breaks.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Composable body: draws the game's title through SpotlightTitles.title using the
            // headline style of the current ThemeType.
            3 -> {
                val game = captured as NowGame
                val tokens = extra as SpotlightTokens
                val composer = first as Composer
                val flags = second as Int
                if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
                    val title = game.title
                    // Reads the theme type from the ThemeLocals.localType composition local, so a
                    // change of theme recomposes this body.
                    val themeType = composer.consume(ThemeLocals.localType) as ThemeType
                    val headline = themeType.headline
                    SpotlightTitles.title(title, headline, tokens, SpotlightDefaults, null, composer, 3072, 16)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Composable body: a TextButton whose handler, CardLambda(11), holds the incoming
            // onClick and the show state.
            4 -> {
                val onClick = captured as Function0<*>
                val show = extra as MutableState<*>
                val composer = first as Composer
                val flags = second as Int
                if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
                    // changed compares onClick with the value seen last time, so a new callback
                    // rebuilds the handler; the show state is not checked.
                    val clickChanged = composer.changed(onClick)
                    val previousOnClick = composer.rememberedValue()
                    val updated = clickChanged || previousOnClick === Composer.Empty
                    val newVal = if (!updated) {
                        previousOnClick
                    } else {
                        val clickLambda = CardLambda(11)
                        clickLambda.captured = onClick
                        clickLambda.extra = show
                        composer.updateRememberedValue(clickLambda)
                        clickLambda
                    }
                    val callback = newVal as Function0<*>
                    // The label comes from SystemCardSingletons.buttonContent.
                    TextButton(onClick = callback, content = SystemCardSingletons.buttonContent)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Composable body that builds a column node directly: fills the available size,
            // scrolls vertically with scrollState, and uses padding and item spacing from
            // SystemsDimensions.
            5 -> {
                val scrollState = captured as ScrollState
                val content = extra as Function3<Any?, Any?, Any?, Any?>
                val composer = first as Composer
                val flags = second as Int
                if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
                    // verticalScroll comes before padding, so the padding lies inside the
                    // scrolling content and scrolls with it.
                    val scrolled = Modifier.fillMaxSize(1f).verticalScroll(scrollState)
                    // SystemsDimensions.current is read once for each of the three values it
                    // supplies.
                    val horizontalPadding = SystemsDimensions.current(composer, 0).horizontalPadding
                    val verticalPadding = SystemsDimensions.current(composer, 0).verticalPadding
                    val modifier = scrolled.padding(horizontalPadding, verticalPadding)
                    val resolvedSpacing = SystemsDimensions.current(composer, 0).itemSpacing
                    // spacedBy places the item spacing between children only; children align to
                    // the start edge.
                    val measurePolicy = columnMeasurePolicy(Arrangement.spacedBy(resolvedSpacing), Alignment.Start)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val node = ComposeUiNode
                    val constructor = node.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, node.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, node.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(compositeKeyHash, node.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(materialized, node.SetModifier)
                    // Invokes the caller's content with ColumnScopeInstance as its scope while the
                    // node is open, so whatever it emits becomes the column's children.
                    content.invoke(ColumnScopeInstance, composer, 6)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Composable body: a settings toggle row for the wallpaper option with its own icon,
            // title and description.
            6 -> {
                val icon = captured as SettingIcon
                val wallpaperEnabled = extra as MutableState<Boolean>
                val composer = first as Composer
                val flags = second as Int
                if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
                    val title = stringResource(R.string.frontend_wallpaper_title, composer, 0)
                    val description = stringResource(R.string.frontend_wallpaper_description, composer, 0)
                    val checked = wallpaperEnabled.value
                    val nameKey = composer.rememberedValue()
                    // The toggle handler, ToggleLambda(26), holding wallpaperEnabled, is created
                    // only when the slot is empty, so it is made once, on first composition.
                    val updated = nameKey === Composer.Empty
                    val newVal = if (!updated) {
                        nameKey
                    } else {
                        val toggleLambda = ToggleLambda(26)
                        toggleLambda.captured = wallpaperEnabled
                        composer.updateRememberedValue(toggleLambda)
                        toggleLambda
                    }
                    val onChanged = newVal as Function1<*, *>
                    // checked is read from the state on each run, so flipping wallpaperEnabled
                    // recomposes the row with the new value.
                    SettingRows.toggle(checked, onChanged, null, icon, title, description, false, false, composer, 817889664, 265)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Composable body: a 24 dp icon tinted white at 60% alpha, scaled by
            // getAnimatedFocusedScale according to expanded.
            7 -> {
                val imageVector = captured as ImageVector
                val expanded = extra as MutableState<*>
                val composer = first as Composer
                val flags = second as Int
                if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
                    val tint = Color.White.copy(alpha = 0.6f)
                    val modifier = Modifier.size(24.dp)
                    // expanded.value must hold a Boolean; anything else fails the cast.
                    Icon(imageVector, null, modifier = modifier.scale(getAnimatedFocusedScale(expanded.value as Boolean)), tint = tint)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Composable body that renders a ThemeSlot according to its subtype.
            8 -> {
                val item = captured as ThemeSlot
                val slotContent = extra as Function3<Any?, Any?, Any?, Any?>
                val composer = first as Composer
                val flags = second as Int
                // v is true when the flags mark the inputs as unchanged, which lets shouldExecute
                // skip the body.
                val v = flags and 3 == 2
                if (!composer.shouldExecute(!v, flags and 1)) {
                    composer.skipToGroupEnd()
                } else when (item) {
                    is FixedSlot -> {
                        // A FixedSlot passes its value straight to slotContent; each subtype gets
                        // its own replace group, so switching subtype discards the other branch's
                        // slots and does not reuse them.
                        composer.startReplaceGroup(922139888)
                        slotContent.invoke(item.value, composer, 0)
                        composer.endReplaceGroup()
                    }
                    is CustomSlot -> {
                        // A CustomSlot is handed, together with the content lambda, to
                        // ThemeSlots.custom.
                        composer.startReplaceGroup(922141973)
                        ThemeSlots.custom(item, slotContent, composer, 0)
                        composer.endReplaceGroup()
                    }
                    else -> {
                        // Any other ThemeSlot subtype opens and closes an empty group, keeping the
                        // group structure balanced, then throws NoWhenBranchMatchedException.
                        composer.startReplaceGroup(922138085)
                        composer.endReplaceGroup()
                        throw NoWhenBranchMatchedException()
                    }
                }
                return unit
            }
            // Measures one row of grid cells: first is the row index, second is the content height
            // limit; returns the tallest measured height.
            9 -> {
                val rows = extra as List<List<Pair<Measurable, LayoutCell>>>
                val prepared = captured as Array<List<Pair<Placeable, LayoutCell>>>
                val rowIndex = first as Int
                val contentSize = second as Int
                // Each cell gets a fixed width and a height from 0 up to the smaller of its own
                // maximum and the content height. Example: width 120, maxHeight 200, contentSize
                // 150 gives constraints of exactly 120 wide and 0 to 150 high.
                val measured = rows[rowIndex].map { (measurable, cell) ->
                    val cellSize = cell.size
                    val width = cellSize.width
                    measurable.measure(Constraints(minWidth = width, maxWidth = width, maxHeight = minOf(cellSize.maxHeight, contentSize))) to cell
                }
                // The placeables are stored in prepared at the same index. Compose allows a
                // Measurable to be measured only once per layout pass, so callers must use this
                // array and not measure the cells again.
                prepared[rowIndex] = measured
                // An empty row makes maxOf throw NoSuchElementException, and an index outside rows
                // throws, so every row must hold at least one cell.
                return measured.maxOf { (placeable, _) -> placeable.height }
            }
            // Composable body: shows the active data screen through DataScreens.screen, passing it
            // the event handler.
            10 -> {
                val activeScene = captured as DataScreen
                val onEvent = extra as DataEvents
                val composer = first as Composer
                val flags = second as Int
                if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
                    // The movable group is keyed by the scene's class: recomposing with another
                    // instance of the same class keeps its state, while a different screen type
                    // starts a fresh group.
                    composer.startMovableGroup(-1772169516, activeScene::class)
                    DataScreens.screen(activeScene, onEvent, composer, 0)
                    composer.endMovableGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Composable body: one full-width menu row per CanvasAddOption entry, in entries
            // order, each calling onPageSelected with its entry.
            11 -> {
                val onPageSelected = captured as Function1<*, *>
                val firstPageFocusRequester = extra as FocusRequester
                val composer = first as Composer
                val flags = second as Int
                if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
                    val entries = CanvasAddOption.entries
                    for (i in entries.indices) {
                        val entry = entries[i]
                        val buttonLabel = stringResource(entry.labelRes, composer, 0)
                        // Each iteration uses its own remembered slot. The handler,
                        // SelectLambda(28), holding the callback and the entry, is rebuilt when
                        // the callback or the entry's ordinal changes or when the slot is empty.
                        val focusChanged = composer.changed(onPageSelected)
                        val ordinalChanged = composer.changed(entry.ordinal)
                        val cached = composer.rememberedValue()
                        val updated = cached === Composer.Empty
                        val mask = focusChanged or ordinalChanged
                        val newVal = if (mask || updated) {
                            val selectLambda = SelectLambda(28)
                            selectLambda.captured = onPageSelected
                            selectLambda.extra = entry
                            composer.updateRememberedValue(selectLambda)
                            selectLambda
                        } else {
                            cached
                        }
                        val onClick = newVal as Function0<*>
                        val buttonModifier = Modifier.fillMaxWidth(1f)
                        // Only the first row gets the focus requester, so requesting focus lands
                        // on the first option; with no entries nothing is attached.
                        val focusModifier = if (i == 0) Modifier.focusRequester(firstPageFocusRequester) else Modifier
                        MenuRows.row(buttonLabel, onClick, buttonModifier.then(focusModifier), null, false, false, composer, 0, 120)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Animation step: first is the progress, normally 0 to 1. It moves the item from its
            // start position toward finalOffset and shrinks its scale toward zero.
            12 -> {
                val transition = captured as ItemTransition
                val finalOffset = extra as IntOffset
                val progress = first as Float
                val targetX = finalOffset.x.toFloat()
                val targetY = finalOffset.y.toFloat()
                val startX = transition.startX
                // Linear interpolation. Example: startX 40, target x 100, progress 0.5 gives (100
                // − 40) × 0.5 + 40 = 70; progress 1 lands exactly on the target.
                transition.x.floatValue = (targetX - startX) * progress + startX
                val startY = transition.startY
                transition.y.floatValue = (targetY - startY) * progress + startY
                // Scale falls linearly from startScale at progress 0 to 0 at progress 1; with
                // startScale 1 and progress 0.25 it is 0.75.
                transition.scale.floatValue = (1.0f - progress) * transition.startScale
                return unit
            }
            // Saves the given override map for the slot's id and the layout's id through
            // LayoutRepository.
            13 -> {
                val slot = captured as CanvasSlot?
                val settingsRepository = extra as LayoutRepository
                val layout = first as PageLayout
                val saved = second as Map<*, *>
                // With no slot nothing is saved and the call does nothing.
                if (slot != null) {
                    settingsRepository.saveOverrides(slot.id, layout.id, saved)
                }
                return unit
            }
            // Forwards the editor, the contents, the source and the override map to
            // CanvasActions.applyOverrides.
            14 -> {
                val editor = captured as CanvasEditor
                val contents = extra as CanvasContent
                val source = first as CanvasSource
                val overrides = second as Map<*, *>
                CanvasActions.applyOverrides(editor, contents, source, overrides)
                return unit
            }
            // Turns a slot index into a SlotPosition on the slot's page and passes it to onSelect
            // along with the completion callback.
            15 -> {
                val onSelect = captured as Function2<Any?, Any?, Any?>
                val slot = extra as CanvasSlot
                val index = first as Int
                val onDone = second as Function0<*>
                onSelect.invoke(SlotPosition(slot.page.id, index), onDone)
                return unit
            }
            // Moves the selected grid index one step in the direction (dx, dy) to the nearest cell
            // that lies strictly on that side.
            16 -> {
                val cells = extra as List<GridItem>
                val selected = captured as MutableIntState
                val dx = first as Int
                val dy = second as Int
                val current = selected.intValue
                // If the current index has no cell (empty list or out of range), the selection
                // stays as it is.
                val cell = cells.getOrNull(current)
                if (cell == null) {
                    selected.intValue = current
                    return unit
                }
                val otherIndices = cells.indices.filter { it != current }
                val candidates = otherIndices.filter { index ->
                    val candidate = cells[index]
                    when {
                        // dx is checked before dy, so a diagonal input moves horizontally only;
                        // with both zero no candidate qualifies and the selection stays.
                        dx > 0 -> candidate.column() > cell.column()
                        dx < 0 -> candidate.column() < cell.column()
                        dy > 0 -> candidate.row() > cell.row()
                        dy < 0 -> candidate.row() < cell.row()
                        else -> false
                    }
                }
                // Distance off the movement axis weighs four times as much as distance along it.
                val nearest = if (candidates.size <= 1) candidates.firstOrNull() else
                    candidates.minByOrNull { index ->
                        val candidate = cells[index]
                        // Example: current at column 2 row 1, dx = 1. A cell at column 3 row 3
                        // scores 4 × 2 × 2 + 1 × 1 = 17, a cell at column 5 row 1 scores 0 + 9 =
                        // 9, so the second wins. The products use Long, so large offsets cannot
                        // overflow Int.
                        val distance = if (dx != 0) {
                            val along = candidate.column() - cell.column()
                            val across = candidate.row() - cell.row()
                            across.toLong() * 4L * across + along.toLong() * along
                        } else {
                            val along = candidate.row() - cell.row()
                            val across = candidate.column() - cell.column()
                            across.toLong() * 4L * across + along.toLong() * along
                        }
                        distance
                    }
                // minByOrNull keeps the first of equal scores; when no candidate exists the
                // selection stays on the current index.
                selected.intValue = nearest ?: current
                return unit
            }
            // Composable body: reads the current context menu data from menuState and passes it,
            // with menuOptions, to q0.j_2.a.
            17 -> {
                val menuState = captured as TextContextMenuDataProvider
                val menuOptions = extra as o0.g_2
                val composer = first as Composer
                val flags = second as Int
                if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
                    val stateChanged = composer.changed(menuState)
                    val previous = composer.rememberedValue()
                    // The derived state is recreated only when the provider changes or on first
                    // composition; otherwise the remembered one is reused.
                    val updated = stateChanged || previous === Composer.Empty
                    val newVal = if (!updated) {
                        previous
                    } else {
                        // Wraps the provider's data() in derivedStateOf, so reading the value
                        // during composition subscribes this body to whatever state data() reads,
                        // and it recomposes when that changes.
                        val derived = derivedStateOf(MergedFunctionReference(0, menuState, TextContextMenuDataProvider::class.java, "data", "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0, 20))
                        composer.updateRememberedValue(derived)
                        derived
                    }
                    // The derived value must be a TextContextMenuData, or the cast fails.
                    val menuData = (newVal as State<*>).value as TextContextMenuData
                    q0.j_2.a(menuOptions, menuData, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Composable body that builds a row node directly, spaced by the theme's row spacing
            // and aligned to the top: a show-deck button that takes focus, plus a companion button
            // when companions exist.
            18 -> {
                val focusRequester = captured as FocusRequester
                val nowPlaying = extra as NowPlayingState
                val composer = first as Composer
                val flags = second as Int
                if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
                    // Row spacing comes from the ThemeLocals.localSpace composition local.
                    val space = composer.consume(ThemeLocals.localSpace) as ThemeSpace
                    val arrangement = Arrangement.spacedBy(space.rowSpacing)
                    val companion = Modifier
                    val measurePolicy = rowMeasurePolicy(arrangement, Alignment.Top)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(companion)
                    val node = ComposeUiNode
                    val constructor = node.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, node.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, node.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(compositeKeyHash, node.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(materialized, node.SetModifier)
                    val showDeckLabel = stringResource(R.string.calvivio_now_playing_show_deck, composer, 0)
                    val deckOverlay = DeckOverlay
                    val cached = composer.rememberedValue()
                    val updated = cached === Composer.Empty
                    val newVal = if (!updated) {
                        cached
                    } else {
                        // The handler is a reference to DeckOverlay.dismiss; DeckOverlay is a
                        // single object, so the reference is remembered once with no change key.
                        val reference = MergedFunctionReference(0, deckOverlay, DeckOverlay::class.java, "dismiss", "dismiss()V", 0, 28)
                        composer.updateRememberedValue(reference)
                        reference
                    }
                    val onShowDeck = newVal as Function0<*>
                    // The focus requester is attached to the show-deck button only.
                    val focusModifier = companion.focusRequester(focusRequester)
                    val tone = ButtonTone.Secondary
                    ActionButtons.button(showDeckLabel, onShowDeck, focusModifier, tone, false, false, false, null, composer, 3072, 496)
                    // Each branch opens a replace group with its own key, so adding or removing
                    // the companion button does not shift the slots of later content.
                    if (nowPlaying.companions.isNotEmpty()) {
                        composer.startReplaceGroup(1408204568)
                        val companionLabel = stringResource(R.string.calvivio_now_playing_companion, composer, 0)
                        val stateChanged = composer.changed(nowPlaying)
                        val previous = composer.rememberedValue()
                        val updated2 = stateChanged || previous === Composer.Empty
                        val newVal2 = if (!updated2) {
                            previous
                        } else {
                            // CallbackLambda(4) holds the now-playing state and is rebuilt when
                            // that state changes or the slot is empty.
                            val callbackLambda = CallbackLambda(4)
                            callbackLambda.captured = nowPlaying
                            composer.updateRememberedValue(callbackLambda)
                            callbackLambda
                        }
                        val onCompanion = newVal2 as Function0<*>
                        ActionButtons.button(companionLabel, onCompanion, null, tone, false, false, false, null, composer, 3072, 500)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1408494790)
                        composer.endReplaceGroup()
                    }
                    // Closes the row node; the companion button, when present, is its last child.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Drops a dragged overlay at grid position (x, y) on the current page and writes the
            // updated placement back into that page's layout.
            19 -> {
                val controller = captured as OverlayController
                val drag = extra as OverlayDrag
                val x = first as Int
                val y = second as Int
                val key = drag.target.key()
                val spanX = drag.spanX
                val spanY = drag.spanY
                val pages = controller.pages
                val currentPageId = controller.currentPageId()
                // With no current page there is nothing to update, so the drop is ignored.
                if (currentPageId == null) {
                    return unit
                }
                val currentLayout = pages.layout(currentPageId)
                val currentMetadata = LayoutCodec.readMetadata(currentLayout)
                // The overlay must already have a placement under the drag target's key in the
                // page metadata; if it has none, the drop is ignored.
                val placement = currentMetadata.overlays[key] as OverlayPlacement?
                if (placement == null) {
                    return unit
                }
                // The new placement keeps the overlay id and style and replaces only the position.
                val overlay = OverlayPlacement(placement.overlayId, placement.style, x, y)
                val bounds = LayoutBounds.of(currentLayout, currentLayout.id)
                // OverlayPlacer.place gets the spans and the page bounds; only the metadata from
                // its result is written back.
                val updatedMetadata = OverlayPlacer.place(currentMetadata, key, overlay, spanX, spanY, bounds)
                val updatedLayout = LayoutCodec.writeMetadata(currentLayout, updatedMetadata.metadata)
                // The page is updated only after the metadata is encoded into a new layout, so the
                // store never holds a half-updated layout.
                pages.update(currentPageId, updatedLayout)
                return unit
            }
            // Builds a text field context menu: default items in every path, plus items from a
            // text classification when a matching one is cached.
            20 -> {
                val manager = captured as TextFieldSelectionManager
                val scope = extra as CoroutineScope
                val builder = first as TextContextMenuBuilderScope
                val context = second as Context
                val editable = manager.k()
                val text = manager.n()?.text
                val selection = manager.x
                // With a selection, both ends go through the mapping's originalToTransformed, so
                // the range is in the same coordinates as the displayed text; without one the
                // range is null and only the default items are added.
                val range = if (selection != null) {
                    val mapping = manager.b
                    TextRange(mapping.originalToTransformed(selection.start), mapping.originalToTransformed(selection.end))
                } else {
                    null
                }
                val toolbarState = manager.j
                // defaultItems is configured with the manager, scope and context, and every path
                // below invokes it on the builder exactly once.
                val defaultItems = q0.i_2(16)
                defaultItems.c = manager
                defaultItems.e = scope
                defaultItems.d = context
                if (text != null && range != null && toolbarState is PlatformSelectionBehaviorsImpl) {
                    val itemKey = toolbarState.h
                    val pending = toolbarState.e
                    var classification: TextClassification? = null
                    // The cached classification is used only when it was made for the same range
                    // and the same text; pending.d(null) runs after that check whether or not it
                    // matched.
                    if (pending.f()) {
                        val cached = toolbarState.g.value as w0.l0_2?
                        classification = if (cached != null && range == cached.b && text == cached.a) cached.c else null
                        pending.d(null)
                    }
                    if (classification == null) {
                        defaultItems.invoke(builder)
                    } else {
                        // Item order: action 0 comes first (index 0). With no actions, a single
                        // item with index −1 is added when there is an icon or label and also an
                        // intent or click listener. The default items follow, then actions 1
                        // onward. Example: three actions give item 0, the defaults, item 1, item
                        // 2.
                        if (!classification.actions.isEmpty()) {
                            val item = o0.h_2(itemKey)
                            item.b = classification
                            item.c = 0
                            builder.a.g(item)
                        } else if ((classification.icon != null || !TextUtils.isEmpty(classification.label)) && (classification.intent != null || classification.onClickListener != null)) {
                            val item = o0.h_2(itemKey)
                            item.b = classification
                            item.c = -1
                            builder.a.g(item)
                        }
                        defaultItems.invoke(builder)
                        val actionIndices = classification.actions.indices
                        for (j in actionIndices) {
                            if (j > 0) {
                                val item = o0.h_2(itemKey)
                                item.b = classification
                                item.c = j
                                builder.a.g(item)
                            }
                        }
                    }
                    // Runs after all items are added, whenever text and range are both known.
                    m0.b_2.a(builder, context, editable, text, range)
                } else {
                    // Without a usable classification context, only the default items are added,
                    // followed by the m0.b_2.a call when text and range exist.
                    defaultItems.invoke(builder)
                    if (text != null && range != null) {
                        m0.b_2.a(builder, context, editable, text, range)
                    }
                }
                return unit
            }
            // Forwards a scroll delta while recording the running total of consumed scroll in
            // offset.
            21 -> {
                val offset = captured as Ref.FloatRef
                val scrollScope = extra as ScrollScope
                val available = first as Float
                val scrollAmount = offset.element
                // Scrolls only by what has not yet been consumed and adds the amount scrollBy
                // reports as consumed. Example: element 10 and available 30 scroll by 20; if all
                // 20 is consumed, element becomes 30.
                offset.element = scrollScope.scrollBy(available - scrollAmount) + scrollAmount
                return unit
            }
            // Composable body: shows the companion picker with its focus requester and a fixed
            // test tag that UI tests can look up.
            22 -> {
                val viewModel = captured as LaunchViewModel
                val pickerFocusRequester = extra as FocusRequester
                val composer = first as Composer
                val flags = second as Int
                if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
                    val tag = Modifier.testTag("jarn_companion_picker")
                    CompanionPicker.picker(viewModel, pickerFocusRequester, tag, composer, 432, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Composable body: runs the section's content for the given state inside a movable
            // group keyed by the section's key, so sections keep their state when they are
            // reordered.
            23 -> {
                val section = captured as CompanionSection
                val row = extra as NowUiState
                val composer = first as Composer
                val flags = second as Int
                if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
                    composer.startMovableGroup(-62412734, section.key)
                    // The section's content must be a three-argument function; it receives the
                    // state, the composer and flag 0.
                    val sectionContent = section.content as Function3<Any?, Any?, Any?, Any?>
                    sectionContent.invoke(row, composer, 0)
                    composer.endMovableGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Composable body: invokes the tile content with the given modifier.
            24 -> {
                val tileContent = captured as Function3<Any?, Any?, Any?, Any?>
                val tileModifier = extra as Modifier
                val composer = first as Composer
                val flags = second as Int
                if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
                    tileContent.invoke(tileModifier, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Composable body: renders the now state by type. EmptyNow shows a default empty
            // message; game, collection and system states each get a movable group keyed by their
            // id; a list state gets a list.
            25 -> {
                val nowUiState = captured as NowUiState
                val actions = extra as NowActions
                val composer = first as Composer
                val flags = second as Int
                if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
                    // The EmptyNow check uses equals and comes first, before the type checks.
                    val isEmpty = nowUiState.equals(EmptyNow)
                    if (isEmpty) {
                        composer.startReplaceGroup(1129020540)
                        val defaultEmptyTitle = stringResource(R.string.calvivio_empty_now_title, composer, 0)
                        val defaultEmptyMessage = stringResource(R.string.calvivio_empty_now_message, composer, 0)
                        EmptyStates.message(defaultEmptyTitle, defaultEmptyMessage, null, null, null, composer, 0, 60)
                        composer.endReplaceGroup()
                    } else if (nowUiState is GameNow) {
                        composer.startReplaceGroup(638085897)
                        val game = nowUiState.game
                        composer.startMovableGroup(1129029587, game.id)
                        NowGameRows.row(game, actions, composer, 0)
                        composer.endMovableGroup()
                        composer.endReplaceGroup()
                    } else if (nowUiState is CollectionNow) {
                        composer.startReplaceGroup(638085897)
                        val collection = nowUiState.collection
                        composer.startMovableGroup(1129035509, collection.id)
                        NowCards.collection(collection, null, composer, 0)
                        composer.endMovableGroup()
                        composer.endReplaceGroup()
                    } else if (nowUiState is SystemNow) {
                        composer.startReplaceGroup(638085897)
                        val system = nowUiState.system
                        composer.startMovableGroup(1129041197, system.id)
                        NowCards.system(system, composer, 0)
                        composer.endMovableGroup()
                        composer.endReplaceGroup()
                    } else if (nowUiState is ListNow) {
                        composer.startReplaceGroup(1129044768)
                        val listState = nowUiState
                        // NowLambda(1) holds the list state and is wrapped with
                        // rememberComposableLambda, so the same lambda instance survives
                        // recomposition and its body is updated in place.
                        val listContent = NowLambda(1)
                        listContent.captured = nowUiState
                        NowLists.list(listState, actions, rememberComposableLambda(-283481461, true, listContent, composer, 54), composer, 384)
                        composer.endReplaceGroup()
                    } else {
                        // Any unhandled state type closes an empty group and then throws
                        // NoWhenBranchMatchedException.
                        composer.startReplaceGroup(1129019126)
                        composer.endReplaceGroup()
                        throw NoWhenBranchMatchedException()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Composable body: an empty-library message whose title and subtitle depend on whether
            // any systems are hidden.
            26 -> {
                val systemsState = captured as SystemsState
                val emptyIcon = extra as Function2<*, *, *>
                val composer = first as Composer
                val flags = second as Int
                if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
                    val summary = systemsState.summary
                    val titleId: Int
                    val subtitleId: Int
                    // A hidden count above zero shows the hidden-systems text; zero (or a negative
                    // count) shows the no-systems text.
                    if (summary.hiddenCount > 0) {
                        titleId = R.string.calvivio_library_hidden_systems_title
                        subtitleId = R.string.calvivio_library_hidden_systems_message
                    } else {
                        titleId = R.string.calvivio_library_no_systems_title
                        subtitleId = R.string.calvivio_library_no_systems_message
                    }
                    val message = EmptyMessage(titleId, subtitleId)
                    // The caller's emptyIcon composable is passed along with the message.
                    EmptyMessages.show(message, emptyIcon, composer, 0, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Composable body: draws one system tile using the layout's tile spec.
            27 -> {
                val system = captured as SystemTile
                val layout = extra as SystemsLayout
                val composer = first as Composer
                val flags = second as Int
                if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
                    val tileSpec = layout.tileSpec
                    SystemTiles.tile(system, tileSpec, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Composable body: shows the launch controls for the given game through
            // NowGameControls.controls.
            28 -> {
                val nowGame = captured as NowGame
                val viewModel = extra as LaunchViewModel
                val composer = first as Composer
                val flags = second as Int
                if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
                    NowGameControls.controls(nowGame, viewModel, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                // Fallback branch: invokes the captured composable with a vertical scroll modifier
                // bound to scrollState, so that content decides where the scrolling applies.
                val scrollerContent = captured as ComposableLambda
                val scrollState = extra as ScrollState
                val composer = first as Composer
                val flags = second as Int
                if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
                    scrollerContent.invoke(Modifier.verticalScroll(scrollState), composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
