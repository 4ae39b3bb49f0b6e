/*
 * Dispatches one three-argument function object to about thirty different composable bodies or
 * plain callbacks, picked by the slot fixed at construction. A caller creates an instance, assigns
 * capture1 to capture4 in the layout its slot expects, and either hands it to Compose (often
 * wrapped by rememberComposableLambda) or calls it directly. invoke casts the captures back to
 * concrete types, so a capture stored in the wrong field or with the wrong type fails with a
 * ClassCastException only when the body runs. Composable bodies take (scope or modifier, Composer,
 * changed flags), emit UI through the Composer's group, remember and node calls, and return Unit;
 * slot 18 instead returns a Modifier, and slots 16 and 21 are plain callbacks that start a game.
 * Casts to generic types such as MutableState<Boolean> cannot be checked at run time, which is why
 * unchecked-cast warnings are suppressed for the whole file.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.Image
import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalCursorBlinkEnabled
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import java.util.concurrent.atomic.AtomicReference
import brian.home.GameLauncher
import brian.home.MainActivity
import brian.home.R
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.TextButton
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.MenuItemColors
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.Apps
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.draw.scale
import animation.getAnimatedFocusedScale
import androidx.compose.material3.MenuDefaults

/**
 * Holds the captured values of several composable lambdas; [slot] selects which body [invoke] runs.
 */
class ComposeLambdaHost : (Any?, Any?, Any?) -> Any? {
    /**
     * Set once by a constructor and never changed afterwards. invoke switches on it: 0 to 9 and 12
     * are written inline, 10, 11 and 13 to 28 go to the private methods below, and every other
     * value, negative ones included, falls through to the toast-card body.
     */
    @JvmField
    val slot: Int

    /**
     * The four captures are public and mutable, so a caller using the slot-only constructor can
     * assign them after creating the instance. They must be filled before the first invoke,
     * because many slots cast them to non-null types, and a capture left at null throws as soon as
     * that cast runs.
     */
    @JvmField
    var capture1: Any? = null

    @JvmField
    var capture2: Any? = null

    @JvmField
    var capture3: Any? = null

    /**
     * Each slot reads the captures in its own order, so the field a value must go into is fixed by
     * the casts in that slot's branch, not by the field's number. Slot 7, for example, expects the
     * active field state in capture1 and the editor in capture4.
     */
    @JvmField
    var capture4: Any? = null

    /**
     * Builds the slot 1 host straight from the launcher pager's dependencies. The parameter order
     * has to match the casts in invoke's slot 1 branch: controller, prefs repository, recent-games
     * repository, then the preferences State that is read for the current page.
     */
    constructor(
        capture1: jinglecore.JingleController?,
        capture2: store.PrefsRepository?,
        capture3: recents.RecentGamesRepository?,
        capture4: State<*>?,
    ) {
        slot = 1
        this.capture1 = capture1
        this.capture2 = capture2
        this.capture3 = capture3
        this.capture4 = capture4
    }

    /**
     * Used for every slot except 1. All captures stay null until the caller assigns them.
     */
    constructor(slot: Int) {
        this.slot = slot
    }

    /**
     * Slot 10. Builds a fresh SheetBodyLambdas with body slot 7, copies this host's four captures
     * into it in the same order, and passes the result, wrapped by rememberComposableLambda, as
     * the content of RssSheets.sheet. The scope argument is never read.
     */
    private fun renderRssIntervalSheet(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // These casts run before the skip check, so a capture of the wrong type fails even on a
        // composition that would otherwise be skipped.
        val rssFeeds = capture1 as List<*>?
        val pickedFeed = capture2 as rss.Feed?
        val intervalSheetInitialFocusRequester = capture3 as FocusRequester?
        val updateSheetState = capture4 as rss.SheetController?
        val composer = composerArg as Composer
        val changed = changedArg as Int
        // Runs the body only when shouldExecute allows it. Its first argument is false only when
        // the masked flags equal 16. For example, changed = 16 gives 16 and 0x11 = 16, so the body
        // may be skipped, while changed = 17 gives 17, which differs from 16, so the body runs.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(763397795, changed, -1,
                        "com.example.calvivio.rss.RssIntervalSheet.<anonymous> (JarnRssSheets.kt:258)")
            }
            // A new body object is built on each run. rememberComposableLambda with this fixed key
            // keeps one composable lambda for this position and swaps in the new block, so the
            // sheet always gets the same lambda identity while still seeing the latest captures.
            val body = SheetBodyLambdas(7)
            body.capture1 = rssFeeds
            body.capture2 = pickedFeed
            body.capture3 = intervalSheetInitialFocusRequester
            body.capture4 = updateSheetState
            // The sheet is passed the composer, the flag 6 and the remembered content lambda. The
            // content runs inside the sheet's own composition scope, not inside this method.
            app.ui.compose2.RssSheets.sheet(composer, 6, rememberComposableLambda(-141934317, true, body, composer, 54))
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When skipping, the composer keeps everything this group emitted last time, so the
            // sheet and its content remain on screen unchanged.
            composer.skipToGroupEnd()
        }
        // Composable bodies return Unit to satisfy the (Any?, Any?, Any?) -> Any? signature. Only
        // the cursor slot returns a value that the caller uses.
        return Unit
    }

    /**
     * Slot 11. Same shape as the interval sheet, but for one feed item: it forwards the item sheet
     * controller, the picked item, the initial focus requester and the Activity into
     * SheetBodyLambdas body slot 6.
     */
    private fun renderRssItemSheet(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val itemSheetState = capture1 as rss.SheetController?
        val pickedItem = capture2 as rss.FeedItem?
        val itemSheetInitialFocusRequester = capture3 as FocusRequester?
        val activity = capture4 as Activity?
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(1893948380, changed, -1,
                        "com.example.calvivio.rss.RssItemSheet.<anonymous> (JarnRssSheets.kt:323)")
            }
            // This uses body slot 6, while the interval sheet uses 7. A different
            // rememberComposableLambda key below keeps the two sheets' lambdas apart.
            val body = SheetBodyLambdas(6)
            body.capture1 = itemSheetState
            body.capture2 = pickedItem
            body.capture3 = itemSheetInitialFocusRequester
            body.capture4 = activity
            app.ui.compose2.RssSheets.sheet(composer, 6, rememberComposableLambda(-498348468, true, body, composer, 54))
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Slot 13. Renders one preview shelf inside a box scope, choosing system cards or game cards
     * by the captured preview mode. Both branches read their width from the scope and pass the
     * same list state and focus registry.
     */
    private fun renderPreviewTemplateShelf(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val previewMode = capture1 as settingsmodel.PreviewMode?
        val shelfTemplates = capture2 as templates.TemplatePreview
        val horizontalListState = capture3 as launcherui.ShelfListState?
        val focusRegistry = capture4 as launcherui.FocusRegistry?
        val boxScope = scope as BoxWithConstraintsScope
        val composer = composerArg as Composer
        var changed = changedArg as Int
        // When the caller sent no change information for the scope (both of bits 2 and 4 clear),
        // the composer is asked directly, and 4 is ORed in if the scope changed or 2 if it did
        // not. For example, changedArg = 16 with an unchanged scope becomes 18.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(boxScope)) 4 else 2)
        }
        // With the mask 0x13, the value 18 from the example above gives 18 and 0x13 = 18, so the
        // first argument is false and the group may be skipped. A changed scope gives 20, which
        // masks to 16, so the body runs.
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(241685083, changed, -1,
                        "com.example.calvivio.settings.PreviewTemplateShelf.<anonymous> (JarnTemplatePreview.kt:147)")
            }
            // Each branch opens a replace group with its own key, so the remembered header lambda
            // for systems and the one for games never share a slot when the mode flips between
            // compositions.
            if (previewMode == settingsmodel.PreviewMode.Systems) {
                composer.startReplaceGroup(1675169500)
                val shelfHeader = stringResource(R.string.calvivio_settings_preview_system, composer, 0)
                val systems = shelfTemplates.systems as List<*>
                // The header object is remembered and rebuilt only when the resolved header text
                // differs from the previous composition, for example after a locale change.
                val headerChanged = composer.changed(shelfHeader)
                var headerLambda = composer.rememberedValue()
                if (headerChanged || headerLambda == Composer.Empty) {
                    val lambda = c1.y_2(17)
                    headerLambda = lambda
                    lambda.c = shelfHeader
                    composer.updateRememberedValue(headerLambda)
                }
                // The systems shelf passes null for the overlay and uses the system card
                // composable. The games branch below passes a game overlay and the game card, with
                // different flag values.
                launcherui.TemplateShelf.content(systems, horizontalListState, headerLambda as (Any?) -> Any?,
                        (boxScope as BoxWithConstraintsScope).maxHeight, focusRegistry, true, null, themes.ShelfComposables.systemCard,
                        composer, 12779520, 64)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1675478973)
                val shelfHeader = stringResource(R.string.calvivio_settings_preview_game, composer, 0)
                // This branch requires shelfTemplates.games to be an ArrayList specifically; any
                // other List implementation fails this cast.
                val games = shelfTemplates.games as ArrayList<*>
                val maxWidth = (boxScope as BoxWithConstraintsScope).maxHeight
                val headerChanged = composer.changed(shelfHeader)
                var headerLambda = composer.rememberedValue()
                if (headerChanged || headerLambda == Composer.Empty) {
                    val lambda = c1.y_2(18)
                    headerLambda = lambda
                    lambda.c = shelfHeader
                    composer.updateRememberedValue(headerLambda)
                }
                // The width read from the box scope is the fourth argument in both branches. Here
                // it is read into maxWidth before the header is remembered, which does not affect
                // the order of remembered slots.
                launcherui.TemplateShelf.content(games, horizontalListState, headerLambda as (Any?) -> Any?, maxWidth,
                        focusRegistry, true, themes.ShelfComposables.gameOverlay, themes.ShelfComposables.gameCard,
                        composer, 14352384, 0)
                composer.endReplaceGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Slot 14. Shows the option block of a theme card: an optional header, the name row and
     * caption, then a delete button for imported or user themes. A null entry emits nothing.
     */
    private fun renderThemeCardOptions(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val entry = capture1 as themedata.ThemeEntry?
        val onRename = capture2 as (() -> Unit)?
        val onDelete = capture3 as ((Any?, Any?) -> Unit)?
        val onDismiss = capture4 as ((Any?) -> Unit)?
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(621460398, changed, -1,
                        "com.example.calvivio.settings.JarnThemeCardOptions.<anonymous> (JarnThemeBuildRows.kt:56)")
            }
            // With no entry, only the trace is closed. Every traceEventStart must be matched by
            // traceEventEnd, so this early path has to end it too.
            if (entry == null) {
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                val themeName = entry.name
                // Editable entries get a header that receives both the rename and delete
                // callbacks. Both branches open a replace group under a different key and share
                // the single endReplaceGroup that follows, which keeps the group structure the
                // same whichever branch runs.
                if (common.EntryKeys.isEditable(entry)) {
                    composer.startReplaceGroup(222990969)
                    themes.ThemeCardHeader.content(entry, onRename, onDelete, composer, 0)
                } else {
                    composer.startReplaceGroup(-1677173228)
                }
                // This closes whichever group the branch above opened. Adding a return between the
                // start and this line would leave the composer's groups unbalanced.
                composer.endReplaceGroup()
                themes.ThemeNameRow.content(themeName, onRename, null, composer, 0, 4)
                themes.ThemeCaption.content(composer, 0, themeName)
                val origin = entry.origin
                // The delete button appears only for Imported or User origins. Every other origin
                // still opens and closes an empty group, so toggling origin swaps groups instead
                // of shifting the slots that follow.
                if (origin != themedata.ThemeOrigin.Imported && origin != themedata.ThemeOrigin.User) {
                    composer.startReplaceGroup(-1676924236)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1677037634)
                    // Uses the non-short-circuit or so that every changed call runs on every
                    // composition. Each call reads and updates its own slot in the composer, so
                    // skipping one with || would misalign the slots read after it.
                    val invalid = composer.changed(onRename) or composer.changed(onDismiss) or
                            composer.changedInstance(entry)
                    var deleteAction = composer.rememberedValue()
                    if (invalid || deleteAction == Composer.Empty) {
                        // The delete lambda is rebuilt when onRename or onDismiss changes by
                        // equals, or when the entry is a different instance. Its captures are
                        // assigned out of numeric order: capture3 gets onRename, capture1 gets
                        // onDismiss and capture2 gets the entry.
                        val lambda = themes.ThemeDeleteLambdas(2)
                        deleteAction = lambda
                        lambda.capture3 = onRename
                        lambda.capture1 = onDismiss
                        lambda.capture2 = entry
                        composer.updateRememberedValue(deleteAction)
                    }
                    // The remembered action is cast to () -> Unit, so ThemeDeleteLambdas slot 2
                    // must be a zero-argument function.
                    themes.DeleteThemeButton.content(deleteAction as () -> Unit, composer, 0)
                    composer.endReplaceGroup()
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Slot 15. Lists two shortcut groups one after the other with the same focus id map and focus
     * callback. Only the primary list is attached to the host's focus requester.
     */
    private fun renderBackShortcutChooser(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val groups = capture1 as backshortcut.ShortcutGroups
        val focusIds = capture2 as Map<*, *>?
        val onFocus = capture3 as ((Any?) -> Unit)?
        val hostFocusRequester = capture4 as FocusRequester
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-317166655, changed, -1,
                        "com.example.calvivio.shell.BackShortcutChooser.<anonymous> (JarnBackShortcutHost.kt:53)")
            }
            // The focus requester goes only on the primary list's modifier, so a requestFocus on
            // hostFocusRequester lands on the primary group, never on the secondary one.
            backshortcutui.ShortcutGroupList.content(groups.primary, focusIds, onFocus,
                    Modifier.focusRequester(hostFocusRequester), composer, 0, 0)
            // The secondary list gets a null modifier and a different trailing flag value, 8
            // instead of 0.
            backshortcutui.ShortcutGroupList.content(groups.secondary, focusIds, onFocus, null, composer, 0, 8)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Slot 16, a plain callback rather than a composable. The first argument is the ROM tree URI
     * and the third is the game path; both are cast to non-null String, so a null for either
     * throws before anything is recorded.
     */
    private fun onGameSelected(first: Any?, second: Any?, third: Any?): Any? {
        val activity = capture1 as MainActivity
        val recentGamesRepository = capture2 as recents.RecentGamesRepository
        val finish = capture3 as (Boolean) -> Unit
        val prefsRepository = capture4 as store.PrefsRepository?
        val romTreeUri = first as String
        val firstGamePath = third as String
        activity.appState().launcher.session
        // The steps run in this order: launch tracking begins, the game is recorded as recent
        // under its ROM tree, the caller's finish callback gets true, GameLauncher starts the
        // game, and only then is the ROM tree state updated to the picked URI.
        launch.LaunchTracker.begin()
        recentGamesRepository.record(firstGamePath, romTreeUri)
        finish(true)
        // The prefs repository may be null here; it is passed to GameLauncher unchanged, along
        // with the activity, the path and the GameSelect launch source.
        GameLauncher.launch(prefsRepository, activity, firstGamePath, prefs.LaunchSource.GameSelect)
        // Updating the ROM tree comes after the launch call, so anything observing the ROM tree
        // changes only once the launch has been requested.
        activity.appState().launcher.romTree.update(romTreeUri)
        return Unit
    }

    /**
     * Slot 17. Lays out the ROM search settings: a column holding a row of pick-folder, pick-file
     * and info buttons, plus an optional row showing the current search value with a clear button.
     * It also shows an info dialog driven by remembered state.
     */
    private fun renderPriteNexSettings(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val pickerLauncher = capture2 as ManagedActivityResultLauncher<*, *>?
        val pendingPick = capture1 as MutableState<*>?
        val prefsState = capture3 as State<*>
        val prefsRepository = capture4 as store.PrefsRepository?
        val composer = composerArg as Composer
        val changed = changedArg as Int
        // This body has no shouldExecute check, so it runs in full every time it is invoked. The
        // changed flags are used only for the trace.
        if (isTraceInProgress()) {
            traceEventStart(-872696414, changed, -1,
                    "com.example.home.esde.ui.PriteNexSettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PriteNexSettingsScreen.kt:258)")
        }
        // The info flag is created as false on the first composition and survives recompositions
        // in this slot. Because no key guards it, it resets only when this group leaves the
        // composition.
        var infoSlot = composer.rememberedValue()
        if (infoSlot == Composer.Empty) {
            infoSlot = mutableStateOf(false)
            composer.updateRememberedValue(infoSlot)
        }
        val showInfoDialog = infoSlot as MutableState<Boolean>
        // While the flag is true, the dialog is emitted inside its own replace group. When it is
        // false, an empty group with another key takes its place, so the remembered slots after
        // the dialog stay aligned.
        if (showInfoDialog.value) {
            composer.startReplaceGroup(-1061543196)
            var dismissSlot = composer.rememberedValue()
            // The dismiss lambda is remembered without keys because its only capture is the flag's
            // state object, which stays the same for the life of this group.
            if (dismissSlot == Composer.Empty) {
                val lambda = pritenex.PriteNexLambdas(22)
                dismissSlot = lambda
                lambda.capture1 = showInfoDialog
                composer.updateRememberedValue(dismissSlot)
            }
            val onDismiss = dismissSlot as () -> Unit
            // The confirm button body is rebuilt on every run and kept stable by
            // rememberComposableLambda under its fixed key. It captures the same flag as the
            // dismiss lambda.
            val confirmButton = DialogTextLambdas(5)
            confirmButton.capture1 = showInfoDialog
            AlertDialog(onDismissRequest = onDismiss, confirmButton = rememberComposableLambda(9488181, true, confirmButton, composer, 54), title = pritenex.PriteNexComposables.dialogTitle, text = pritenex.PriteNexComposables.dialogText, containerColor = palette.Palette.dialogContainer(composer))
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1057211008)
            composer.endReplaceGroup()
        }
        // The 4f gap is used as Dp for the column's padding and spacing, and as a raw float for
        // the button row helper.
        val gap = 4f
        val columnModifier = Modifier.padding(start = Dp(gap), top = Dp(gap), bottom = Dp(gap))
        val columnArrangement = Arrangement.spacedBy(Dp(gap))
        val columnPolicy = columnMeasurePolicy(columnArrangement, Alignment.Start)
        val columnHash = composer.compositeKeyHashCode.hashCode()
        val columnLocals = composer.currentCompositionLocalMap
        val columnMaterialized = composer.materialize(columnModifier)
        val nodeFactory = ComposeUiNode
        val columnConstructor = nodeFactory.Constructor
        // invalidApplier throws. A node may only be emitted while the composer has an applier, so
        // reaching this with none is an error, not a case to handle.
        if (composer.applier == null) {
            invalidApplier()
        }
        // Every node follows the same protocol: startReusableNode, then createNode while inserting
        // (first composition) or useNode to take over the existing node, and later a matching
        // endNode. A missing endNode leaves the tree unbalanced.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(columnConstructor)
        } else {
            composer.useNode()
        }
        // The helper calls and Updater.set apply the measure policy, the composition locals and
        // the materialized modifier to the current node. Updater compares values, so an unchanged
        // modifier does not touch the node again.
        val columnComposer = Updater<ComposeUiNode>(composer).composer
        Updater<ComposeUiNode>(columnComposer).set(columnPolicy, nodeFactory.SetMeasurePolicy)
        Updater<ComposeUiNode>(columnComposer).set(columnLocals, nodeFactory.SetResolvedCompositionLocals)
        // The modifier is materialized from the composer before node creation, so modifiers that
        // read composition locals resolve against this position.
        Updater<ComposeUiNode>(columnComposer).set(columnHash, nodeFactory.SetCompositeKeyHash)
        Updater<ComposeUiNode>(columnComposer).set(columnMaterialized,
                nodeFactory.SetModifier)
        // The button row uses the same gap, vertically centred. Its node is opened after the
        // column's, which makes it the column's first child.
        val buttonRowPolicy = rowMeasurePolicy(Arrangement.spacedBy(Dp(gap)), Alignment.CenterVertically)
        val buttonRowHash = composer.compositeKeyHashCode.hashCode()
        val buttonRowLocals = composer.currentCompositionLocalMap
        val buttonRowMaterialized = composer.materialize(Modifier)
        val buttonRowConstructor = nodeFactory.Constructor
        if (composer.applier == null) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(buttonRowConstructor)
        } else {
            composer.useNode()
        }
        val buttonRowComposer = Updater<ComposeUiNode>(composer).composer
        Updater<ComposeUiNode>(buttonRowComposer).set(buttonRowPolicy, nodeFactory.SetMeasurePolicy)
        Updater<ComposeUiNode>(buttonRowComposer).set(buttonRowLocals, nodeFactory.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(buttonRowComposer).set(buttonRowHash, nodeFactory.SetCompositeKeyHash)
        Updater<ComposeUiNode>(buttonRowComposer).set(buttonRowMaterialized,
                nodeFactory.SetModifier)
        // The folder-pick lambda is keyed by instance identity (changedInstance compares with
        // ===), so a new launcher object rebuilds it even if it compares equal. The pending-pick
        // state is captured alongside.
        val launcherChanged = composer.changedInstance(pickerLauncher)
        var pickFolderSlot = composer.rememberedValue()
        if (launcherChanged || pickFolderSlot == Composer.Empty) {
            val lambda = landatro.FolderPickLambdas(1)
            pickFolderSlot = lambda
            lambda.capture1 = pickerLauncher
            lambda.capture2 = pendingPick
            composer.updateRememberedValue(pickFolderSlot)
        }
        TextButton(onClick = pickFolderSlot as () -> Unit, content = pritenex.PriteNexComposables.pickFolderLabel)
        // The second identity check is a separate call because each changed call owns its own
        // slot. Reusing launcherChanged would skip a slot read and misalign the ones that follow.
        val launcherChangedAgain = composer.changedInstance(pickerLauncher)
        var pickFileSlot = composer.rememberedValue()
        if (launcherChangedAgain || pickFileSlot == Composer.Empty) {
            val lambda = landatro.FolderPickLambdas(2)
            pickFileSlot = lambda
            lambda.capture1 = pickerLauncher
            lambda.capture2 = pendingPick
            composer.updateRememberedValue(pickFileSlot)
        }
        TextButton(onClick = pickFileSlot as () -> Unit, content = pritenex.PriteNexComposables.pickFileLabel)
        // The info button lambda only sets the dialog flag, and that flag's state object never
        // changes here, so it is remembered once without keys.
        var showInfoSlot = composer.rememberedValue()
        if (showInfoSlot == Composer.Empty) {
            val lambda = pritenex.PriteNexLambdas(23)
            showInfoSlot = lambda
            lambda.capture1 = showInfoDialog
            composer.updateRememberedValue(showInfoSlot)
        }
        IconButton(onClick = showInfoSlot as () -> Unit, content = pritenex.PriteNexComposables.infoIcon)
        // Closes the button row. The column opened earlier stays open for the optional value row.
        composer.endNode()
        // The value row appears only when the stored search value is non-null. An empty string
        // still counts as set and shows the row.
        if ((prefsState.value as prefs.Preferences).priteNexValue != null) {
            composer.startReplaceGroup(-708747111)
            val valueRowPolicy = rowMeasurePolicy(Arrangement.spacedBy(Dp(6f)), Alignment.CenterVertically)
            val valueRowHash = composer.compositeKeyHashCode.hashCode()
            val valueRowLocals = composer.currentCompositionLocalMap
            val valueRowMaterialized = composer.materialize(Modifier)
            val valueRowConstructor = nodeFactory.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(valueRowConstructor)
            } else {
                composer.useNode()
            }
            val valueRowComposer = Updater<ComposeUiNode>(composer).composer
            Updater<ComposeUiNode>(valueRowComposer).set(valueRowPolicy, nodeFactory.SetMeasurePolicy)
            Updater<ComposeUiNode>(valueRowComposer).set(valueRowLocals, nodeFactory.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(valueRowComposer).set(valueRowHash, nodeFactory.SetCompositeKeyHash)
            Updater<ComposeUiNode>(valueRowComposer).set(valueRowMaterialized,
                    nodeFactory.SetModifier)
            // The preferences State is read three times. Each read goes through the snapshot, so
            // the row recomposes whenever the preferences change.
            val valueLabel = (prefsState.value as prefs.Preferences).priteNexMode.name + ": " + (prefsState.value as prefs.Preferences).priteNexValue
            val labelColor = Color.White.copy(alpha = 0.35f)
            val labelSize = 10.sp
            if (!(1.0f > 0.0)) {
                throwIllegalArgumentException("invalid weight; must be greater than zero")
            }
            Text(valueLabel, modifier = Modifier.then(LayoutWeightElement(1.0f, true)), color = labelColor, fontSize = labelSize, maxLines = 2)
            // The clear lambda is keyed by the repository instance. Passing a different repository
            // object rebuilds it, so the clear action always targets the current repository.
            val repositoryChanged = composer.changedInstance(prefsRepository)
            var clearSlot = composer.rememberedValue()
            if (repositoryChanged || clearSlot == Composer.Empty) {
                val lambda = PrefsActionLambdas(4)
                clearSlot = lambda
                lambda.capture1 = prefsRepository
                composer.updateRememberedValue(clearSlot)
            }
            TextButton(onClick = clearSlot as () -> Unit, content = pritenex.PriteNexComposables.clearLabel)
            // Closes the value row and then its replace group, in that order, so the node stays
            // nested inside the group.
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-707374710)
            composer.endReplaceGroup()
        }
        // Closes the outer column. Every earlier startReusableNode has been matched at this point.
        composer.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        return Unit
    }

    /**
     * Slot 18. Computes the modifier that draws a text field's cursor, and returns it rather than
     * Unit. The incoming modifier, text state, field value and offset mapping decide whether and
     * how the cursor is drawn.
     */
    private fun renderCursorModifier(modifierArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val cursorBrush = capture1 as SolidColor
        val textState = capture2 as LegacyTextFieldState
        val value = capture3 as TextFieldValue
        val offsetMapping = capture4 as OffsetMapping?
        val modifier = modifierArg as Modifier
        val composer = composerArg as Composer
        val changed = changedArg as Int
        // The whole body sits in one replace group that is closed just before the return, so both
        // branches leave the same group shape for the caller.
        composer.startReplaceGroup(-84507373)
        if (isTraceInProgress()) {
            traceEventStart(-84507373, changed, -1,
                    "androidx.compose.foundation.text.cursor.<anonymous> (TextFieldCursor.kt:46)")
        }
        // The blink flag is read from a composition local, so a change to it recomposes this body.
        // The comparison that follows rebuilds the remembered animation object whenever the flag
        // differs.
        val cursorBlinkEnabled = composer.consume(LocalCursorBlinkEnabled)
        val blinkChanged = composer.changed(cursorBlinkEnabled)
        var animationSlot = composer.rememberedValue()
        // The animation holder is remembered per blink setting. Changing LocalCursorBlinkEnabled
        // replaces the whole object, including its AtomicReference and float state, so its state
        // restarts from 0.
        if (blinkChanged || animationSlot == Composer.Empty) {
            val animation = u0.h_2()
            animationSlot = animation
            animation.a = cursorBlinkEnabled
            animation.b = AtomicReference<Any?>(null)
            animation.c = mutableFloatStateOf(0.0f)
            composer.updateRememberedValue(animationSlot)
        }
        val cursorAnimation = animationSlot as u0.h_2
        // A brush whose colour is Color.Unspecified counts as having no cursor colour, and the
        // cursor is not drawn.
        val brushSpecified = cursorBrush.value != Color.Unspecified
        val cursorModifier: Modifier
        // Four conditions must all hold: the window has focus, textState.b() is true, the
        // selection is collapsed (a caret, not a range) and the brush is specified. If any fails,
        // the else branch returns the bare Modifier rather than modifierArg.
        if (composer.consume(LocalWindowInfo).isWindowFocused && textState.b() && value.selection.collapsed &&
                brushSpecified) {
            composer.startReplaceGroup(-707487962)
            val annotatedString = value.annotatedString
            val selection = value.selection
            val animationChanged = composer.changedInstance(cursorAnimation)
            // The suspend block is remembered by the animation's identity, so a replaced animation
            // object gets a new block.
            var blinkSlot = composer.rememberedValue()
            if (animationChanged || blinkSlot == Composer.Empty) {
                blinkSlot = c1.l3_2(22, cursorAnimation, null)
                composer.updateRememberedValue(blinkSlot)
            }
            // Keyed by the text and the selection, so the effect cancels and relaunches the block
            // each time the text changes or the caret moves.
            LaunchedEffect(annotatedString, selection, blinkSlot as suspend CoroutineScope.() -> Unit, composer, 0)
            // The draw lambda is rebuilt when the animation, offset mapping or text state change
            // identity, or when the value or brush change by equals. All five calls run every
            // time, because each owns a slot.
            val invalid = composer.changedInstance(cursorAnimation) or composer.changedInstance(offsetMapping) or
                    composer.changed(value) or composer.changedInstance(textState) or composer.changed(cursorBrush)
            var drawSlot = composer.rememberedValue()
            if (invalid || drawSlot == Composer.Empty) {
                val lambda = DrawLambdas(8)
                drawSlot = lambda
                lambda.capture1 = cursorAnimation
                lambda.capture2 = offsetMapping
                lambda.capture3 = value
                lambda.capture4 = textState
                lambda.capture5 = cursorBrush
                composer.updateRememberedValue(drawSlot)
            }
            // The cursor is drawn through drawWithContent on top of modifierArg, which keeps the
            // incoming modifier chain and adds the cursor drawing after the content.
            cursorModifier = modifier.drawWithContent(drawSlot as ContentDrawScope.() -> Unit)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-705473241)
            composer.endReplaceGroup()
            // Only this branch drops modifierArg. A caller that relies on the returned modifier
            // loses its own chain whenever the cursor is not shown.
            cursorModifier = Modifier
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // Closes the group opened at the top. It must follow the trace end and come before the
        // return, or the caller's group structure breaks.
        composer.endReplaceGroup()
        return cursorModifier
    }

    /**
     * Slot 19. Lays out the jingle search dialog: a column holding a header row (a title column
     * with the title and optional count, and an optional query line), a spacer and a close icon,
     * then a content box and a full-width close button.
     */
    private fun renderLandatroSearchDialog(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val onDismiss = capture1 as () -> Unit
        val state = capture2 as jinglecore.JingleSearchState
        val items = capture3 as List<*>?
        val onClickAction = capture4 as ((Any?) -> Unit)?
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(749762544, changed, -1,
                        "com.example.home.ui.components.dialog.LandatroSearchDialog.<anonymous> (LandatroSearchDialog.kt:51)")
            }
            // Builds the outer column's modifier, with edge padding and a 16 dp spacing between
            // the header, the content box and the button.
            val fullWidth = Modifier.fillMaxWidth(1.0f)
            val edge = 24f
            val columnModifier = fullWidth.padding(horizontal = Dp(edge)).padding(bottom = Dp(edge))
            val columnArrangement = Arrangement.spacedBy(Dp(16f))
            val columnPolicy = columnMeasurePolicy(columnArrangement, Alignment.Start)
            val columnHash = composer.compositeKeyHashCode.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materialize(columnModifier)
            val nodeFactory = ComposeUiNode
            val columnConstructor = nodeFactory.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(columnConstructor)
            } else {
                composer.useNode()
            }
            val columnComposer = Updater<ComposeUiNode>(composer).composer
            Updater<ComposeUiNode>(columnComposer).set(columnPolicy, nodeFactory.SetMeasurePolicy)
            Updater<ComposeUiNode>(columnComposer).set(columnLocals, nodeFactory.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(columnComposer).set(columnHash, nodeFactory.SetCompositeKeyHash)
            Updater<ComposeUiNode>(columnComposer).set(columnMaterialized,
                    nodeFactory.SetModifier)
            // The header row spans the width. Its nodes nest as header row, then title column,
            // then title row, and they are closed in reverse order further down.
            val headerModifier = Modifier.fillMaxWidth(1.0f)
            val headerPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically)
            val headerHash = composer.compositeKeyHashCode.hashCode()
            val headerLocals = composer.currentCompositionLocalMap
            val headerMaterialized = composer.materialize(headerModifier)
            val headerConstructor = nodeFactory.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(headerConstructor)
            } else {
                composer.useNode()
            }
            val headerComposer = Updater<ComposeUiNode>(composer).composer
            Updater<ComposeUiNode>(headerComposer).set(headerPolicy, nodeFactory.SetMeasurePolicy)
            Updater<ComposeUiNode>(headerComposer).set(headerLocals, nodeFactory.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(headerComposer).set(headerHash, nodeFactory.SetCompositeKeyHash)
            Updater<ComposeUiNode>(headerComposer).set(headerMaterialized,
                    nodeFactory.SetModifier)
            if (!(1.0f > 0.0)) {
                throwIllegalArgumentException("invalid weight; must be greater than zero")
            }
            val titleColumnModifier = Modifier.then(LayoutWeightElement(1.0f, true))
            val titleColumnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start)
            val titleColumnHash = composer.compositeKeyHashCode.hashCode()
            val titleColumnLocals = composer.currentCompositionLocalMap
            val titleColumnMaterialized = composer.materialize(titleColumnModifier)
            val titleColumnConstructor = nodeFactory.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(titleColumnConstructor)
            } else {
                composer.useNode()
            }
            val titleColumnComposer = Updater<ComposeUiNode>(composer).composer
            Updater<ComposeUiNode>(titleColumnComposer).set(titleColumnPolicy, nodeFactory.SetMeasurePolicy)
            Updater<ComposeUiNode>(titleColumnComposer).set(titleColumnLocals, nodeFactory.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(titleColumnComposer).set(titleColumnHash, nodeFactory.SetCompositeKeyHash)
            Updater<ComposeUiNode>(titleColumnComposer).set(titleColumnMaterialized,
                    nodeFactory.SetModifier)
            val centerVertically = Alignment.CenterVertically
            val smallGap = 8f
            val titleRowPolicy = rowMeasurePolicy(Arrangement.spacedBy(Dp(smallGap)), centerVertically)
            val titleRowHash = composer.compositeKeyHashCode.hashCode()
            val titleRowLocals = composer.currentCompositionLocalMap
            val titleRowMaterialized = composer.materialize(Modifier)
            val titleRowConstructor = nodeFactory.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(titleRowConstructor)
            } else {
                composer.useNode()
            }
            val titleRowComposer = Updater<ComposeUiNode>(composer).composer
            Updater<ComposeUiNode>(titleRowComposer).set(titleRowPolicy, nodeFactory.SetMeasurePolicy)
            Updater<ComposeUiNode>(titleRowComposer).set(titleRowLocals, nodeFactory.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(titleRowComposer).set(titleRowHash, nodeFactory.SetCompositeKeyHash)
            Updater<ComposeUiNode>(titleRowComposer).set(titleRowMaterialized,
                    nodeFactory.SetModifier)
            // The state's fields are copied to locals once, so all of the branching below sees one
            // consistent set of values from this composition.
            val browsing = state.browsing
            val query = state.query
            val loading = state.loading
            val searched = state.searched
            val results = state.results
            val title = stringResource(if (browsing) R.string.landatro_search_browse_title
                    else R.string.landatro_search_results_title, composer, 0)
            Text(title, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            // The result count appears next to the title only after a finished search with
            // results. For example, searched = true, loading = false and 3 results shows "3".
            if (searched && !loading && !results.isEmpty()) {
                composer.startReplaceGroup(-847298650)
                Text(results.size.toString(), color = Color.Gray, fontSize = 14.sp)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-847029570)
                composer.endReplaceGroup()
            }
            composer.endNode()
            // The query line shows only outside browse mode and when the query has a non-blank
            // character; it is formatted from the landatro_search_query_label resource.
            if (!state.browsing && !query.isBlank()) {
                composer.startReplaceGroup(-1230722065)
                Text(stringResource(R.string.landatro_search_query_label, arrayOf<Any?>(query), composer, 0), color = Color.Gray, fontSize = 13.sp)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1230334782)
                composer.endReplaceGroup()
            }
            // This closes the title column. The title row was closed at the previous endNode, so
            // the spacer and close icon that follow land in the header row.
            composer.endNode()
            // A small fixed spacer keeps the close icon apart from the title column, which takes
            // the remaining width through its weight.
            Spacer(Modifier.width(Dp(smallGap)))
            val buttonSize = 36f
            IconButton(onClick = onDismiss, modifier = Modifier.size(Dp(buttonSize)), content = dialogs.SearchDialogComposables.closeIcon)
            // Closes the header row, returning to the outer column for the content box.
            composer.endNode()
            // The content box spans the width, with its height bounded by the 120 dp and 400 dp
            // values passed here. All state branches render inside it, centred.
            val contentModifier = Modifier.fillMaxWidth(1.0f).heightIn(Dp(120f), Dp(400f))
            val contentPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
            val contentHash = composer.compositeKeyHashCode.hashCode()
            val contentLocals = composer.currentCompositionLocalMap
            val contentMaterialized = composer.materialize(contentModifier)
            val contentConstructor = nodeFactory.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(contentConstructor)
            } else {
                composer.useNode()
            }
            val contentComposer = Updater<ComposeUiNode>(composer).composer
            Updater<ComposeUiNode>(contentComposer).set(contentPolicy, nodeFactory.SetMeasurePolicy)
            Updater<ComposeUiNode>(contentComposer).set(contentLocals, nodeFactory.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(contentComposer).set(contentHash, nodeFactory.SetCompositeKeyHash)
            Updater<ComposeUiNode>(contentComposer).set(contentMaterialized,
                    nodeFactory.SetModifier)
            // The branches are checked in priority order: loading, then failed, then searched with
            // no results, then the list. For example, loading together with failed shows only the
            // spinner, and not-searched with no results falls through to the list branch.
            if (loading) {
                composer.startReplaceGroup(-1873313713)
                val indicatorColor = palette.Palette.primary(composer)
                CircularProgressIndicator(modifier = Modifier.size(Dp(buttonSize)), color = indicatorColor, strokeWidth = Dp(3f))
                composer.endReplaceGroup()
            } else if (state.failed) {
                composer.startReplaceGroup(-1872966575)
                val errorPolicy = columnMeasurePolicy(Arrangement.spacedBy(Dp(6f)), Alignment.CenterHorizontally)
                val errorHash = composer.compositeKeyHashCode.hashCode()
                val errorLocals = composer.currentCompositionLocalMap
                val errorMaterialized = composer.materialize(Modifier)
                val errorConstructor = nodeFactory.Constructor
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(errorConstructor)
                } else {
                    composer.useNode()
                }
                val errorComposer = Updater<ComposeUiNode>(composer).composer
                Updater<ComposeUiNode>(errorComposer).set(errorPolicy, nodeFactory.SetMeasurePolicy)
                Updater<ComposeUiNode>(errorComposer).set(errorLocals, nodeFactory.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(errorComposer).set(errorHash, nodeFactory.SetCompositeKeyHash)
                Updater<ComposeUiNode>(errorComposer).set(errorMaterialized,
                        nodeFactory.SetModifier)
                Text(stringResource(R.string.landatro_search_error, composer, 0), color = Color.Red.copy(alpha = 0.8f), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                Text(stringResource(R.string.landatro_search_error_hint, composer, 0), color = Color.Gray, fontSize = 13.sp)
                composer.endNode()
                composer.endReplaceGroup()
            } else if (searched && results.isEmpty()) {
                composer.startReplaceGroup(-1871976528)
                val emptyPolicy = columnMeasurePolicy(Arrangement.spacedBy(Dp(6f)), Alignment.CenterHorizontally)
                val emptyHash = composer.compositeKeyHashCode.hashCode()
                val emptyLocals = composer.currentCompositionLocalMap
                val emptyMaterialized = composer.materialize(Modifier)
                val emptyConstructor = nodeFactory.Constructor
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(emptyConstructor)
                } else {
                    composer.useNode()
                }
                val emptyComposer = Updater<ComposeUiNode>(composer).composer
                Updater<ComposeUiNode>(emptyComposer).set(emptyPolicy, nodeFactory.SetMeasurePolicy)
                Updater<ComposeUiNode>(emptyComposer).set(emptyLocals, nodeFactory.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(emptyComposer).set(emptyHash, nodeFactory.SetCompositeKeyHash)
                Updater<ComposeUiNode>(emptyComposer).set(emptyMaterialized,
                        nodeFactory.SetModifier)
                val emptyIcon = Icons.Filled.MusicNote
                Icon(emptyIcon, null, modifier = Modifier.size(Dp(32f)), tint = Color.Gray)
                Text(stringResource(R.string.landatro_search_empty, composer, 0), color = Color.Gray, fontSize = 14.sp)
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                // The list branch also covers browse mode and the state before any search. Its
                // content lambda decides what to list from the captured state and items.
                composer.startReplaceGroup(-1871089928)
                val listModifier = Modifier.fillMaxWidth(1.0f)
                val listArrangement = Arrangement.spacedBy(Dp(smallGap))
                // The list content is rebuilt when the state or items change identity, or when
                // onClickAction changes by equals.
                val invalid = composer.changedInstance(state) or composer.changedInstance(items) or
                        composer.changed(onClickAction)
                var listContent = composer.rememberedValue()
                if (invalid || listContent == Composer.Empty) {
                    val lambda = l0.e1_2(4)
                    listContent = lambda
                    lambda.c = state
                    lambda.d = items
                    lambda.e = onClickAction
                    composer.updateRememberedValue(listContent)
                }
                LazyColumn(modifier = listModifier, verticalArrangement = listArrangement, content = listContent as (Any?) -> Unit)
                composer.endReplaceGroup()
            }
            // Closes the content box. Each state branch closes its own inner node before this
            // line, so the box always ends here.
            composer.endNode()
            val buttonColors = ButtonDefaults.buttonColors(containerColor = palette.Palette.primary(composer), contentColor = Color.Black)
            val buttonShape = RoundedCornerShape(Dp(12f))
            // The bottom button reuses the onDismiss captured for the header's close icon, so both
            // controls dismiss the dialog the same way.
            Button(onClick = onDismiss, modifier = Modifier.fillMaxWidth(1.0f).height(Dp(48f)), shape = buttonShape, colors = buttonColors, content = dialogs.SearchDialogComposables.closeLabel)
            // Closes the outer column opened at the top of the body.
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Slot 20. Hosts the app collections sheet: SheetBodyLambdas body slot 15 gets the sheet
     * state, initial focus, collection picker and scroll, and SheetHost gets the scroll directly
     * as well.
     */
    private fun renderAppCollectionsSheet(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val sheetScroll = capture1 as ScrollState?
        val sheetState = capture2 as launcherui.CollectionsSheetState?
        val initialFocus = capture3 as FocusRequester?
        val onPickCollection = capture4 as launcherui.CollectionPicker?
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-1134372948, changed, -1,
                        "com.example.calvivio.apps.JarnAppCollectionsSheet.<anonymous> (JarnAppCollectionsSheet.kt:53)")
            }
            // The body's capture order differs from this host's: the scroll moves from capture1 to
            // capture4 and the others shift up by one.
            val body = SheetBodyLambdas(15)
            body.capture1 = sheetState
            body.capture2 = initialFocus
            body.capture3 = onPickCollection
            body.capture4 = sheetScroll
            // The same scroll object goes both to SheetHost and into the body, so both work on one
            // scroll position.
            sheets.SheetHost.content(sheetScroll, 0.0f,
                    rememberComposableLambda(-1059411129, true, body, composer, 54), composer, 384, 2)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Slot 21, a plain callback. Stores the chosen title as an override for the game, resolves the
     * label to launch with, and starts the game with a launch profile picked for that label.
     */
    private fun onGameTitleChosen(gameArg: Any?, oldTitle: Any?, titleArg: Any?): Any? {
        val prefsRepository = capture1 as store.PrefsRepository?
        val gameStarter = capture2 as gamestart.GameStarter
        val context = capture3 as Context?
        val launchProfiles = capture4 as games.LaunchProfiles
        val game = gameArg as prefs.Game
        val title = titleArg as String
        // The override is stored under the key EntryKeys derives from the game. The lookup on the
        // next line uses the same key, so it reads back what was just written.
        templates.Overrides.put(prefsRepository, common.EntryKeys.keyOf(game), title)
        // The label falls back in this order: stored override, then game.title, then game.name.
        // For example, an override lookup that returns null with a title of null launches with
        // game.name.
        var label = templates.Overrides.get(prefsRepository, common.EntryKeys.keyOf(game))
        if (label == null) {
            label = game.title
            if (label == null) {
                label = game.name
            }
        }
        // The profile is picked from the resolved label, not directly from the chosen title, so
        // any difference between the stored override and the title affects which profile is used.
        gameStarter.launch(game, context, launchProfiles.forTitle(label))
        return Unit
    }

    /**
     * Slot 22. Lists repository search results in a column. Results whose name already matches an
     * installed repository are disabled, and the first row takes the initial focus.
     */
    private fun renderRepoResultsSheet(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val results = capture1 as List<repos.RepoResult>
        val installed = capture2 as List<repos.InstalledRepo>
        val initialFocus = capture3 as FocusRequester
        val onAdd = capture4 as ((Any?) -> Unit)?
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(174793239, changed, -1,
                        "com.example.calvivio.audio.RepoResultsSheet.<anonymous> (JarnJingleReposPage.kt:169)")
            }
            // An empty result list shows the no-results message, and the column below is still
            // built, just with no rows.
            if (results.isEmpty()) {
                composer.startReplaceGroup(472579257)
                emptystate.EmptyMessage.show(0, 2, composer, null,
                        stringResource(R.string.calvivio_audio_repo_no_results, composer, 0))
            } else {
                composer.startReplaceGroup(1765118507)
            }
            // One endReplaceGroup serves both branches above, each of which opened a group with
            // its own key.
            composer.endReplaceGroup()
            val columnModifier = Modifier.fillMaxWidth(1.0f).heightIn(max = repos.RepoPage.maxSheetHeight).verticalScroll(rememberScrollState())
            if (isTraceInProgress()) {
                traceEventStart(-1188060005, 0, -1,
                        "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)")
            }
            val spacing = composer.consume(theme.ThemeLocals.spacing) as app.ixtelor.theme.Spacing
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            // The item spacing comes from the theme's spacing local, read just above, so a theme
            // change recomposes and re-spaces the rows.
            val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(spacing.sectionGap), Alignment.Start)
            val columnHash = composer.compositeKeyHashCode.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materialize(columnModifier)
            val nodeFactory = ComposeUiNode
            val columnConstructor = nodeFactory.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(columnConstructor)
            } else {
                composer.useNode()
            }
            val columnComposer = Updater<ComposeUiNode>(composer).composer
            Updater<ComposeUiNode>(columnComposer).set(columnPolicy, nodeFactory.SetMeasurePolicy)
            Updater<ComposeUiNode>(columnComposer).set(columnLocals, nodeFactory.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(columnComposer).set(columnHash, nodeFactory.SetCompositeKeyHash)
            Updater<ComposeUiNode>(columnComposer).set(columnMaterialized,
                    nodeFactory.SetModifier)
            composer.startReplaceGroup(271352018)
            // The rows are matched to installed repos by name, ignoring case. For example,
            // installed "Foo" and result "foo" mark the row as already added and disabled.
            results.forEachIndexed { index, repo ->
                val alreadyAdded = installed.any { it.name.equals(repo.name, ignoreCase = true) }
                val repoName = repo.name
                var focusModifier: Modifier = Modifier
                val widthModifier = focusModifier.fillMaxWidth(1.0f)
                // Only index 0 gets the focus requester. An empty list therefore has nothing to
                // focus, and a requestFocus on initialFocus has no target.
                if (index == 0) {
                    focusModifier = focusModifier.focusRequester(initialFocus)
                }
                // The width modifier is built from the plain Modifier before the focus requester
                // is added, then combined with it, so only the first row carries the requester.
                val rowModifier = widthModifier.then(focusModifier)
                val enabled = !alreadyAdded
                val subtitle: String?
                if (alreadyAdded) {
                    // Already-added rows show the already-added text from
                    // R.string.calvivio_audio_repo_already_added instead of their description.
                    composer.startReplaceGroup(1688009119)
                    subtitle = stringResource(R.string.calvivio_audio_repo_already_added)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1688145147)
                    // A null or blank description counts as missing and is replaced by the stars
                    // text formatted with repo.stars. For example, the description "  " shows the
                    // star count.
                    var description = repo.description
                    if (description == null || description.isBlank()) {
                        description = null
                    }
                    if (description == null) {
                        composer.startReplaceGroup(54458713)
                        description = stringResource(R.string.calvivio_audio_repo_stars, arrayOf<Any?>(repo.stars),
                                composer, 0)
                    } else {
                        composer.startReplaceGroup(54456295)
                    }
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                    subtitle = description
                }
                // The add lambda is keyed by onAdd and the repo by equals, so a result that
                // compares equal keeps its old lambda even if it is a new object.
                val invalid = composer.changed(onAdd) or composer.changed(repo)
                var addSlot = composer.rememberedValue()
                if (invalid || addSlot == Composer.Empty) {
                    val lambda = dialogs.RepoLambdas(12)
                    addSlot = lambda
                    lambda.capture1 = onAdd
                    lambda.capture2 = repo
                    composer.updateRememberedValue(addSlot)
                }
                // The row receives the disabled state and subtitle computed above, along with the
                // combined width-and-focus modifier.
                coreui.ActionRow.show(repoName, addSlot as () -> Unit, rowModifier, subtitle, enabled, true, composer,
                        196608, 64)
            }
            composer.endReplaceGroup()
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Slot 23. Shows the jingle repository page: an add row, a search row that is disabled while a
     * search runs, an empty message or one row per installed repository with its progress.
     */
    private fun renderJingleRepoPage(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val pageState = capture1 as MutableState<*>?
        val searchInProgress = capture2 as State<Boolean>
        val installedRepos = capture3 as State<List<repos.InstalledRepo>>
        val activeProgress = capture4 as State<repos.RepoProgress?>
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-1097512950, changed, -1,
                        "com.example.calvivio.audio.JarnJingleReposPage.<anonymous>.<anonymous> (JarnJingleReposPage.kt:67)")
            }
            // The add-row lambda is remembered once, since it only captures the page state holder.
            val addTitle = stringResource(R.string.calvivio_audio_repo_add, composer, 0)
            var openAddSlot = composer.rememberedValue()
            if (openAddSlot == Composer.Empty) {
                val lambda = repos.RepoPageLambdas(7)
                openAddSlot = lambda
                lambda.capture1 = pageState
                composer.updateRememberedValue(openAddSlot)
            }
            val onOpenAdd = openAddSlot as () -> Unit
            coreui.ActionRow.show(addTitle, onOpenAdd, Modifier.fillMaxWidth(1.0f),
                    stringResource(R.string.calvivio_audio_repo_add_hint, composer, 0), false, false, composer, 432,
                    112)
            val searchTitle = stringResource(R.string.calvivio_audio_repo_search, composer, 0)
            val searchModifier = Modifier.fillMaxWidth(1.0f)
            // The search row turns disabled while searching, and its hint switches to the
            // searching text, so both follow searchInProgress on every recomposition.
            val searchEnabled = !searchInProgress.value
            val searchHint = stringResource(if (searchInProgress.value) R.string.calvivio_audio_repo_searching
                    else R.string.calvivio_audio_repo_search_hint, composer, 0)
            var openSearchSlot = composer.rememberedValue()
            if (openSearchSlot == Composer.Empty) {
                val lambda = repos.RepoPageLambdas(8)
                openSearchSlot = lambda
                lambda.capture1 = pageState
                composer.updateRememberedValue(openSearchSlot)
            }
            coreui.ActionRow.show(searchTitle, openSearchSlot as () -> Unit, searchModifier, searchHint,
                    searchEnabled, true, composer, 197040, 64)
            // The empty message appears when nothing is installed; the loop below then runs zero
            // times.
            if (installedRepos.value.isEmpty()) {
                composer.startReplaceGroup(1852036423)
                emptystate.EmptyMessage.show(0, 2, composer, null,
                        stringResource(R.string.calvivio_audio_repo_empty, composer, 0))
            } else {
                composer.startReplaceGroup(1578612888)
            }
            composer.endReplaceGroup()
            // The rows have no per-item key, so the remembered open lambdas are tied to list
            // position. Each is keyed by its repo by equals, which rebuilds it if a different repo
            // ends up at that position.
            for (repo in installedRepos.value) {
                // Progress reaches only the row whose name equals activeProgress.repoName, with a
                // case-sensitive match. For example, progress for "a" with rows "a" and "b" gives
                // "a" the progress and "b" null.
                var progress = activeProgress.value
                if (progress == null || progress.repoName != repo.name) {
                    progress = null
                }
                // Compares the repo by equals. An equal repo keeps the lambda remembered in
                // earlier compositions.
                val repoChanged = composer.changed(repo)
                var openRepoSlot = composer.rememberedValue()
                if (repoChanged || openRepoSlot == Composer.Empty) {
                    val lambda = dialogs.RepoLambdas(14)
                    openRepoSlot = lambda
                    lambda.capture1 = repo
                    lambda.capture2 = pageState
                    composer.updateRememberedValue(openRepoSlot)
                }
                repos.RepoPage.installedRow(repo, progress, openRepoSlot as () -> Unit, composer, 0)
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Slot 24. Renders a restore preview in a column scope: a summary area built from the preview,
     * then an action area holding the confirm, focus and dismiss captures.
     */
    private fun renderRestorePreviewSheet(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val preview = capture1 as backup.RestorePreview?
        val onConfirm = capture2 as (() -> Unit)?
        val headerFocusRequester = capture3 as FocusRequester?
        val onDismiss = capture4 as (() -> Unit)?
        val columnScope = scope as ColumnScope
        val composer = composerArg as Composer
        var changed = changedArg as Int
        // Same scope check as the shelf slot: with no caller information, the scope is compared,
        // ORing in 4 if it changed and 2 if it did not.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(columnScope)) 4 else 2)
        }
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(1598086731, changed, -1,
                        "com.example.calvivio.backup.JarnRestorePreviewSheet.<anonymous> (JarnRestorePreviewSheet.kt:30)")
            }
            val summaryModifier = (columnScope as ColumnScopeInstance).c(Modifier, 1.0f, false)
            // The summary body is rebuilt each run and kept stable by rememberComposableLambda
            // under its key. Only the preview is captured.
            val summary = RestorePreviewLambdas(19)
            summary.capture1 = preview
            backup.RestoreSheet.summary(summaryModifier,
                    rememberComposableLambda(-1596970406, true, summary, composer, 54), composer, 48)
            // The actions body captures onConfirm, the header focus requester and onDismiss in
            // capture1 to capture3, which is the layout RestoreActionLambdas slot 23 reads.
            val actions = RestoreActionLambdas(23)
            actions.capture1 = onConfirm
            actions.capture2 = headerFocusRequester
            actions.capture3 = onDismiss
            backup.RestoreSheet.actions(rememberComposableLambda(1462956920, true, actions, composer, 54), composer, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Slot 25. Lists a canvas tile's menu actions in a scrolling column. Each row shows its label
     * plus a detail derived from the tile for some actions, and the first row takes initial focus.
     */
    private fun renderCanvasTileMenuSheet(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val menuActions = capture1 as ArrayList<*>
        val initialFocusRequester = capture2 as FocusRequester
        val tile = capture3 as tiles.Tile?
        val onItemClick = capture4 as ((Any?) -> Unit)?
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(1206907904, changed, -1,
                        "com.example.calvivio.canvas.CanvasTileMenuSheet.<anonymous> (CanvasTileMenu.kt:153)")
            }
            val scrollModifier = Modifier.fillMaxWidth(1.0f).heightIn(max = canvas.TileMenu.maxHeight).verticalScroll(rememberScrollState())
            if (isTraceInProgress()) {
                traceEventStart(-1188060005, 0, -1,
                        "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)")
            }
            // The spacing local is read twice, once for the vertical padding and once for the item
            // gap. Each read is its own composable call.
            val spacingLocal = theme.ThemeLocals.spacing
            val outerSpacing = composer.consume(spacingLocal) as app.ixtelor.theme.Spacing
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            // The vertical padding from the first spacing read is applied on top of the scroll
            // modifier.
            val columnModifier = scrollModifier.padding(vertical = outerSpacing.verticalPadding)
            if (isTraceInProgress()) {
                traceEventStart(-1188060005, 0, -1,
                        "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)")
            }
            // The second read gives the gap between menu rows.
            val innerSpacing = composer.consume(spacingLocal) as app.ixtelor.theme.Spacing
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(innerSpacing.itemGap), Alignment.Start)
            val columnHash = composer.compositeKeyHashCode.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materialize(columnModifier)
            val nodeFactory = ComposeUiNode
            val columnConstructor = nodeFactory.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(columnConstructor)
            } else {
                composer.useNode()
            }
            val columnComposer = Updater<ComposeUiNode>(composer).composer
            Updater<ComposeUiNode>(columnComposer).set(columnPolicy, nodeFactory.SetMeasurePolicy)
            Updater<ComposeUiNode>(columnComposer).set(columnLocals, nodeFactory.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(columnComposer).set(columnHash, nodeFactory.SetCompositeKeyHash)
            Updater<ComposeUiNode>(columnComposer).set(columnMaterialized,
                    nodeFactory.SetModifier)
            composer.startReplaceGroup(264146868)
            // Each entry must be a TileAction; any other element fails the cast inside the loop.
            menuActions.forEachIndexed { index, item ->
                var detail: String? = null
                val action = item as canvas.TileAction
                // Only index 0 is attached to the initial focus requester.
                val focusModifier = if (index == 0) Modifier.focusRequester(initialFocusRequester) else Modifier
                val label = stringResource(action.labelRes, composer, 0)
                if (isTraceInProgress()) {
                    traceEventStart(596670988, 0, -1,
                            "com.example.calvivio.canvas.actionDetail (CanvasTileMenu.kt:128)")
                }
                // Details are chosen by enum ordinal, so reordering TileAction changes which
                // actions show one: 5 shows the photo count, 6 the widget style, 7 the scale mode
                // and 8 the widget's on or off state. Any other ordinal shows no detail.
                val ordinal = action.ordinal
                if (ordinal != 5) {
                    if (ordinal != 6) {
                        if (ordinal != 7) {
                            if (ordinal != 8) {
                                composer.startReplaceGroup(-1443443887)
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(-1443582797)
                                // For ordinal 8, a non-widget tile gets no detail; a widget shows
                                // the on or off string according to TileStates.isOn.
                                val widget = tile as? tiles.WidgetTile
                                if (widget == null) {
                                    composer.startReplaceGroup(-1443582798)
                                    composer.endReplaceGroup()
                                } else {
                                    composer.startReplaceGroup(-1443582797)
                                    detail = stringResource(if (canvas.TileStates.isOn(widget))
                                            R.string.calvivio_canvas_state_on else R.string.calvivio_canvas_state_off,
                                            composer, 0)
                                    composer.endReplaceGroup()
                                }
                                composer.endReplaceGroup()
                            }
                        } else {
                            composer.startReplaceGroup(-1444092344)
                            // Image and photo tiles default to CROP when their scale is null,
                            // widgets use scaleMode(), and other tiles give no detail. For
                            // example, an ImageTile with a null scale shows the crop string.
                            val scale: tiles.ScaleMode? = when (tile) {
                                is tiles.ImageTile -> tile.scale ?: tiles.ScaleMode.CROP
                                is tiles.WidgetTile -> tile.scaleMode()
                                is tiles.PhotoTile -> tile.scale ?: tiles.ScaleMode.CROP
                                else -> null
                            }
                            if (scale == null) {
                                composer.startReplaceGroup(-1444092345)
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(-1444092344)
                                detail = stringResource(if (scale == tiles.ScaleMode.FIT)
                                        R.string.calvivio_canvas_scale_fit else R.string.calvivio_canvas_scale_crop,
                                        composer, 0)
                                composer.endReplaceGroup()
                            }
                            composer.endReplaceGroup()
                        }
                    } else {
                        composer.startReplaceGroup(-1443693188)
                        val widget = tile as? tiles.WidgetTile
                        // The style detail exists only for widget tiles whose style has a label
                        // resource. A null from labelRes leaves the detail empty.
                        val styleLabel: Number? = if (widget != null) {
                            canvas.StyleLabels.labelRes(widget.style())
                        } else {
                            null
                        }
                        if (styleLabel == null) {
                            composer.startReplaceGroup(-1443693189)
                        } else {
                            composer.startReplaceGroup(-1443693188)
                            detail = stringResource(styleLabel.toInt(), composer, 0)
                        }
                        composer.endReplaceGroup()
                        composer.endReplaceGroup()
                    }
                } else {
                    // Ordinal 5 shows the photo count as plain digits and is not resolved from a
                    // resource. Tiles that are not photos show no count.
                    composer.startReplaceGroup(-1443841492)
                    composer.endReplaceGroup()
                    val photo = tile as? tiles.PhotoTile
                    if (photo != null) {
                        detail = photo.count().toString()
                    }
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                val rowModifier = Modifier.fillMaxWidth(1.0f).then(focusModifier)
                // The click lambda is keyed by the callback and the action's ordinal, so it is
                // rebuilt when the row at this position holds a different action.
                val invalid = composer.changed(onItemClick) or composer.changed(action.ordinal)
                var clickSlot = composer.rememberedValue()
                if (invalid || clickSlot == Composer.Empty) {
                    val lambda = canvas.TileMenuLambdas(10)
                    clickSlot = lambda
                    lambda.capture1 = onItemClick
                    lambda.capture2 = action
                    composer.updateRememberedValue(clickSlot)
                }
                coreui.ActionRow.show(label, clickSlot as () -> Unit, rowModifier, detail, false, false, composer, 0,
                        112)
            }
            composer.endReplaceGroup()
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Slot 26. Shows the back-button shortcut settings: a toggle bound to the enabled state, plus
     * a choose link shown only while it is enabled. There is no shouldExecute check, so the body
     * runs on every invoke.
     */
    private fun renderBackButtonShortcutItem(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val enabled = capture1 as State<Boolean>
        val target = capture2 as games.ShortcutTarget?
        val onToggleEnabled = capture3 as (() -> Unit)?
        val onOpenChooser = capture4 as ((Any?) -> Unit)?
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (isTraceInProgress()) {
            traceEventStart(1382820528, changed, -1,
                    "com.example.home.ui.components.settings.BackButtonShortcutItem.<anonymous>.<anonymous> (BackButtonShortcutItem.kt:143)")
        }
        val columnModifier = Modifier.fillMaxWidth(1.0f).padding(vertical = Dp(8f))
        val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(Dp(12f)), Alignment.Start)
        val columnHash = composer.compositeKeyHashCode.hashCode()
        val columnLocals = composer.currentCompositionLocalMap
        val columnMaterialized = composer.materialize(columnModifier)
        val nodeFactory = ComposeUiNode
        val columnConstructor = nodeFactory.Constructor
        if (composer.applier == null) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(columnConstructor)
        } else {
            composer.useNode()
        }
        val columnComposer = Updater<ComposeUiNode>(composer).composer
        Updater<ComposeUiNode>(columnComposer).set(columnPolicy, nodeFactory.SetMeasurePolicy)
        Updater<ComposeUiNode>(columnComposer).set(columnLocals, nodeFactory.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(columnComposer).set(columnHash, nodeFactory.SetCompositeKeyHash)
        Updater<ComposeUiNode>(columnComposer).set(columnMaterialized,
                nodeFactory.SetModifier)
        val toggleTitle = stringResource(R.string.settings_back_button_shortcut_enabled, composer, 0)
        val checked = enabled.value
        // The toggle lambda is rebuilt if any of its four captures changes: the enabled state by
        // equals, the target by identity, and the two callbacks by equals.
        val invalid = composer.changed(enabled) or composer.changedInstance(target) or
                composer.changed(onToggleEnabled) or composer.changed(onOpenChooser)
        var toggleSlot = composer.rememberedValue()
        if (invalid || toggleSlot == Composer.Empty) {
            val lambda = settingsitems.SettingsItemLambdas(13)
            toggleSlot = lambda
            lambda.capture2 = target
            lambda.capture3 = onToggleEnabled
            lambda.capture1 = onOpenChooser
            lambda.capture4 = enabled
            composer.updateRememberedValue(toggleSlot)
        }
        settingsrows.SettingRows.toggle(0, composer, null, toggleTitle, toggleSlot as () -> Unit, checked)
        // The choose link is emitted only while enabled reads true. Reading the state here
        // subscribes this body to it, so flipping the toggle adds or removes the link.
        if (enabled.value) {
            composer.startReplaceGroup(-784533658)
            val chooseTitle = stringResource(R.string.settings_back_button_shortcut_choose, composer, 0)
            val toggleChanged = composer.changed(onToggleEnabled)
            var chooseSlot = composer.rememberedValue()
            // The choose lambda captures only onToggleEnabled and is rebuilt only when that
            // callback changes.
            if (toggleChanged || chooseSlot == Composer.Empty) {
                val lambda = backbutton.BackButtonLambdas(2)
                chooseSlot = lambda
                lambda.capture1 = onToggleEnabled
                composer.updateRememberedValue(chooseSlot)
            }
            settingsrows.SettingRows.link(chooseTitle, true, true, chooseSlot as () -> Unit, null, composer, 432)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-784162712)
            composer.endReplaceGroup()
        }
        composer.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        return Unit
    }

    /**
     * Slot 27. Renders the icon-pack selector row. A remembered focus listener writes into the
     * captured focused state, and that state drives the background, border, title size, weight and
     * label colour.
     */
    private fun renderIconPackSelectorItem(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val focusRequester = capture2 as FocusRequester
        val onClick = capture3 as ((Any?) -> Unit)?
        val focused = capture1 as MutableState<Boolean>
        val resolvedActivePack = capture4 as app.jingle.model.IconPack?
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (isTraceInProgress()) {
            traceEventStart(-571480433, changed, -1,
                    "com.example.home.ui.components.settings.IconPackSelectorItem.<anonymous>.<anonymous> (IconPackSelectorItem.kt:78)")
        }
        val focusModifier = Modifier.fillMaxWidth(1.0f).focusRequester(focusRequester)
        // The focus listener is remembered without keys because it only writes to the captured
        // focused state holder.
        var focusChangeSlot = composer.rememberedValue()
        if (focusChangeSlot == Composer.Empty) {
            val lambda = canvas.FocusLambdas(18)
            focusChangeSlot = lambda
            lambda.capture1 = focused
            composer.updateRememberedValue(focusChangeSlot)
        }
        val trackedModifier = focusModifier.onFocusChanged(focusChangeSlot as (FocusState) -> Unit)
        // The background brush is recomputed from the focus flag on each recomposition.
        val background = focus.FocusBackground.brush(focused.value, composer, 0)
        val corner = 16f
        // When focused, the border is 2 dp wide with a gradient from the primary colour at 0.8
        // alpha to the secondary at 0.6; unfocused it is 0 dp wide. The same 16f corner is used
        // for the background, the border and the clip.
        val styledModifier = trackedModifier.background(background, RoundedCornerShape(Dp(corner))).border(
                Dp(if (focused.value) 2f else 0f),
                focus.FocusBorder.brush(focused.value,
                        listOf(palette.Palette.primary(composer).copy(alpha = 0.8f),
                                palette.Palette.secondary(composer).copy(alpha = 0.6f)),
                        composer, 0, 0), RoundedCornerShape(Dp(corner))).clip(RoundedCornerShape(Dp(corner)))
        // The click lambda is keyed by onClick by equals; the focus listener and the click handler
        // are both attached to the same styled modifier chain.
        val clickChanged = composer.changed(onClick)
        var clickSlot = composer.rememberedValue()
        if (clickChanged || clickSlot == Composer.Empty) {
            val lambda = backshortcut.SelectorLambdas(13)
            clickSlot = lambda
            lambda.capture1 = onClick
            composer.updateRememberedValue(clickSlot)
        }
        // The corner value is applied again as Dp on the outermost modifier, after the click
        // handling.
        val boxModifier = styledModifier.clickable(onClick = clickSlot as () -> Unit).focusable().padding(Dp(corner))
        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val boxHash = composer.compositeKeyHashCode.hashCode()
        val boxLocals = composer.currentCompositionLocalMap
        val boxMaterialized = composer.materialize(boxModifier)
        val nodeFactory = ComposeUiNode
        val boxConstructor = nodeFactory.Constructor
        if (composer.applier == null) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(boxConstructor)
        } else {
            composer.useNode()
        }
        val boxComposer = Updater<ComposeUiNode>(composer).composer
        Updater<ComposeUiNode>(boxComposer).set(boxPolicy, nodeFactory.SetMeasurePolicy)
        Updater<ComposeUiNode>(boxComposer).set(boxLocals, nodeFactory.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(boxComposer).set(boxHash, nodeFactory.SetCompositeKeyHash)
        Updater<ComposeUiNode>(boxComposer).set(boxMaterialized,
                nodeFactory.SetModifier)
        val rowModifier = Modifier.fillMaxWidth(1.0f)
        val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically)
        val rowHash = composer.compositeKeyHashCode.hashCode()
        val rowLocals = composer.currentCompositionLocalMap
        val rowMaterialized = composer.materialize(rowModifier)
        val rowConstructor = nodeFactory.Constructor
        if (composer.applier == null) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(rowConstructor)
        } else {
            composer.useNode()
        }
        val rowComposer = Updater<ComposeUiNode>(composer).composer
        Updater<ComposeUiNode>(rowComposer).set(rowPolicy, nodeFactory.SetMeasurePolicy)
        Updater<ComposeUiNode>(rowComposer).set(rowLocals, nodeFactory.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(rowComposer).set(rowHash, nodeFactory.SetCompositeKeyHash)
        Updater<ComposeUiNode>(rowComposer).set(rowMaterialized,
                nodeFactory.SetModifier)
        val packIcon = Icons.Filled.Apps
        // The icon modifier depends on the focus flag, so the icon's appearance follows focus like
        // the rest of the row.
        val iconModifier = Modifier.size(Dp(32f)).scale(getAnimatedFocusedScale(focused.value))
        Icon(packIcon, null, modifier = iconModifier, tint = Color.White)
        Spacer(Modifier.width(Dp(corner)))
        if (!(1.0f > 0.0)) {
            throwIllegalArgumentException("invalid weight; must be greater than zero")
        }
        val textColumnModifier = Modifier.then(LayoutWeightElement(1.0f, true))
        val textColumnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start)
        val textColumnHash = composer.compositeKeyHashCode.hashCode()
        val textColumnLocals = composer.currentCompositionLocalMap
        val textColumnMaterialized = composer.materialize(textColumnModifier)
        val textColumnConstructor = nodeFactory.Constructor
        if (composer.applier == null) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(textColumnConstructor)
        } else {
            composer.useNode()
        }
        val textColumnComposer = Updater<ComposeUiNode>(composer).composer
        Updater<ComposeUiNode>(textColumnComposer).set(textColumnPolicy, nodeFactory.SetMeasurePolicy)
        Updater<ComposeUiNode>(textColumnComposer).set(textColumnLocals, nodeFactory.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(textColumnComposer).set(textColumnHash, nodeFactory.SetCompositeKeyHash)
        Updater<ComposeUiNode>(textColumnComposer).set(textColumnMaterialized,
                nodeFactory.SetModifier)
        // The title is 18 sp bold when focused and 16 sp semibold otherwise.
        Text(stringResource(R.string.settings_icon_pack_title, composer, 0), color = Color.White, fontSize = if (focused.value) 18.sp else 16.sp, fontWeight = if (focused.value) FontWeight.Bold else FontWeight.SemiBold)
        Spacer(Modifier.height(Dp(4f)))
        // The subtitle is the active pack's label, or the default-pack string from
        // R.string.settings_icon_pack_default when no pack is resolved or its label is null.
        var currentLabel: String? = resolvedActivePack?.label
        if (currentLabel == null) {
            composer.startReplaceGroup(1264379170)
            currentLabel = stringResource(R.string.settings_icon_pack_default)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1264377496)
            composer.endReplaceGroup()
        }
        Text(currentLabel, color = if (focused.value) Color.White.copy(alpha = 0.9f) else Color.Gray, fontSize = 14.sp)
        composer.endNode()
        composer.endNode()
        composer.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        return Unit
    }

    /**
     * Slot 28. Renders the colour-theme selector row, with the same focus styling as the icon-pack
     * row but a caller-supplied background brush and a single centred title.
     */
    private fun renderThemeSelectorItem(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val focusRequester = capture2 as FocusRequester
        // Unlike the icon-pack row, the background here is the captured brush and does not change
        // with focus; only the border reacts to focus.
        val background = capture3 as Brush
        val onClick = capture4 as ((Any?) -> Unit)?
        val focused = capture1 as MutableState<Boolean>
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (isTraceInProgress()) {
            traceEventStart(-1401938876, changed, -1,
                    "com.example.home.ui.components.settings.ThemeSelectorItem.<anonymous>.<anonymous> (ThemeSelectorItem.kt:92)")
        }
        val focusModifier = Modifier.fillMaxWidth(1.0f).focusRequester(focusRequester)
        var focusChangeSlot = composer.rememberedValue()
        if (focusChangeSlot == Composer.Empty) {
            val lambda = settingsrows.ThemeSelectorLambdas(4)
            focusChangeSlot = lambda
            lambda.capture1 = focused
            composer.updateRememberedValue(focusChangeSlot)
        }
        val trackedModifier = focusModifier.onFocusChanged(focusChangeSlot as (FocusState) -> Unit)
        val defaultTitleSize = 16
        val corner = 16f
        val styledModifier = trackedModifier.background(background, RoundedCornerShape(Dp(corner))).border(
                Dp(if (focused.value) 2f else 0f),
                focus.FocusBorder.brush(focused.value,
                        listOf(palette.Palette.primary(composer).copy(alpha = 0.8f),
                                palette.Palette.secondary(composer).copy(alpha = 0.6f)),
                        composer, 0, 0), RoundedCornerShape(Dp(corner))).clip(RoundedCornerShape(Dp(corner)))
        val clickChanged = composer.changed(onClick)
        var clickSlot = composer.rememberedValue()
        if (clickChanged || clickSlot == Composer.Empty) {
            val lambda = backshortcut.SelectorLambdas(14)
            clickSlot = lambda
            lambda.capture1 = onClick
            composer.updateRememberedValue(clickSlot)
        }
        val boxModifier = styledModifier.clickable(onClick = clickSlot as () -> Unit).focusable().padding(Dp(corner))
        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val boxHash = composer.compositeKeyHashCode.hashCode()
        val boxLocals = composer.currentCompositionLocalMap
        val boxMaterialized = composer.materialize(boxModifier)
        val nodeFactory = ComposeUiNode
        val boxConstructor = nodeFactory.Constructor
        if (composer.applier == null) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(boxConstructor)
        } else {
            composer.useNode()
        }
        val boxComposer = Updater<ComposeUiNode>(composer).composer
        Updater<ComposeUiNode>(boxComposer).set(boxPolicy, nodeFactory.SetMeasurePolicy)
        Updater<ComposeUiNode>(boxComposer).set(boxLocals, nodeFactory.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(boxComposer).set(boxHash, nodeFactory.SetCompositeKeyHash)
        Updater<ComposeUiNode>(boxComposer).set(boxMaterialized,
                nodeFactory.SetModifier)
        val rowModifier = Modifier.fillMaxWidth(1.0f)
        val rowPolicy = rowMeasurePolicy(Arrangement.Center, Alignment.CenterVertically)
        val rowHash = composer.compositeKeyHashCode.hashCode()
        val rowLocals = composer.currentCompositionLocalMap
        val rowMaterialized = composer.materialize(rowModifier)
        val rowConstructor = nodeFactory.Constructor
        if (composer.applier == null) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(rowConstructor)
        } else {
            composer.useNode()
        }
        val rowComposer = Updater<ComposeUiNode>(composer).composer
        Updater<ComposeUiNode>(rowComposer).set(rowPolicy, nodeFactory.SetMeasurePolicy)
        Updater<ComposeUiNode>(rowComposer).set(rowLocals, nodeFactory.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(rowComposer).set(rowHash, nodeFactory.SetCompositeKeyHash)
        Updater<ComposeUiNode>(rowComposer).set(rowMaterialized,
                nodeFactory.SetModifier)
        val title = stringResource(R.string.settings_color_theme_title, composer, 0)
        // The title is 18 sp when focused and otherwise 16 sp from defaultTitleSize, and it is
        // bold when focused and semibold otherwise.
        val titleSize = (if (focused.value) 18 else defaultTitleSize).sp
        val titleWeight = if (focused.value) FontWeight.Bold else FontWeight.SemiBold
        Text(title, modifier = Modifier.fillMaxWidth(1.0f), color = Color.White, fontSize = titleSize, fontWeight = titleWeight, textAlign = TextAlign.Center)
        composer.endNode()
        composer.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        return Unit
    }

    /**
     * p1 is the scope or modifier, p2 the Composer and p3 the changed flags for composable slots.
     * Slots 16 and 21 use these parameters as plain callback arguments instead.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Branch bodies written inline here follow the same conventions as the private methods:
        // captures cast first, then either a shouldExecute gate or an unconditional body.
        when (slot) {
            0 -> {
                // Slot 0 is the colour picker of the custom theme screen. It remembers a
                // composition-bound coroutine scope and a controller built once, and feeds colour
                // changes back through the captured states.
                val editingState = capture1 as MutableState<*>?
                val targetKey = capture2 as State<*>
                val pickedColorState = capture3 as MutableState<*>?
                val currentColor = capture4 as State<*>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1046448804, changed, -1,
                                "com.example.home.ui.screens.CustomThemeScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CustomThemeScreen.kt:225)")
                    }
                    if (isTraceInProgress()) {
                        traceEventStart(1631745107, 0, -1,
                                "com.github.skydoves.colorpicker.compose.rememberColorPickerController (ColorPickerController.kt:48)")
                    }
                    // The coroutine scope comes from createCompositionCoroutineScope and is
                    // remembered, so it lives as long as this group stays in the composition and
                    // is cancelled when the group leaves.
                    var scopeSlot = composer.rememberedValue()
                    if (scopeSlot == Composer.Empty) {
                        scopeSlot = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                        composer.updateRememberedValue(scopeSlot)
                    }
                    val coroutineScope = scopeSlot as CoroutineScope
                    // The controller is remembered once and holds the scope above. Its state
                    // fields start from the values assigned here: zero offset, transparent
                    // colours, 1.0 floats and a white paint.
                    var controllerSlot = composer.rememberedValue()
                    if (controllerSlot == Composer.Empty) {
                        val controller = w4.i_2()
                        controllerSlot = controller
                        controller.a = coroutineScope
                        controller.b = Size.Zero
                        controller.c = mutableStateOf(Offset.Zero)
                        controller.d = controller.c
                        controller.e = mutableStateOf(Color.Transparent)
                        controller.f = controller.e
                        controller.g = mutableStateOf(Color.Transparent)
                        controller.h = mutableFloatStateOf(1.0f)
                        controller.i = mutableFloatStateOf(1.0f)
                        controller.j = MutableStateFlow<Any?>(null)
                        controller.k = mutableStateOf<Any?>(null)
                        controller.l = Dp(12f)
                        val paint = Paint()
                        paint.color = Color.White
                        controller.m = paint
                        controller.n = mutableStateOf(true)
                        controller.p = mutableIntStateOf(0)
                        controller.q = MutableStateFlow<Any?>(null)
                        composer.updateRememberedValue(controllerSlot)
                    }
                    val pickerController = controllerSlot as w4.i_2
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    val columnModifier = Modifier.fillMaxWidth(1.0f)
                    val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(Dp(12f)), Alignment.CenterHorizontally)
                    val columnHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    val nodeFactory = ComposeUiNode
                    val columnConstructor = nodeFactory.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(columnConstructor)
                    } else {
                        composer.useNode()
                    }
                    val columnComposer = Updater<ComposeUiNode>(composer).composer
                    Updater<ComposeUiNode>(columnComposer).set(columnPolicy, nodeFactory.SetMeasurePolicy)
                    Updater<ComposeUiNode>(columnComposer).set(columnLocals, nodeFactory.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(columnComposer).set(columnHash, nodeFactory.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(columnComposer).set(columnMaterialized,
                            nodeFactory.SetModifier)
                    val pickerModifier = Modifier.width(Dp(200f)).height(Dp(160f))
                    // The initial colour comes from currentColor only when not editing and the
                    // target key is not "primary"; otherwise it comes from the picked colour
                    // state. For example, a target key of "primary" always uses the picked colour.
                    val initialColor = if (!CustomThemeValues.isEditing(editingState) &&
                            (targetKey.value as String?) != "primary") {
                        currentColor.value as Color
                    } else {
                        CustomThemeValues.pickedColor(pickedColorState)
                    }
                    // The colour-change lambda is remembered without keys. It captures only state
                    // holders, so it sees their current values when called, but a caller that
                    // swaps in new state objects keeps the old ones here.
                    var colorChangeSlot = composer.rememberedValue()
                    if (colorChangeSlot == Composer.Empty) {
                        val lambda = common.ColorChangeLambdas(2)
                        colorChangeSlot = lambda
                        lambda.capture1 = editingState
                        lambda.capture2 = targetKey
                        lambda.capture3 = pickedColorState
                        lambda.capture4 = currentColor
                        composer.updateRememberedValue(colorChangeSlot)
                    }
                    w4.n_2.a(pickerModifier, pickerController, false, colorChangeSlot as (Any?) -> Unit, initialColor,
                            composer, 196614)
                    w4.e_2.a(Modifier.fillMaxWidth(1.0f).height(Dp(36f)), pickerController, 0.0f, 0.0f, 0L, 0.0f,
                            0L, 0.0f, null, composer, 6, 0)
                    Spacer(Modifier.height(Dp(4f)))
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Slot 1, the launcher pager content, built from the constructor's captures. It has no
            // shouldExecute check and reads the current page from the preferences State.
            1 -> {
                val jingleController = capture1 as jinglecore.JingleController?
                val prefsRepository = capture2 as store.PrefsRepository?
                val recentGamesRepository = capture3 as recents.RecentGamesRepository?
                val prefsState = capture4 as State<*>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (isTraceInProgress()) {
                    traceEventStart(-291416851, changed, -1,
                            "com.example.home.ui.screens.LauncherPagerScreen.<anonymous>.<anonymous> (LauncherPagerScreen.kt:524)")
                }
                // The open lambda is keyed by the controller's identity.
                val controllerChanged = composer.changedInstance(jingleController)
                var openSlot = composer.rememberedValue()
                if (controllerChanged || openSlot == Composer.Empty) {
                    val lambda = PagerActionLambdas(8)
                    openSlot = lambda
                    lambda.capture1 = jingleController
                    composer.updateRememberedValue(openSlot)
                }
                val onOpen = openSlot as () -> Unit
                // Reading the preferences State subscribes this body, so a page change in the
                // preferences recomposes the pager with the new page.
                val page = (prefsState.value as prefs.Preferences).pagerPage
                // The select lambda is rebuilt when either repository instance changes. Both
                // identity checks always run.
                val invalid = composer.changedInstance(prefsRepository) or
                        composer.changedInstance(recentGamesRepository)
                var selectSlot = composer.rememberedValue()
                if (invalid || selectSlot == Composer.Empty) {
                    val lambda = PagerSelectLambdas(0)
                    selectSlot = lambda
                    lambda.capture1 = prefsRepository
                    lambda.capture2 = recentGamesRepository
                    composer.updateRememberedValue(selectSlot)
                }
                LauncherPages.content(null, onOpen, page, selectSlot as (Any?) -> Unit, composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }
            // Slot 2 lists one menu item per refresh interval option, each showing a label and
            // setting the interval when picked.
            2 -> {
                val intervalLabels = capture2 as Map<*, *>
                val onIntervalPicked = capture3 as ((Any?) -> Unit)?
                val feedStyle = capture4 as feeds.FeedStyle?
                val menuExpanded = capture1 as MutableState<*>?
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1528310163, changed, -1,
                                "com.example.home.ui.screens.FeedCard.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RssSettingsScreen.kt:576)")
                    }
                    // Each option is converted to an Int number of minutes. An option that is not
                    // a Number fails the cast.
                    val iterator = FeedIntervals.options.iterator()
                    while (iterator.hasNext()) {
                        val minutes = (iterator.next() as Number).toInt()
                        // Options missing from the label map get a label built by TextJoin.join
                        // from the minutes and " min".
                        var label = intervalLabels[minutes] as String?
                        if (label == null) {
                            label = common.TextJoin.join(minutes, " min")
                        }
                        val text = MenuTextLambdas(1)
                        text.capture2 = label
                        text.capture1 = minutes
                        text.capture3 = feedStyle
                        // Each item's text body is kept stable by rememberComposableLambda, and
                        // its block is replaced with one carrying this option's label, minutes and
                        // feed style.
                        val textLambda = rememberComposableLambda(576892037, true, text, composer, 54)
                        // The pick lambda is keyed by the callback and the minutes. Because the
                        // loop has no per-item group, this key is what makes an item rebuild its
                        // lambda if a different option lands at its position.
                        val invalid = composer.changed(onIntervalPicked) or composer.changed(minutes)
                        var pickSlot = composer.rememberedValue()
                        if (invalid || pickSlot == Composer.Empty) {
                            val lambda = IntervalPickLambdas(0)
                            pickSlot = lambda
                            lambda.capture1 = onIntervalPicked
                            lambda.capture2 = minutes
                            lambda.capture3 = menuExpanded
                            composer.updateRememberedValue(pickSlot)
                        }
                        val onPick = pickSlot as () -> Unit
                        var textColor = Color.White
                        var leadingIconColor = Color.Unspecified
                        val trailingIconColor = Color.Unspecified
                        val disabledTextColor = Color.Unspecified
                        val disabledLeadingIconColor = Color.Unspecified
                        val disabledTrailingIconColor = Color.Unspecified
                        if (isTraceInProgress()) {
                            traceEventStart(-1278543580, 6, -1,
                                    "androidx.compose.material3.MenuDefaults.itemColors (Menu.kt:224)")
                        }
                        if (isTraceInProgress()) {
                            traceEventStart(-561618718, 6, -1,
                                    "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:121)")
                        }
                        val colorScheme = composer.consume(LocalColorScheme) as ColorScheme
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                        // Only the text colour is set (to white); every other colour is
                        // Unspecified and is replaced from the colour scheme's defaults. For
                        // example, the leading icon colour becomes defaultColors.leadingIconColor.
                        val defaultColors = with(MenuDefaults) { colorScheme.defaultMenuItemColors }
                        if (textColor == Color.Unspecified) {
                            textColor = defaultColors.textColor
                        }
                        if (leadingIconColor == Color.Unspecified) {
                            leadingIconColor = defaultColors.leadingIconColor
                        }
                        val trailing = if (trailingIconColor != Color.Unspecified) trailingIconColor
                                else defaultColors.trailingIconColor
                        val disabledText = if (disabledTextColor != Color.Unspecified) disabledTextColor
                                else defaultColors.disabledTextColor
                        val disabledLeading = if (disabledLeadingIconColor != Color.Unspecified)
                                disabledLeadingIconColor else defaultColors.disabledLeadingIconColor
                        val disabledTrailing = if (disabledTrailingIconColor != Color.Unspecified)
                                disabledTrailingIconColor else defaultColors.disabledTrailingIconColor
                        // The colour object is rebuilt on every iteration from the resolved
                        // values.
                        val itemColors = MenuItemColors(textColor, leadingIconColor, trailing, disabledText, disabledLeading,
                                disabledTrailing)
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                        // Each item gets its remembered text body, its pick lambda and the
                        // resolved colours.
                        DropdownMenuItem(text = textLambda, onClick = onPick, colors = itemColors)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Slot 3 is a lazy-list item showing one feed row, with actions to open the editor,
            // edit this feed or close the editor.
            3 -> {
                val feedSource = capture3 as feeds.FeedSource?
                val uiState = capture4 as State<*>
                val editorOpen = capture1 as MutableState<*>?
                val pendingFeed = capture2 as MutableState<*>?
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // Same scope check as the other scoped slots, written with the branches inverted:
                // an unchanged item scope ORs in 2, a changed one 4.
                if ((changed and 6) == 0) {
                    changed = changed or (if (!composer.changed(itemScope)) 2 else 4)
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(721257583, changed, -1,
                                "com.example.home.ui.screens.RssTab.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RssTab.kt:266)")
                    }
                    // The item modifier comes from the item scope, so the row uses the placement
                    // the list gives this item.
                    val itemModifier = with(itemScope) { Modifier.animateItem() }
                    val syncing = (uiState.value as feedstate.RssUiState).syncing
                    val compact = (uiState.value as feedstate.RssUiState).compact
                    // The open and close lambdas are remembered once, since they only capture the
                    // editor-open state holder.
                    var openEditorSlot = composer.rememberedValue()
                    if (openEditorSlot == Composer.Empty) {
                        val lambda = RssTabLambdas(11)
                        openEditorSlot = lambda
                        lambda.capture1 = editorOpen
                        composer.updateRememberedValue(openEditorSlot)
                    }
                    val onOpenEditor = openEditorSlot as () -> Unit
                    // The edit lambda is keyed by the feed source by equals, so each row edits its
                    // own feed.
                    val sourceChanged = composer.changed(feedSource)
                    var editSlot = composer.rememberedValue()
                    if (sourceChanged || editSlot == Composer.Empty) {
                        val lambda = FeedActionLambdas(10)
                        editSlot = lambda
                        lambda.capture1 = feedSource
                        lambda.capture2 = pendingFeed
                        composer.updateRememberedValue(editSlot)
                    }
                    val onEdit = editSlot as () -> Unit
                    var closeEditorSlot = composer.rememberedValue()
                    if (closeEditorSlot == Composer.Empty) {
                        val lambda = RssTabLambdas(13)
                        closeEditorSlot = lambda
                        lambda.capture1 = editorOpen
                        composer.updateRememberedValue(closeEditorSlot)
                    }
                    feedtab.FeedRow.content(feedSource, true, itemModifier, syncing, compact, onOpenEditor, onEdit,
                            closeEditorSlot as () -> Unit, composer, 12779568)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Slot 4 shows the settings list, passing the entries and three click callbacks
            // through unchanged.
            4 -> {
                val entries = capture1 as List<*>?
                val onPrimaryClick = capture2 as (() -> Unit)?
                val onSecondaryClick = capture3 as (() -> Unit)?
                val onTertiaryClick = capture4 as (() -> Unit)?
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(148310535, changed, -1,
                                "com.example.home.ui.screens.SettingsContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:543)")
                    }
                    // The first callback is created once and reused; nothing keys it.
                    var noOpSlot = composer.rememberedValue()
                    if (noOpSlot == Composer.Empty) {
                        noOpSlot = c1.o5_2(8)
                        composer.updateRememberedValue(noOpSlot)
                    }
                    settingsscreen.SettingsList.content(noOpSlot as () -> Unit, entries, onPrimaryClick,
                            onSecondaryClick, onTertiaryClick, composer, 54)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Slot 5 shows the theme share actions: a busy flag, a confirm toggle and a share
            // action.
            5 -> {
                val context = capture3 as Context?
                val shareViewModel = capture4 as themeshare.ThemeShareViewModel?
                val exporting = capture1 as State<Boolean>
                val confirming = capture2 as MutableState<Boolean>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1061597022, changed, -1,
                                "com.example.home.ui.screens.ThemeShareScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ThemeShareScreen.kt:148)")
                    }
                    val busy = exporting.value
                    val confirmVisible = confirming.value
                    // The toggle lambda is remembered once, since it only captures the confirming
                    // state holder.
                    var toggleSlot = composer.rememberedValue()
                    if (toggleSlot == Composer.Empty) {
                        val lambda = RssTabLambdas(24)
                        toggleSlot = lambda
                        lambda.capture1 = confirming
                        composer.updateRememberedValue(toggleSlot)
                    }
                    val onToggleConfirm = toggleSlot as () -> Unit
                    // The share lambda is keyed by the identity of the context and the view model;
                    // the exporting state is captured as well.
                    val invalid = composer.changedInstance(context) or composer.changedInstance(shareViewModel)
                    var shareSlot = composer.rememberedValue()
                    if (invalid || shareSlot == Composer.Empty) {
                        val lambda = ClickLambdas(5)
                        shareSlot = lambda
                        lambda.capture2 = context
                        lambda.capture3 = shareViewModel
                        lambda.capture1 = exporting
                        composer.updateRememberedValue(shareSlot)
                    }
                    sharebar.ShareActions.content(busy, confirmVisible, onToggleConfirm, shareSlot as () -> Unit,
                            Modifier.padding(Dp(20f), Dp(4f)), composer, 24960)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Slot 6 lays out the volume controls screen inside the scaffold's inner padding: a
            // header, a title row with a close icon, an optional permission banner, a weighted
            // volume panel and an optional dialog.
            6 -> {
                val volumeController = capture2 as volume.VolumeController
                val onBack = capture3 as (() -> Unit)?
                val context = capture4 as Context
                val permissionGranted = capture1 as MutableState<Boolean>
                val innerPadding = p1 as PaddingValues
                val composer = p2 as Composer
                val changedInput = p3 as Int
                // The padding scope check runs before shouldExecute: with no caller information, a
                // changed padding ORs in 4 and an unchanged one 2.
                val changed = if ((changedInput and 6) == 0) {
                    changedInput or (if (!composer.changed(innerPadding)) 2 else 4)
                } else {
                    changedInput
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(2117867421, changed, -1,
                                "com.example.home.ui.screens.VolumeControlsScreen.<anonymous> (VolumeControlsScreen.kt:77)")
                    }
                    val screenModifier = Modifier.fillMaxSize(1.0f).padding(innerPadding).systemBarsPadding()
                    val screenPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val screenHash = composer.compositeKeyHashCode.hashCode()
                    val screenLocals = composer.currentCompositionLocalMap
                    val screenMaterialized = composer.materialize(screenModifier)
                    val nodeFactory = ComposeUiNode
                    val screenConstructor = nodeFactory.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(screenConstructor)
                    } else {
                        composer.useNode()
                    }
                    val screenComposer = Updater<ComposeUiNode>(composer).composer
                    Updater<ComposeUiNode>(screenComposer).set(screenPolicy, nodeFactory.SetMeasurePolicy)
                    Updater<ComposeUiNode>(screenComposer).set(screenLocals, nodeFactory.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(screenComposer).set(screenHash, nodeFactory.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(screenComposer).set(screenMaterialized,
                            nodeFactory.SetModifier)
                    val outerColumnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start)
                    val outerColumnHash = composer.compositeKeyHashCode.hashCode()
                    val outerColumnLocals = composer.currentCompositionLocalMap
                    val outerColumnMaterialized = composer.materialize(Modifier)
                    val outerColumnConstructor = nodeFactory.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(outerColumnConstructor)
                    } else {
                        composer.useNode()
                    }
                    val outerColumnComposer = Updater<ComposeUiNode>(composer).composer
                    Updater<ComposeUiNode>(outerColumnComposer).set(outerColumnPolicy, nodeFactory.SetMeasurePolicy)
                    Updater<ComposeUiNode>(outerColumnComposer).set(outerColumnLocals, nodeFactory.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(outerColumnComposer).set(outerColumnHash, nodeFactory.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(outerColumnComposer).set(outerColumnMaterialized,
                            nodeFactory.SetModifier)
                    settingsrows.SettingsHeader.content(false, null, onBack, composer, 0, 3)
                    val contentColumnModifier = Modifier.fillMaxSize(1.0f).padding(Dp(32f), Dp(16f))
                    val contentColumnPolicy = columnMeasurePolicy(Arrangement.spacedBy(Dp(24f)), Alignment.Start)
                    val contentColumnHash = composer.compositeKeyHashCode.hashCode()
                    val contentColumnLocals = composer.currentCompositionLocalMap
                    val contentColumnMaterialized = composer.materialize(contentColumnModifier)
                    val contentColumnConstructor = nodeFactory.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(contentColumnConstructor)
                    } else {
                        composer.useNode()
                    }
                    val contentColumnComposer = Updater<ComposeUiNode>(composer).composer
                    Updater<ComposeUiNode>(contentColumnComposer).set(contentColumnPolicy, nodeFactory.SetMeasurePolicy)
                    Updater<ComposeUiNode>(contentColumnComposer).set(contentColumnLocals, nodeFactory.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(contentColumnComposer).set(contentColumnHash, nodeFactory.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(contentColumnComposer).set(contentColumnMaterialized,
                            nodeFactory.SetModifier)
                    val titleRowModifier = Modifier.fillMaxWidth(1.0f)
                    val titleRowPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically)
                    val titleRowHash = composer.compositeKeyHashCode.hashCode()
                    val titleRowLocals = composer.currentCompositionLocalMap
                    val titleRowMaterialized = composer.materialize(titleRowModifier)
                    val titleRowConstructor = nodeFactory.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(titleRowConstructor)
                    } else {
                        composer.useNode()
                    }
                    val titleRowComposer = Updater<ComposeUiNode>(composer).composer
                    Updater<ComposeUiNode>(titleRowComposer).set(titleRowPolicy, nodeFactory.SetMeasurePolicy)
                    Updater<ComposeUiNode>(titleRowComposer).set(titleRowLocals, nodeFactory.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(titleRowComposer).set(titleRowHash, nodeFactory.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(titleRowComposer).set(titleRowMaterialized,
                            nodeFactory.SetModifier)
                    Text(stringResource(R.string.volume_controls_title, composer, 0), color = Color.White, fontSize = 28.sp, fontWeight = FontWeight.Bold)
                    val controllerChanged = composer.changedInstance(volumeController)
                    var closeSlot = composer.rememberedValue()
                    if (controllerChanged || closeSlot == Composer.Empty) {
                        val lambda = VolumeLambdas(1)
                        closeSlot = lambda
                        lambda.capture1 = volumeController
                        composer.updateRememberedValue(closeSlot)
                    }
                    IconButton(onClick = closeSlot as () -> Unit, content = VolumeComposables.closeIcon)
                    composer.endNode()
                    // The permission banner shows while permission is not granted. Its grant
                    // lambda is keyed by the context's identity and also captures the granted
                    // state, so that state can be updated.
                    if (!permissionGranted.value) {
                        composer.startReplaceGroup(1256151926)
                        val packageName = context.packageName
                        val contextChanged = composer.changedInstance(context)
                        var grantSlot = composer.rememberedValue()
                        if (contextChanged || grantSlot == Composer.Empty) {
                            val lambda = PermissionLambdas(0)
                            grantSlot = lambda
                            lambda.capture1 = context
                            lambda.capture2 = permissionGranted
                            composer.updateRememberedValue(grantSlot)
                        }
                        PermissionBanner.content(packageName, grantSlot as () -> Unit, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1256798679)
                        composer.endReplaceGroup()
                    }
                    // The panel spans the width and takes the remaining height through a weight of
                    // 1 with fill set to true.
                    val panelWidth = Modifier.fillMaxWidth(1.0f)
                    if (!(1.0f > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    val panelModifier = panelWidth.then(LayoutWeightElement(1.0f, true))
                    val panelPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val panelHash = composer.compositeKeyHashCode.hashCode()
                    val panelLocals = composer.currentCompositionLocalMap
                    val panelMaterialized = composer.materialize(panelModifier)
                    val panelConstructor = nodeFactory.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(panelConstructor)
                    } else {
                        composer.useNode()
                    }
                    val panelComposer = Updater<ComposeUiNode>(composer).composer
                    Updater<ComposeUiNode>(panelComposer).set(panelPolicy, nodeFactory.SetMeasurePolicy)
                    Updater<ComposeUiNode>(panelComposer).set(panelLocals, nodeFactory.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(panelComposer).set(panelHash, nodeFactory.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(panelComposer).set(panelMaterialized,
                            nodeFactory.SetModifier)
                    widgets.VolumePanel.content(null, true, 0L, composer, 48, 5)
                    // These three endNodes close the panel box, the content column and the outer
                    // column in that order, leaving the screen box open for the dialog.
                    composer.endNode()
                    composer.endNode()
                    composer.endNode()
                    // The dialog is placed in the screen box, not in the column, so it is laid out
                    // over the column's content.
                    if (volumeController.hasDialog()) {
                        composer.startReplaceGroup(1979464551)
                        val controllerChangedAgain = composer.changedInstance(volumeController)
                        var dismissSlot = composer.rememberedValue()
                        if (controllerChangedAgain || dismissSlot == Composer.Empty) {
                            // The bound reference is a new object on each evaluation. Remembering
                            // it keeps its identity stable, and it is replaced only when the
                            // controller instance changes.
                            dismissSlot = volumeController::dismiss
                            composer.updateRememberedValue(dismissSlot)
                        }
                        dialogs.VolumeDialog.show(dismissSlot as () -> Unit, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1979591403)
                        composer.endReplaceGroup()
                    }
                    // Closes the screen box opened at the top of this branch.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Slot 7 shows the text input for the jingle field being edited. Nothing is shown
            // while no field is active.
            7 -> {
                val fieldErrors = capture3 as SnapshotStateMap<*, *>?
                val jingleEditor = capture4 as jinglecore.JingleEditor?
                val activeField = capture1 as MutableState<*>
                val fieldText = capture2 as MutableState<*>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (isTraceInProgress()) {
                    traceEventStart(1769026093, changed, -1,
                            "com.example.home.ui.screens.landatro.AddJingleScreen.<anonymous>.<anonymous>.<anonymous> (AddJingleScreen.kt:407)")
                }
                // A null active field emits only an empty replace group, so the slots keep the
                // same layout whether or not the input is visible.
                val field = activeField.value as landatro.JingleField?
                if (field != null) {
                    composer.startReplaceGroup(1807705103)
                    val label = stringResource(field.labelRes, composer, 0)
                    val text = fieldText.value as String?
                    var textChangeSlot = composer.rememberedValue()
                    if (textChangeSlot == Composer.Empty) {
                        val lambda = TextChangeLambdas(28)
                        textChangeSlot = lambda
                        lambda.capture1 = fieldText
                        composer.updateRememberedValue(textChangeSlot)
                    }
                    val onTextChange = textChangeSlot as (Any?) -> Unit
                    // The close lambda is remembered once; it captures only the active-field state
                    // holder.
                    var closeSlot = composer.rememberedValue()
                    if (closeSlot == Composer.Empty) {
                        val lambda = landatro.JingleInputLambdas(2)
                        closeSlot = lambda
                        lambda.capture1 = activeField
                        composer.updateRememberedValue(closeSlot)
                    }
                    val onClose = closeSlot as () -> Unit
                    // The save lambda is keyed by the editor's identity and captures both the
                    // active field and its text.
                    val editorChanged = composer.changedInstance(jingleEditor)
                    var saveSlot = composer.rememberedValue()
                    if (editorChanged || saveSlot == Composer.Empty) {
                        val lambda = ClickLambdas(10)
                        saveSlot = lambda
                        lambda.capture2 = jingleEditor
                        lambda.capture3 = activeField
                        lambda.capture1 = fieldText
                        composer.updateRememberedValue(saveSlot)
                    }
                    landatro.JingleInput.content(label, text, fieldErrors, onTextChange, onClose,
                            saveSlot as () -> Unit, composer, 28032)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1808141397)
                    composer.endReplaceGroup()
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }
            // Slot 8 shows the repository URL input, with a text change handler, a close action
            // and an add action.
            8 -> {
                val fieldErrors = capture4 as SnapshotStateMap<*, *>?
                val repoUrl = capture1 as MutableState<*>
                val dialogOpen = capture2 as MutableState<*>?
                val addError = capture3 as MutableState<*>?
                val composer = p2 as Composer
                val changed = p3 as Int
                if (isTraceInProgress()) {
                    traceEventStart(-1973517279, changed, -1,
                            "com.example.home.ui.screens.landatro.LandatroScreen.<anonymous>.<anonymous>.<anonymous> (LandatroScreen.kt:732)")
                }
                val label = stringResource(R.string.landatro_add_repo_field_label, composer, 0)
                val text = repoUrl.value as String?
                var textChangeSlot = composer.rememberedValue()
                if (textChangeSlot == Composer.Empty) {
                    val lambda = TextChangeLambdas(29)
                    textChangeSlot = lambda
                    lambda.capture1 = repoUrl
                    composer.updateRememberedValue(textChangeSlot)
                }
                val onTextChange = textChangeSlot as (Any?) -> Unit
                var closeSlot = composer.rememberedValue()
                if (closeSlot == Composer.Empty) {
                    val lambda = landatro.JingleInputLambdas(4)
                    closeSlot = lambda
                    lambda.capture1 = dialogOpen
                    composer.updateRememberedValue(closeSlot)
                }
                val onClose = closeSlot as () -> Unit
                // All three lambdas here are remembered without keys, because they capture only
                // state holders that live as long as this group.
                var addSlot = composer.rememberedValue()
                if (addSlot == Composer.Empty) {
                    val lambda = landatro.RepoAddLambdas(0)
                    addSlot = lambda
                    lambda.capture1 = repoUrl
                    lambda.capture2 = addError
                    lambda.capture3 = dialogOpen
                    composer.updateRememberedValue(addSlot)
                }
                landatro.JingleInput.content(label, text, fieldErrors, onTextChange, onClose, addSlot as () -> Unit,
                        composer, 224640)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }
            // Slot 9 shows the font prompt: body text, a preview, accept and decline buttons, and
            // a footer line.
            9 -> {
                val promptState = capture1 as fontprompt.FontPromptState?
                val focusRequester = capture2 as FocusRequester?
                val onAccept = capture3 as (() -> Unit)?
                val onDecline = capture4 as (() -> Unit)?
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1228226914, changed, -1,
                                "com.example.calvivio.look.fontprompt.JarnFontPrompt.<anonymous>.<anonymous> (JarnFontPrompt.kt:77)")
                    }
                    coreui.BodyText.show(stringResource(R.string.calvivio_font_prompt_body, composer, 0),
                            store.ThemeAccess.typography(composer, 0).body, store.ThemeAccess.colors(composer, 0).accent,
                            null, 0, 0, composer, 0, 56)
                    fontprompt.FontPromptParts.preview(promptState, composer, 0)
                    // The focus requester goes to the buttons, so a requestFocus on it lands on
                    // them.
                    fontprompt.FontPromptParts.buttons(focusRequester, onAccept, onDecline, composer, 6)
                    coreui.BodyText.show(stringResource(R.string.calvivio_font_prompt_footer, composer, 0),
                            theme.ThemeLocals.defaultTypography.caption, store.ThemeAccess.colors(composer, 0).muted,
                            null, 0, 0, composer, 0, 56)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Slots 10 and 11 and 13 to 28 just forward all three arguments to the private methods
            // above.
            10 -> return renderRssIntervalSheet(p1, p2, p3)
            11 -> return renderRssItemSheet(p1, p2, p3)
            // Slot 12 renders one keyboard row, forwarding the key label, key callbacks and
            // pressed-key map along with the fixed value 50.
            12 -> {
                val keyLabel = capture1 as String?
                val onKey = capture2 as ((Any?) -> Unit)?
                val pressedKeys = capture3 as SnapshotStateMap<*, *>?
                val onLongKey = capture4 as ((Any?) -> Unit)?
                val composer = p2 as Composer
                val changed = p3 as Int
                if (isTraceInProgress()) {
                    traceEventStart(-1422956294, changed, -1,
                            "com.example.home.ui.components.QwertyAlphabetKeyboard.<anonymous> (QwertyKeyboard.kt:400)")
                }
                widgets.KeyboardKeys.row(keyLabel, onKey, pressedKeys, onLongKey, 50, composer, 24576)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }
            13 -> return renderPreviewTemplateShelf(p1, p2, p3)
            14 -> return renderThemeCardOptions(p1, p2, p3)
            15 -> return renderBackShortcutChooser(p1, p2, p3)
            16 -> return onGameSelected(p1, p2, p3)
            17 -> return renderPriteNexSettings(p1, p2, p3)
            18 -> return renderCursorModifier(p1, p2, p3)
            19 -> return renderLandatroSearchDialog(p1, p2, p3)
            20 -> return renderAppCollectionsSheet(p1, p2, p3)
            21 -> return onGameTitleChosen(p1, p2, p3)
            22 -> return renderRepoResultsSheet(p1, p2, p3)
            23 -> return renderJingleRepoPage(p1, p2, p3)
            24 -> return renderRestorePreviewSheet(p1, p2, p3)
            25 -> return renderCanvasTileMenuSheet(p1, p2, p3)
            26 -> return renderBackButtonShortcutItem(p1, p2, p3)
            27 -> return renderIconPackSelectorItem(p1, p2, p3)
            28 -> return renderThemeSelectorItem(p1, p2, p3)
            else -> {
                // Any slot value not matched above lands here and renders a corner toast card: an
                // icon tinted by toast type, then the title and message. The type must be
                // non-null.
                val toastType = capture1 as coreui.ToastType
                val icon = capture2 as Painter?
                val title = capture3 as String?
                val message = capture4 as String?
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1307671646, changed, -1,
                                "com.example.core.ui.components.JarnCornerToastCard.<anonymous> (JarnCornerToastCard.kt:46)")
                    }
                    // The spacing is read three times through ThemeAccess, once each for the
                    // padding and the icon gap.
                    val rowModifier = Modifier.padding(store.ThemeAccess.spacing(composer, 6).horizontalPadding,
                            store.ThemeAccess.spacing(composer, 6).iconGap)
                    val rowPolicy = rowMeasurePolicy(Arrangement.spacedBy(store.ThemeAccess.spacing(composer, 6).iconGap),
                            Alignment.CenterVertically)
                    val rowHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(rowModifier)
                    val nodeFactory = ComposeUiNode
                    val rowConstructor = nodeFactory.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowConstructor)
                    } else {
                        composer.useNode()
                    }
                    val rowComposer = Updater<ComposeUiNode>(composer).composer
                    Updater<ComposeUiNode>(rowComposer).set(rowPolicy, nodeFactory.SetMeasurePolicy)
                    Updater<ComposeUiNode>(rowComposer).set(rowLocals, nodeFactory.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(rowComposer).set(rowHash, nodeFactory.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(rowComposer).set(rowMaterialized,
                            nodeFactory.SetModifier)
                    if (isTraceInProgress()) {
                        traceEventStart(388124734, 0, -1,
                                "com.example.core.ui.components.color (JarnCornerToastCard.kt:71)")
                    }
                    // The tint is chosen by ordinal: 0 uses the accent colour, 1 warning and 2
                    // danger. Adding or reordering ToastType values changes this mapping.
                    val ordinal = toastType.ordinal
                    val tint: Color
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                // Any ordinal beyond 2 ends in this throw, so a new toast type
                                // needs its own branch here before it can be shown.
                                composer.startReplaceGroup(-674284084)
                                composer.endReplaceGroup()
                                throw NoWhenBranchMatchedException()
                            }
                            composer.startReplaceGroup(-674278940)
                            if (isTraceInProgress()) {
                                traceEventStart(151045560, 6, -1,
                                        "com.example.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)")
                            }
                            val colors = composer.consume(theme.ThemeLocals.colors) as theme.Colors
                            if (isTraceInProgress()) {
                                traceEventEnd()
                            }
                            tint = colors.danger
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-674280636)
                            if (isTraceInProgress()) {
                                traceEventStart(151045560, 6, -1,
                                        "com.example.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)")
                            }
                            val colors = composer.consume(theme.ThemeLocals.colors) as theme.Colors
                            if (isTraceInProgress()) {
                                traceEventEnd()
                            }
                            tint = colors.warning
                            composer.endReplaceGroup()
                        }
                    } else {
                        composer.startReplaceGroup(-674282331)
                        if (isTraceInProgress()) {
                            traceEventStart(151045560, 6, -1,
                                    "com.example.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)")
                        }
                        val colors = composer.consume(theme.ThemeLocals.colors) as theme.Colors
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                        tint = colors.accent
                        composer.endReplaceGroup()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    // The icon is drawn with a tint filter built from the selected colour, so its
                    // own colours are replaced by that tint.
                    val filter = ColorFilter.tint(tint)
                    Image(icon, null, Modifier.size(coreui.CornerToast.iconSize), null, null, 0.0f, filter,
                            composer, Painter.`$stable` or 0x1b0, 56)
                    coreui.CornerToast.texts(title, message, composer, 0)
                    // Closes the toast row before the trace ends. The texts are its last children.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
