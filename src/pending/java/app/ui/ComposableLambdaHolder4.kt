/*
 * Draws one of five screen bodies (RSS settings, ESDE settings, folder contents, canvas edit
 * controls, widget picker) through a single three-argument function whose branch is chosen by
 * kind. Whoever creates an instance must first fill the untyped fields that branch reads, because
 * invoke casts each field to the type that branch expects. Each call takes p1 as padding or a
 * layout scope, p2 as the Composer and p3 as change flags. It then builds layout nodes by pairing
 * node starts with endNode calls, and remembers click and change lambdas in the composer's slots.
 * Those lambdas are rebuilt only when their keyed inputs change.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetManager
import android.content.Context

import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt

import actions.StateActionLambda
import app.editor.JarnBasics
import callbacks.StateCallbackLambda
import app.canvas.CanvasFolder
import canvas.CanvasFolderContents
import app.feed.ThemeColors
import editor.AxisChangeLambda
import editor.CanvasEditControls
import esde.EsdeSettingsSections
import events.StateEventLambda
import app.launcher4.FilterItem
import header.ScreenHeaderComposables
import lists.ListItems
import app.launcher.model.Orientation
import app.result.RssUIState
import app.launcher.JarnHelpers
import app.coroutines.WidgetViewModel

import brian.home.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RssFeed
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.systemBarsPadding

// Composable lambda bodies of several screens merged into one class; kind selects which one runs.
class ComposableLambdaHolder4(@JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Holds a zero-argument callback: onBack for kinds 0 and 1, the rename-mode entry for kind 2,
     * onTidy for kind 3 and onDismiss for every other kind. Branches cast it with as, so it must
     * be set and of that type before invoke runs.
     */
    @JvmField
    var callback: Function0<Unit>? = null

    /**
     * Kind 0 uses it as the state passed into the remembered toggle action and kind 1 as the
     * nullable results list state. Kind 2 uses it as the folder state given to both remembered
     * folder actions, kind 3 as the edit-mode Boolean state and the last branch as the loading
     * flag.
     */
    @JvmField
    var mutableState: MutableState<*>? = null

    /**
     * Holds the RSS UI state for kind 0, the scrape click callback for kind 1, the CanvasFolder
     * whose apps kind 2 lists, the edit-mode change callback for kind 3 and the AppWidgetHost for
     * the widget picker.
     */
    @JvmField
    var stateValue: Any? = null

    /**
     * Holds the settings state kind 0 passes to the feed list, the form submit callback for kind
     * 1, the header focus requester for kind 2, the menu-button change callback for kind 3 and the
     * Context for the widget picker.
     */
    @JvmField
    var secondaryState: Any? = null

    /**
     * Holds the WidgetViewModel that kind 0 passes to the refresh, error and list lambdas. It also
     * holds the form cancel callback for kind 1, the delete-mode entry for kind 2, the orientation
     * change callback for kind 3 and the String label for the widget picker.
     */
    @JvmField
    var settingsArg: Any? = null

    /**
     * Despite its name, this field carries the feed SnapshotStateList for kind 0, the CSV view
     * callback for kind 1, the reorder-mode entry for kind 2, the two-argument grid size callback
     * for kind 3 and the AppWidgetManager for the widget picker.
     */
    @JvmField
    var listState: Any? = null

    /**
     * Holds the feed map for kind 0, the export submit callback for kind 1, the reorder-mode exit
     * for kind 2, the rows state for kind 3 and the two-argument widget selection callback for the
     * picker.
     */
    @JvmField
    var stateMap: Any? = null

    /**
     * Holds the feed edit state for kind 0, the export cancel callback for kind 1, the folder id
     * String for kind 2, the menu-button visibility state for kind 3 and the widget list state for
     * the picker.
     */
    @JvmField
    var stateHolder: Any? = null

    /**
     * Despite its name, this field is never read as a flow. Kind 0 reads it as the feed dialog
     * state, kind 1 as the FilterItem, kind 2 as the root focus requester, kind 3 as the
     * orientation state and the picker as the selected-widget state.
     */
    @JvmField
    var stateFlow: Any? = null

    /**
     * Holds the feed list state for kind 0 and the plain item List that kind 1 filters. It also
     * holds the open-app callback for kind 2, the columns state for kind 3 and the pending bind
     * state for the picker.
     */
    @JvmField
    var stateList: Any? = null

    /**
     * Only kind 0 reads it as a MutableFloatState. Kind 1 reads it as a MutableIntState that keys
     * the results group, kind 2 as the reorder-to-slot callback, kind 3 as the text-button state
     * and the picker as the activity result launcher.
     */
    @JvmField
    var floatState: Any? = null

    /**
     * Runs the branch for kind and always returns Unit. Every branch follows the same order: cast
     * the fields, decide whether the body may be skipped, open the trace event, emit the nodes,
     * then close the trace. Every startReusableNode must be matched by an endNode in reverse
     * order, and every startReplaceGroup by an endReplaceGroup, or the composer's group structure
     * breaks.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Any value other than 0 to 3, including negatives, falls through to the widget picker
        // branch.
        when (kind) {
            // RssSettingsScreen.kt
            0 -> {
                // Each cast throws if the field holds another type or is null, so the creator must
                // set all eleven fields before the first call.
                val onBack = callback as Function0<Unit>
                val uiState = stateValue as State<*>
                val viewModel = settingsArg as WidgetViewModel
                val settingsState = secondaryState as State<*>
                val feedList = listState as SnapshotStateList<*>
                val feedMap = stateMap as Map<*, *>
                val toggleState = mutableState as MutableState<*>
                val feedEditState = stateHolder as MutableState<*>
                val feedDialogState = stateFlow as MutableState<*>
                val feedListState = stateList as MutableState<*>
                val feedFloatState = floatState as MutableFloatState
                // p1 is the padding supplied by the enclosing layout; it is the only parameter
                // checked for changes below.
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var flags = p3 as Int
                // When the caller has not already described padding in bits 2 and 4, the composer
                // is asked: 4 marks it as changed and 2 as unchanged. For example, flags 0 with
                // unchanged padding become 2.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(padding)) 4 else 2
                }
                // The first argument is false only when the bits under mask 0x13 equal 18, meaning
                // bits 16 and 2 are set and bit 1 is clear. For example, flags 16 with unchanged
                // padding become 18, and 18 and 0x13 give 18, so the composer may skip to the
                // group end. Bit 1 is passed on as the second argument.
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    // Tracing runs only while a trace is active; the matching traceEventEnd sits
                    // at the end of this branch.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-457900011, flags, -1,
                            "com.example.home.ui.screens.RssSettingsScreen.<anonymous> (RssSettingsScreen.kt:122)")
                    }
                    val modifierCompanion = Modifier.Companion
                    // The outer column fills the screen, then applies the scaffold padding and
                    // then the system bar insets, so both insets add up.
                    val columnModifier: Modifier = modifierCompanion.fillMaxSize(1.0f).padding(padding).systemBarsPadding()
                    val topArrangement = Arrangement.Top
                    val alignmentCompanion = Alignment.Companion
                    // The column stacks the header, the error banner and the feed area from the
                    // top, aligned to the start.
                    val columnPolicy = columnMeasurePolicy(topArrangement, alignmentCompanion.Start)
                    val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val columnLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                    val columnMaterialized: Modifier = ComposedModifierKt.materializeModifier(composer, columnModifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val columnConstructor = nodeCompanion.Constructor
                    // Aborts with an error when no node applier is attached, before any node is
                    // created.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // This opens the outer column node, which is closed by the endNode after both
                    // feed branches. A new node is created on first insertion; otherwise the
                    // existing one is reused in place.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(columnConstructor)
                    } else {
                        composer.useNode()
                    }
                    // Updater.set applies each value only when inserting or when it differs from
                    // the last stored one, so unchanged policies and modifiers cost nothing on
                    // recomposition.
                    val columnComposer = Updater.constructor_impl(composer)
                    Updater<ComposeUiNode>(columnComposer).set(columnPolicy, nodeCompanion.SetMeasurePolicy)
                    Updater<ComposeUiNode>(columnComposer).set(columnLocals, nodeCompanion.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(columnComposer).set(columnKeyHash, nodeCompanion.SetCompositeKeyHash)
                    Updater.set_impl_2(columnComposer, columnMaterialized,
                        nodeCompanion.SetModifier)
                    // The shared screen header receives onBack; the title row and its buttons
                    // follow below it in the same column.
                    ScreenHeaderComposables.ScreenHeader(false, null, onBack, composer, 0, 3)
                    val headerWidth: Modifier = modifierCompanion.fillMaxWidth(1.0f)
                    val horizontalPadding = 24f
                    // The header row gets 24 dp of horizontal and 8 dp of vertical padding. The
                    // same 24 is reused later as the progress indicator size and the list's side
                    // padding.
                    val headerModifier: Modifier = headerWidth.padding(Dp.constructor_impl(horizontalPadding),
                        Dp.constructor_impl(8f))
                    val centerVertically = alignmentCompanion.CenterVertically
                    // SpaceBetween pushes the title group to the start and the action buttons to
                    // the end of the full-width row.
                    val headerPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, centerVertically)
                    val headerKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val headerLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                    val headerMaterialized: Modifier = ComposedModifierKt.materializeModifier(composer, headerModifier)
                    val headerConstructor = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(headerConstructor)
                    } else {
                        composer.useNode()
                    }
                    val headerComposer = Updater.constructor_impl(composer)
                    Updater<ComposeUiNode>(headerComposer).set(headerPolicy, nodeCompanion.SetMeasurePolicy)
                    Updater<ComposeUiNode>(headerComposer).set(headerLocals, nodeCompanion.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(headerComposer).set(headerKeyHash, nodeCompanion.SetCompositeKeyHash)
                    Updater.set_impl_2(headerComposer, headerMaterialized,
                        nodeCompanion.SetModifier)
                    // The title row places the icon and title 10 dp apart and is closed by the
                    // endNode just after the title Text.
                    val titlePolicy = rowMeasurePolicy(Arrangement.spacedBy(Dp(10f)), alignmentCompanion.CenterVertically)
                    val titleKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val titleLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                    val titleMaterialized: Modifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion)
                    val titleConstructor = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(titleConstructor)
                    } else {
                        composer.useNode()
                    }
                    val titleComposer = Updater.constructor_impl(composer)
                    Updater<ComposeUiNode>(titleComposer).set(titlePolicy, nodeCompanion.SetMeasurePolicy)
                    Updater<ComposeUiNode>(titleComposer).set(titleLocals, nodeCompanion.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(titleComposer).set(titleKeyHash, nodeCompanion.SetCompositeKeyHash)
                    Updater.set_impl_2(titleComposer, titleMaterialized,
                        nodeCompanion.SetModifier)
                    val titleIcon: ImageVector = Icons.Filled.RssFeed
                    val colorCompanion = Color.Companion
                    val iconColor = colorCompanion.getWhite_0d7_KjU()
                    // The RSS icon is 28 dp and tinted white, and null is passed as its content
                    // description.
                    Icon(titleIcon, null, modifier = modifierCompanion.size(Dp.constructor_impl(28f)), tint = iconColor)
                    val title = StringResources_androidKt.stringResource(R.string.rss_settings_title, composer, 0)
                    val titleColor = colorCompanion.getWhite_0d7_KjU()
                    val titleSize = TextUnitKt.getSp(26)
                    val fontWeightCompanion = FontWeight.Companion
                    Text(title, color = titleColor, fontSize = titleSize, fontWeight = fontWeightCompanion.Bold)
                    // This closes the title row only; the header row stays open so the actions row
                    // becomes its second child.
                    composer.endNode()
                    // The actions row holds the refresh slot and the toggle and close buttons 4 dp
                    // apart. It is closed by the first of the two endNode calls after the close
                    // button.
                    val actionsPolicy = rowMeasurePolicy(Arrangement.spacedBy(Dp.constructor_impl(4f)), alignmentCompanion.Top)
                    val actionsKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val actionsLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                    val actionsMaterialized: Modifier =
                        ComposedModifierKt.materializeModifier(composer, modifierCompanion)
                    val actionsConstructor = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(actionsConstructor)
                    } else {
                        composer.useNode()
                    }
                    val actionsComposer = Updater.constructor_impl(composer)
                    Updater<ComposeUiNode>(actionsComposer).set(actionsPolicy, nodeCompanion.SetMeasurePolicy)
                    Updater<ComposeUiNode>(actionsComposer).set(actionsLocals, nodeCompanion.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(actionsComposer).set(actionsKeyHash, nodeCompanion.SetCompositeKeyHash)
                    Updater.set_impl_2(actionsComposer, actionsMaterialized,
                        nodeCompanion.SetModifier)
                    // While a refresh is running, a spinner replaces the refresh button. Each case
                    // sits in its own replace group, so the remembered refresh action does not
                    // shift the slots of the other case.
                    if ((uiState.value as RssUIState).isRefreshing) {
                        composer.startReplaceGroup(1059471377)
                        // The spinner is 24 dp with a 2 dp stroke and uses the theme accent color.
                        CircularProgressIndicator(modifier = modifierCompanion.size(Dp.constructor_impl(horizontalPadding)), color = ThemeColors.accent(composer), strokeWidth = Dp.constructor_impl(2f))
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1059745696)
                        // The refresh action is rebuilt whenever a different viewModel instance
                        // arrives; otherwise the action stored in the slot is reused.
                        val viewModelChanged = composer.changedInstance(viewModel)
                        var refreshAction = composer.rememberedValue()
                        if (viewModelChanged || refreshAction === Composer.Empty) {
                            val action = ViewModelActionLambda(4)
                            refreshAction = action
                            action.viewModel = viewModel
                            composer.updateRememberedValue(refreshAction)
                        }
                        // The refresh button's click is the remembered action, and its content
                        // comes from RssSettingsIconButtons.
                        IconButton(onClick = refreshAction as Function0<Unit>, content = RssSettingsIconButtons.refreshButtonContent)
                        composer.endReplaceGroup()
                    }
                    // This value is remembered without keys, so the action built on first
                    // composition, holding the toggleState of that time, is reused on every later
                    // pass.
                    var toggleAction = composer.rememberedValue()
                    val composerCompanion = Composer.Companion
                    if (toggleAction === composerCompanion.Empty) {
                        val action = StateToggleLambda(5)
                        toggleAction = action
                        action.state = toggleState
                        composer.updateRememberedValue(toggleAction)
                    }
                    IconButton(onClick = toggleAction as Function0<Unit>, content = RssSettingsIconButtons.toggleButtonContent)
                    // Close calls onBack directly, the same callback the screen header receives.
                    IconButton(onClick = onBack, content = RssSettingsIconButtons.closeButtonContent)
                    // The first endNode closes the actions row and the second closes the header
                    // row, returning to the outer column.
                    composer.endNode()
                    composer.endNode()
                    // The banner is visible exactly when the UI state carries a non-null error; it
                    // slides and fades in vertically and leaves the same way.
                    val hasError = (uiState.value as RssUIState).error != null
                    val errorEnter: EnterTransition = slideInVertically().plus(fadeIn())
                    val errorExit: ExitTransition = slideOutVertically().plus(fadeOut())
                    val errorContent = RssErrorLambda(3)
                    errorContent.uiState = uiState
                    errorContent.viewModel = viewModel
                    // A new RssErrorLambda holding the current uiState and viewModel is built on
                    // every pass and handed to rememberComposableLambda under a fixed key, so the
                    // banner always reads the latest pair.
                    ColumnScopeInstance.AnimatedVisibility(visible = hasError, enter = errorEnter, exit = errorExit, content = ComposableLambdaKt.rememberComposableLambda(-1857009693, true, errorContent, composer, 54))
                    // An empty feed list shows a centered placeholder; otherwise the lazy feed
                    // list is shown. The two cases use separate replace groups.
                    if ((uiState.value as RssUIState).feeds.isEmpty()) {
                        composer.startReplaceGroup(-1533768684)
                        // The placeholder box fills the remaining area with 48 dp padding on every
                        // side and centers its content.
                        val emptyModifier: Modifier = modifierCompanion.fillMaxSize(1.0f).padding(
                            Dp.constructor_impl(48f))
                        val emptyPolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(alignmentCompanion.Center, false)
                        val emptyKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                        val emptyLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                        val emptyMaterialized: Modifier = ComposedModifierKt.materializeModifier(composer, emptyModifier)
                        val emptyConstructor = nodeCompanion.Constructor
                        if (composer.applier == null) {
                            ComposablesKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(emptyConstructor)
                        } else {
                            composer.useNode()
                        }
                        val emptyComposer = Updater.constructor_impl(composer)
                        Updater<ComposeUiNode>(emptyComposer).set(emptyPolicy, nodeCompanion.SetMeasurePolicy)
                        Updater<ComposeUiNode>(emptyComposer).set(emptyLocals, nodeCompanion.SetResolvedCompositionLocals)
                        Updater<ComposeUiNode>(emptyComposer).set(emptyKeyHash, nodeCompanion.SetCompositeKeyHash)
                        Updater.set_impl_2(emptyComposer, emptyMaterialized,
                            nodeCompanion.SetModifier)
                        // Inside the box, a column centers the icon and two texts horizontally
                        // with 12 dp between them.
                        val emptyColumnPolicy = columnMeasurePolicy(Arrangement.spacedBy(Dp(12f)), alignmentCompanion.CenterHorizontally)
                        val emptyColumnKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                        val emptyColumnLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                        val emptyColumnMaterialized: Modifier =
                            ComposedModifierKt.materializeModifier(composer, modifierCompanion)
                        val emptyColumnConstructor = nodeCompanion.Constructor
                        if (composer.applier == null) {
                            ComposablesKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(emptyColumnConstructor)
                        } else {
                            composer.useNode()
                        }
                        val emptyColumnComposer = Updater.constructor_impl(composer)
                        Updater<ComposeUiNode>(emptyColumnComposer).set(emptyColumnPolicy, nodeCompanion.SetMeasurePolicy)
                        Updater<ComposeUiNode>(emptyColumnComposer).set(emptyColumnLocals, nodeCompanion.SetResolvedCompositionLocals)
                        Updater<ComposeUiNode>(emptyColumnComposer).set(emptyColumnKeyHash, nodeCompanion.SetCompositeKeyHash)
                        Updater.set_impl_2(emptyColumnComposer, emptyColumnMaterialized,
                            nodeCompanion.SetModifier)
                        val emptyIcon: ImageVector = Icons.Filled.RssFeed
                        // The large 64 dp icon is white at 0.2 alpha, dimmer than the texts below
                        // it.
                        val emptyIconColor = Color.`copy_wmQWz5c$default`(colorCompanion.getWhite_0d7_KjU(), 0.2f,
                            0.0f, 0.0f, 0.0f, 14, null)
                        Icon(emptyIcon, null, modifier = modifierCompanion.size(Dp.constructor_impl(64f)), tint = emptyIconColor)
                        // The empty title uses white at 0.4 alpha, 16 sp and medium weight. The
                        // hint under it is 13 sp at 0.25 alpha, so the text fades toward the hint.
                        Text(StringResources_androidKt.stringResource(R.string.rss_settings_empty_title,
                            composer, 0), color = Color.`copy_wmQWz5c$default`(colorCompanion.getWhite_0d7_KjU(), 0.4f, 0.0f, 0.0f, 0.0f,
                                14, null), fontSize = TextUnitKt.getSp(16), fontWeight = fontWeightCompanion.Medium)
                        Text(StringResources_androidKt.stringResource(R.string.rss_settings_empty_hint,
                            composer, 0), color = Color.`copy_wmQWz5c$default`(colorCompanion.getWhite_0d7_KjU(), 0.25f, 0.0f, 0.0f, 0.0f,
                                14, null), fontSize = TextUnitKt.getSp(13))
                        // These two calls close the inner column and then the placeholder box.
                        composer.endNode()
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1532105751)
                        // The list fills the remaining area, keeps the 24 dp side padding of the
                        // header, and uses 12 dp for both its vertical content padding and the gap
                        // between items.
                        val listModifier: Modifier = modifierCompanion.fillMaxSize(1.0f).padding(
                            horizontal = Dp.constructor_impl(horizontalPadding))
                        val itemSpacing = 12f
                        val contentPadding = PaddingValues(vertical = Dp.constructor_impl(itemSpacing))
                        val verticalArrangement = Arrangement.spacedBy(Dp.constructor_impl(itemSpacing))
                        // Only these five inputs rebuild the list content. The four state holders
                        // also copied into it are kept from whichever pass last rebuilt it, so
                        // replacing one of them alone does not reach the list.
                        val listChanged = composer.changed(uiState) or composer.changedInstance(viewModel) or
                            composer.changed(settingsState) or composer.changed(feedList) or
                            composer.changedInstance(feedMap)
                        var listContent = composer.rememberedValue()
                        if (listChanged || listContent === composerCompanion.Empty) {
                            // The new content object receives all nine inputs before it is stored
                            // in the slot, so the list never sees a partly filled instance.
                            val content = RssFeedListLambda(1)
                            listContent = content
                            content.feedEditState = feedEditState
                            content.viewModel = viewModel
                            content.uiState = uiState
                            content.settingsState = settingsState
                            content.feedDialogState = feedDialogState
                            content.feedList = feedList
                            content.feedMap = feedMap
                            content.feedListState = feedListState
                            content.feedFloatState = feedFloatState
                            composer.updateRememberedValue(listContent)
                        }
                        LazyItemScope.a(listModifier, null, contentPadding, verticalArrangement, null, null, false, null,
                            listContent as Function1<Any?, Unit>, composer, 24966, 490)
                        composer.endReplaceGroup()
                    }
                    // This closes the outer column opened at the top of the branch, after the
                    // header, banner and feed area have been added as its children.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // When the body is skipped, the composer jumps past this group and keeps the
                    // nodes from the previous pass unchanged.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // ESDESettingsScreen.kt
            1 -> {
                // Seven of the eleven fields hold plain callbacks here; the last four feed the
                // remembered filter action and the results overlay.
                val onBack = callback as Function0<Unit>
                val onScrapeClick = stateValue as Function0<Unit>
                val onFormSubmitClick = secondaryState as Function0<Unit>
                val onFormCancelClick = settingsArg as Function0<Unit>
                val onViewCsvClick = listState as Function0<Unit>
                val onExportFormSubmitClick = stateMap as Function0<Unit>
                val onExportFormCancelClick = stateHolder as Function0<Unit>
                val filterItem = stateFlow as FilterItem
                val items = stateList as List<*>
                val resultsState = mutableState as State<*>
                val resultsKey: IntState = floatState as MutableIntState
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var flags = p3 as Int
                // Works as in the RSS branch: if the caller gave no padding bits, 4 marks changed
                // padding and 2 marks unchanged.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(padding)) 4 else 2
                }
                // The body may be skipped only when the masked flags equal 18, that is, padding
                // unchanged, bit 16 set and bit 1 clear.
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1225739334, flags, -1,
                            "com.example.home.esde.ui.ESDESettingsScreen.<anonymous> (ESDESettingsScreen.kt:78)")
                    }
                    val modifierCompanion = Modifier.Companion
                    // The screen is wrapped in a box filling the screen with scaffold and system
                    // bar padding, so the results list added last can draw over the settings
                    // column.
                    val boxModifier: Modifier = modifierCompanion.fillMaxSize(1.0f).padding(padding).systemBarsPadding()
                    val alignmentCompanion = Alignment.Companion
                    // TopStart alignment places both children at the top-left corner of the box,
                    // one on top of the other.
                    val boxPolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(alignmentCompanion.TopStart, false)
                    val boxKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val boxLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                    val boxMaterialized: Modifier = ComposedModifierKt.materializeModifier(composer, boxModifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val boxConstructor = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(boxConstructor)
                    } else {
                        composer.useNode()
                    }
                    val boxComposer = Updater.constructor_impl(composer)
                    Updater<ComposeUiNode>(boxComposer).set(boxPolicy, nodeCompanion.SetMeasurePolicy)
                    Updater<ComposeUiNode>(boxComposer).set(boxLocals, nodeCompanion.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(boxComposer).set(boxKeyHash, nodeCompanion.SetCompositeKeyHash)
                    Updater.set_impl_2(boxComposer, boxMaterialized,
                        nodeCompanion.SetModifier)
                    val topArrangement = Arrangement.Top
                    // The settings column inside the box is left unmodified and stacks the header,
                    // title row and scrolling sections.
                    val columnPolicy = columnMeasurePolicy(topArrangement, alignmentCompanion.Start)
                    val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val columnLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                    val columnMaterialized: Modifier =
                        ComposedModifierKt.materializeModifier(composer, modifierCompanion)
                    val columnConstructor = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(columnConstructor)
                    } else {
                        composer.useNode()
                    }
                    val columnComposer = Updater.constructor_impl(composer)
                    Updater<ComposeUiNode>(columnComposer).set(columnPolicy, nodeCompanion.SetMeasurePolicy)
                    Updater<ComposeUiNode>(columnComposer).set(columnLocals, nodeCompanion.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(columnComposer).set(columnKeyHash, nodeCompanion.SetCompositeKeyHash)
                    Updater.set_impl_2(columnComposer, columnMaterialized,
                        nodeCompanion.SetModifier)
                    // The shared header receives onBack, as in the RSS branch.
                    ScreenHeaderComposables.ScreenHeader(false, null, onBack, composer, 0, 3)
                    val headerWidth: Modifier = modifierCompanion.fillMaxWidth(1.0f)
                    // The value 32 dp serves as the title row's side padding, the sections' side
                    // padding and their bottom padding. The title row also gets 16 dp of vertical
                    // padding.
                    val horizontalPadding = 32f
                    val headerModifier: Modifier = headerWidth.padding(Dp.constructor_impl(horizontalPadding),
                        Dp.constructor_impl(16f))
                    val centerVertically = alignmentCompanion.CenterVertically
                    val headerPolicy = rowMeasurePolicy(Arrangement.Start, centerVertically)
                    val headerKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val headerLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                    val headerMaterialized: Modifier = ComposedModifierKt.materializeModifier(composer, headerModifier)
                    val headerConstructor = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(headerConstructor)
                    } else {
                        composer.useNode()
                    }
                    val headerComposer = Updater.constructor_impl(composer)
                    Updater<ComposeUiNode>(headerComposer).set(headerPolicy, nodeCompanion.SetMeasurePolicy)
                    Updater<ComposeUiNode>(headerComposer).set(headerLocals, nodeCompanion.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(headerComposer).set(headerKeyHash, nodeCompanion.SetCompositeKeyHash)
                    Updater.set_impl_2(headerComposer, headerMaterialized,
                        nodeCompanion.SetModifier)
                    val title = StringResources_androidKt.stringResource(R.string.esde_settings_title, composer, 0)
                    val titleColor = Color.Companion.getWhite_0d7_KjU()
                    val titleSize = TextUnitKt.getSp(24)
                    val bold = FontWeight.Companion.Bold
                    // This checks the weight passed to LayoutWeightElement below; 1.0f passes,
                    // while a zero or negative weight would throw.
                    if (!(1.0f > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // A weight of 1 with fill set lets the title take all width left in its row.
                    Text(title, modifier = modifierCompanion.then(LayoutWeightElement(1.0f, true)), color = titleColor, fontSize = titleSize, fontWeight = bold)
                    composer.endNode()
                    // Modifier order matters here. Side padding is applied outside the scroll,
                    // while the bottom padding comes after verticalScroll, so the 32 dp bottom gap
                    // scrolls with the content instead of staying fixed.
                    val sectionsModifier: Modifier = modifierCompanion.fillMaxSize(1.0f).padding(
                        horizontal = Dp.constructor_impl(horizontalPadding)).verticalScroll(rememberScrollState()).padding(
                        bottom = Dp.constructor_impl(horizontalPadding))
                    val sectionsPolicy = columnMeasurePolicy(topArrangement, alignmentCompanion.Start)
                    val sectionsKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val sectionsLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                    val sectionsMaterialized: Modifier =
                        ComposedModifierKt.materializeModifier(composer, sectionsModifier)
                    val sectionsConstructor = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(sectionsConstructor)
                    } else {
                        composer.useNode()
                    }
                    val sectionsComposer = Updater.constructor_impl(composer)
                    Updater<ComposeUiNode>(sectionsComposer).set(sectionsPolicy, nodeCompanion.SetMeasurePolicy)
                    Updater<ComposeUiNode>(sectionsComposer).set(sectionsLocals, nodeCompanion.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(sectionsComposer).set(sectionsKeyHash, nodeCompanion.SetCompositeKeyHash)
                    Updater.set_impl_2(sectionsComposer, sectionsMaterialized,
                        nodeCompanion.SetModifier)
                    // The filter action is rebuilt when the FilterItem or the item list instance
                    // changes. The results state and key it writes to are taken from the pass that
                    // built it.
                    val filterChanged = composer.changedInstance(filterItem) or composer.changedInstance(items)
                    var filterAction = composer.rememberedValue()
                    if (filterChanged || filterAction === Composer.Empty) {
                        val action = EsdeFilterLambda(20)
                        filterAction = action
                        action.filterItem = filterItem
                        action.items = items
                        action.resultsState = resultsState
                        action.resultsKey = resultsKey
                        composer.updateRememberedValue(filterAction)
                    }
                    // All six form and scrape callbacks pass straight through, and the remembered
                    // filter action is added as the last callback.
                    EsdeSettingsSections.ESDESettingsContent(onScrapeClick, onFormSubmitClick, onFormCancelClick,
                        onViewCsvClick, onExportFormSubmitClick, onExportFormCancelClick,
                        filterAction as Function0<Unit>, composer, 0)
                    // The first endNode closes the scrolling sections column and the second closes
                    // the settings column, leaving the box open for the results overlay.
                    composer.endNode()
                    composer.endNode()
                    // A null results value means there is nothing to overlay; the empty replace
                    // group still keeps the group structure the same on both paths.
                    val results = resultsState.value as List<*>?
                    if (results == null) {
                        composer.startReplaceGroup(1394302303)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1394302304)
                        // The movable group is keyed by resultsKey. When the key changes, for
                        // example from 3 to 4, the composer treats ListItems as new content and
                        // drops the state it remembered under the old key.
                        composer.startMovableGroup(1422433986, resultsKey.intValue)
                        ListItems.Content(modifierCompanion.fillMaxSize(1.0f), results, null, composer, 6, 4)
                        composer.endMovableGroup()
                        composer.endReplaceGroup()
                    }
                    // This closes the outer box, which holds the settings column and, when results
                    // exist, the list drawn on top of it.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // CanvasFolderContents.kt
            2 -> {
                // Only the folder's apps list is read from stateValue; its size drives the count
                // label, and the empty check chooses between the placeholder and the grid.
                val apps = (stateValue as CanvasFolder).apps
                val headerFocusRequester = secondaryState as FocusRequester
                val enterFolderRenameMode = callback as Function0<Unit>
                val enterFolderDeleteMode = settingsArg as Function0<Unit>
                val enterReorderMode = listState as Function0<Unit>
                val exitReorderMode = stateMap as Function0<Unit>
                val folderId = stateHolder as String
                val rootFocusRequester = stateFlow as FocusRequester
                val onOpenFolderApp = stateList as Function1<Any?, Unit>
                val onReorderToSlot = floatState as Function1<Any?, Unit>
                val folderState = mutableState as MutableState<*>
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val flags = p3 as Int
                // This branch has no tracked parameter, so only bits 16 and 1 are checked. For
                // example, flags 16 give 16 and 0x11, which is 16, so the composer may skip; flags
                // 17 always run the body.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1852643874, flags, -1,
                            "com.example.calvivio.canvas.CanvasFolderContentsSheet.<anonymous> (CanvasFolderContents.kt:74)")
                    }
                    // The same count is used twice: once as the quantity that selects the plural
                    // form and once as the format argument printed in the text. It is drawn as a
                    // label in the secondary text color.
                    JarnBasics.text(StringResources_androidKt.pluralStringResource(R.plurals.calvivio_folder_app_count,
                        apps.size, arrayOf<Any>(apps.size), composer, 0),
                        JarnHelpers.getType(composer, 0).label, JarnHelpers.getColors(composer, 0).textSecondary,
                        null, 0, 0, composer, 0, 56)
                    // The commit action is remembered without keys, so it keeps the folderState
                    // seen on first composition.
                    var commitAction = composer.rememberedValue()
                    val composerCompanion = Composer.Companion
                    if (commitAction === composerCompanion.Empty) {
                        val action = StateActionLambda(24)
                        commitAction = action
                        action.state = folderState
                        composer.updateRememberedValue(commitAction)
                    }
                    // The action row receives the header focus requester and the four mode
                    // callbacks unchanged, plus the remembered commit action.
                    CanvasFolderContents.FolderActionRow(headerFocusRequester, commitAction as Function0<Unit>,
                        enterFolderRenameMode, enterFolderDeleteMode, enterReorderMode, exitReorderMode, composer, 54)
                    // An empty folder shows a single body-style message; otherwise the app grid is
                    // shown. Each case uses its own replace group so the grid's remembered
                    // long-click action keeps a stable slot.
                    if (apps.isEmpty()) {
                        composer.startReplaceGroup(-1783363222)
                        JarnBasics.text(StringResources_androidKt.stringResource(R.string.calvivio_canvas_folder_empty,
                            composer, 0), JarnHelpers.getType(composer, 0).body,
                            JarnHelpers.getColors(composer, 0).textSecondary, null, 0, 0, composer, 0, 56)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1783138379)
                        // This value is remembered without keys and holds folderState, like the
                        // commit action, but it is a different lambda type used for long clicks in
                        // the grid.
                        var longClickAction = composer.rememberedValue()
                        if (longClickAction === composerCompanion.Empty) {
                            val action = StateCallbackLambda(11)
                            longClickAction = action
                            action.state = folderState
                            composer.updateRememberedValue(longClickAction)
                        }
                        // The grid receives the apps, folder id, root focus requester, remembered
                        // long-click action and the open and reorder callbacks.
                        CanvasFolderContents.FolderAppGrid(apps, folderId, rootFocusRequester,
                            longClickAction as Function1<Any?, Unit>, onOpenFolderApp, onReorderToSlot, composer, 3456)
                        composer.endReplaceGroup()
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // CanvasEditDialog.kt
            3 -> {
                val editModeState = mutableState as MutableState<*>
                val onEditModeChange = stateValue as Function1<Any?, Unit>
                val menuButtonState = stateHolder as MutableState<*>
                val onMenuButtonChange = secondaryState as Function1<Any?, Unit>
                val orientationState = stateFlow as MutableState<*>
                val onOrientationChange = settingsArg as Function1<Any?, Unit>
                val columnsState = stateList as MutableState<*>
                val onGridSizeChange = listState as Function2<Any?, Any?, Unit>
                val rowsState = stateMap as MutableState<*>
                val onTidy = callback as Function0<Unit>
                val textButtonState = floatState as MutableState<*>
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val flags = p3 as Int
                // Unlike the other branches, this one has no shouldExecute check and no
                // skipToGroupEnd path, so it emits every control on each invocation.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-749041013, flags, -1,
                        "com.example.home.canvas.ui.EditCanvasContent.<anonymous> (CanvasEditDialog.kt:91)")
                }
                val startArrangement: Arrangement.Horizontal = Arrangement.Start
                // The column stacks the controls with a 20 dp gap, aligned to the start, with no
                // modifier of its own.
                val spacing = Arrangement.spacedBy(Dp.constructor_impl(20f))
                val modifierCompanion = Modifier.Companion
                val columnPolicy = columnMeasurePolicy(spacing, Alignment.Companion.Start)
                val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val columnLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val columnMaterialized: Modifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion)
                val nodeCompanion = ComposeUiNode.Companion
                val columnConstructor = nodeCompanion.Constructor
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(columnConstructor)
                } else {
                    composer.useNode()
                }
                val columnComposer = Updater.constructor_impl(composer)
                Updater<ComposeUiNode>(columnComposer).set(columnPolicy, nodeCompanion.SetMeasurePolicy)
                Updater<ComposeUiNode>(columnComposer).set(columnLocals, nodeCompanion.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(columnComposer).set(columnKeyHash, nodeCompanion.SetCompositeKeyHash)
                Updater.set_impl_2(columnComposer, columnMaterialized,
                    nodeCompanion.SetModifier)
                // The text-button action is remembered without keys and keeps the textButtonState
                // of first composition.
                var textButtonAction = composer.rememberedValue()
                val composerCompanion = Composer.Companion
                if (textButtonAction === composerCompanion.Empty) {
                    val action = StateEventLambda(21)
                    textButtonAction = action
                    action.state = textButtonState
                    composer.updateRememberedValue(textButtonAction)
                }
                CanvasEditControls.TextButton(textButtonAction as Function0<Unit>, composer, 6)
                // The cast requires the edit-mode state to hold a Boolean; any other value throws
                // before the toggle is drawn.
                val editModeEnabled = editModeState.value as Boolean
                // Each toggle action is rebuilt when either its state object or its change
                // callback changes, so the remembered lambda never pairs an old callback with a
                // new state.
                val editModeChanged = composer.changed(editModeState) or composer.changed(onEditModeChange)
                var editModeAction = composer.rememberedValue()
                if (editModeChanged || editModeAction === composerCompanion.Empty) {
                    val action = ToggleChangeLambda(11)
                    editModeAction = action
                    action.onChange = onEditModeChange
                    action.state = editModeState
                    composer.updateRememberedValue(editModeAction)
                }
                CanvasEditControls.EditModeToggle(editModeEnabled, editModeAction as Function1<Any?, Unit>, composer, 0)
                // The menu-button visibility toggle follows the same pattern as the edit-mode
                // toggle: a Boolean value plus a keyed remembered change action.
                val menuButtonEnabled = menuButtonState.value as Boolean
                val menuButtonChanged = composer.changed(menuButtonState) or composer.changed(onMenuButtonChange)
                var menuButtonAction = composer.rememberedValue()
                if (menuButtonChanged || menuButtonAction === composerCompanion.Empty) {
                    val action = ToggleChangeLambda(12)
                    menuButtonAction = action
                    action.onChange = onMenuButtonChange
                    action.state = menuButtonState
                    composer.updateRememberedValue(menuButtonAction)
                }
                CanvasEditControls.MenuButtonVisibilityToggle(menuButtonEnabled,
                    menuButtonAction as Function1<Any?, Unit>, composer, 0)
                // The orientation state must hold an Orientation. Its action is keyed on that
                // state and on the orientation callback.
                val orientation = orientationState.value as Orientation
                val orientationChanged = composer.changed(orientationState) or composer.changed(onOrientationChange)
                var orientationAction = composer.rememberedValue()
                if (orientationChanged || orientationAction === composerCompanion.Empty) {
                    val action = ToggleChangeLambda(13)
                    orientationAction = action
                    action.onChange = onOrientationChange
                    action.state = orientationState
                    composer.updateRememberedValue(orientationAction)
                }
                CanvasEditControls.OrientationToggle(orientation, orientationAction as Function1<Any?, Unit>,
                    composer, 0)
                val columnsLabel = StringResources_androidKt.stringResource(R.string.canvas_columns_label, composer, 0)
                // The columns value is read as any Number and truncated to Int, so a stored Float
                // such as 4.7 is shown as 4.
                val columns = (columnsState.value as Number).toInt()
                // The rows state is part of the key because the columns action also holds
                // rowsState as the other axis; replacing either state object rebuilds it.
                val columnsChanged = composer.changed(columnsState) or composer.changed(onGridSizeChange) or
                    composer.changed(rowsState)
                var columnsAction = composer.rememberedValue()
                if (columnsChanged || columnsAction === composerCompanion.Empty) {
                    // The columns stepper's action gets the shared grid size callback, with
                    // columns as the changed axis and rows as the other axis.
                    val action = AxisChangeLambda(0)
                    columnsAction = action
                    action.onGridSizeChange = onGridSizeChange
                    action.changedAxis = columnsState
                    action.otherAxis = rowsState
                    composer.updateRememberedValue(columnsAction)
                }
                CanvasEditControls.AxisStepper(columnsLabel, columns, columnsAction as Function1<Any?, Unit>,
                    composer, 0)
                val rowsLabel = StringResources_androidKt.stringResource(R.string.canvas_rows_label, composer, 0)
                val rows = (rowsState.value as Number).toInt()
                val rowsChanged = composer.changed(rowsState) or composer.changed(onGridSizeChange) or
                    composer.changed(columnsState)
                var rowsAction = composer.rememberedValue()
                if (rowsChanged || rowsAction === composerCompanion.Empty) {
                    // This mirrors the columns action with the two axes swapped: rows are the
                    // changed axis and columns the other. The same three inputs are used as keys.
                    val action = AxisChangeLambda(1)
                    rowsAction = action
                    action.onGridSizeChange = onGridSizeChange
                    action.changedAxis = rowsState
                    action.otherAxis = columnsState
                    composer.updateRememberedValue(rowsAction)
                }
                CanvasEditControls.AxisStepper(rowsLabel, rows, rowsAction as Function1<Any?, Unit>, composer, 0)
                // The tidy control receives onTidy directly, without a remembered wrapper.
                CanvasEditControls.TidyControl(onTidy, composer, 0)
                // This closes the controls column opened at the top of the branch.
                composer.endNode()
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
                return Unit
            }

            // CanvasWidgetPickerDialog.kt
            else -> {
                // The picker needs the widget host, Context, label, manager, launcher and
                // callbacks for the list content, plus four states for loading, the widget list,
                // the selection and pending binding.
                val widgetHost = stateValue as AppWidgetHost
                val context = secondaryState as Context
                val label = settingsArg as String
                val widgetManager = listState as AppWidgetManager
                val onWidgetSelected = stateMap as Function2<Any?, Any?, Unit>
                val onDismiss = callback as Function0<Unit>
                val launcher = floatState as ManagedActivityResultLauncher<*, *>
                val loadingState = mutableState as State<*>
                val widgetsState = stateHolder as MutableState<*>
                val selectedWidgetState = stateFlow as MutableState<*>
                val pendingBindState = stateList as MutableState<*>
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val flags = p3 as Int
                // As in the folder branch, only bits 16 and 1 decide whether the composer may skip
                // the body.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1998477911, flags, -1,
                            "com.example.home.canvas.ui.CanvasWidgetPickerDialog.<anonymous> (CanvasWidgetPickerDialog.kt:111)")
                    }
                    val modifierCompanion = Modifier.Companion
                    val widthModifier: Modifier = modifierCompanion.fillMaxWidth(1.0f)
                    val edgePadding = 24f
                    // The column fills the width with 24 dp side padding and an extra 24 dp at the
                    // bottom, but no top padding, since the title starts the sheet.
                    val columnModifier: Modifier = widthModifier.padding(horizontal = Dp.constructor_impl(edgePadding)).padding(bottom = Dp.constructor_impl(edgePadding))
                    val topArrangement = Arrangement.Top
                    val alignmentCompanion = Alignment.Companion
                    val columnPolicy = columnMeasurePolicy(topArrangement, alignmentCompanion.Start)
                    val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val columnLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                    val columnMaterialized: Modifier = ComposedModifierKt.materializeModifier(composer, columnModifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val columnConstructor = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(columnConstructor)
                    } else {
                        composer.useNode()
                    }
                    val columnComposer = Updater.constructor_impl(composer)
                    Updater<ComposeUiNode>(columnComposer).set(columnPolicy, nodeCompanion.SetMeasurePolicy)
                    Updater<ComposeUiNode>(columnComposer).set(columnLocals, nodeCompanion.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(columnComposer).set(columnKeyHash, nodeCompanion.SetCompositeKeyHash)
                    Updater.set_impl_2(columnComposer, columnMaterialized,
                        nodeCompanion.SetModifier)
                    // The title is white, 22 sp and bold, and a 16 dp spacer separates it from the
                    // content below.
                    val title = StringResources_androidKt.stringResource(R.string.canvas_widget_picker_title,
                        composer, 0)
                    val colorCompanion = Color.Companion
                    Text(title, color = colorCompanion.getWhite_0d7_KjU(), fontSize = TextUnitKt.getSp(22), fontWeight = FontWeight.Companion.Bold)
                    Spacer(modifierCompanion.height(Dp.constructor_impl(16f)))
                    // Loading takes priority: the widget list is checked only once loading is
                    // false. Each of the three cases has its own replace group.
                    if (loadingState.value as Boolean) {
                        composer.startReplaceGroup(-1295991171)
                        // The loading and empty messages both sit in a 200 dp tall full-width box
                        // that centers them, so the sheet keeps a similar height in both cases.
                        val boxModifier: Modifier = modifierCompanion.fillMaxWidth(1.0f).height(
                            Dp.constructor_impl(200f))
                        val boxPolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(alignmentCompanion.Center, false)
                        val boxKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                        val boxLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                        val boxMaterialized: Modifier = ComposedModifierKt.materializeModifier(composer, boxModifier)
                        val boxConstructor = nodeCompanion.Constructor
                        if (composer.applier == null) {
                            ComposablesKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(boxConstructor)
                        } else {
                            composer.useNode()
                        }
                        val boxComposer = Updater.constructor_impl(composer)
                        Updater<ComposeUiNode>(boxComposer).set(boxPolicy, nodeCompanion.SetMeasurePolicy)
                        Updater<ComposeUiNode>(boxComposer).set(boxLocals, nodeCompanion.SetResolvedCompositionLocals)
                        Updater<ComposeUiNode>(boxComposer).set(boxKeyHash, nodeCompanion.SetCompositeKeyHash)
                        Updater.set_impl_2(boxComposer, boxMaterialized,
                            nodeCompanion.SetModifier)
                        // The loading message is 14 sp white at 0.7 alpha.
                        Text(StringResources_androidKt.stringResource(R.string.canvas_widget_picker_loading,
                            composer, 0), color = Color.`copy_wmQWz5c$default`(colorCompanion.getWhite_0d7_KjU(), 0.7f, 0.0f, 0.0f, 0.0f,
                                14, null), fontSize = TextUnitKt.getSp(14))
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else if ((widgetsState.value as List<*>).isEmpty()) {
                        composer.startReplaceGroup(-1295355423)
                        val boxModifier: Modifier = modifierCompanion.fillMaxWidth(1.0f).height(
                            Dp.constructor_impl(200f))
                        val boxPolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(alignmentCompanion.Center, false)
                        val boxKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                        val boxLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                        val boxMaterialized: Modifier = ComposedModifierKt.materializeModifier(composer, boxModifier)
                        val boxConstructor = nodeCompanion.Constructor
                        if (composer.applier == null) {
                            ComposablesKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(boxConstructor)
                        } else {
                            composer.useNode()
                        }
                        val boxComposer = Updater.constructor_impl(composer)
                        Updater<ComposeUiNode>(boxComposer).set(boxPolicy, nodeCompanion.SetMeasurePolicy)
                        Updater<ComposeUiNode>(boxComposer).set(boxLocals, nodeCompanion.SetResolvedCompositionLocals)
                        Updater<ComposeUiNode>(boxComposer).set(boxKeyHash, nodeCompanion.SetCompositeKeyHash)
                        Updater.set_impl_2(boxComposer, boxMaterialized,
                            nodeCompanion.SetModifier)
                        // The empty message is center-aligned, so text that wraps to several lines
                        // stays centered in the box.
                        Text(StringResources_androidKt.stringResource(R.string.canvas_widget_picker_empty,
                            composer, 0), color = Color.`copy_wmQWz5c$default`(colorCompanion.getWhite_0d7_KjU(), 0.7f, 0.0f, 0.0f, 0.0f,
                                14, null), fontSize = TextUnitKt.getSp(14), textAlign = TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()))
                        // This closes the empty-state box; the outer column stays open until the
                        // end of the branch.
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1294596264)
                        // The list fills the width but is capped at 520 dp high, so a long widget
                        // list scrolls inside the sheet instead of growing it.
                        val listModifier: Modifier = modifierCompanion.fillMaxWidth(1.0f).heightIn(
                            max = Dp.constructor_impl(520f))
                        val contentInset = Dp.constructor_impl(4f)
                        // The list has 4 dp of padding on every side and 8 dp between items.
                        val contentPadding = PaddingValues(contentInset, contentInset, contentInset, contentInset)
                        val verticalArrangement = Arrangement.spacedBy(Dp.constructor_impl(8f))
                        // These seven inputs rebuild the list content. The widget, selection and
                        // pending bind states copied into it are kept from whichever pass last
                        // rebuilt it.
                        val listChanged = composer.changedInstance(widgetHost) or composer.changedInstance(context) or
                            composer.changed(label) or composer.changedInstance(widgetManager) or
                            composer.changed(onWidgetSelected) or composer.changed(onDismiss) or
                            composer.changedInstance(launcher)
                        var listContent = composer.rememberedValue()
                        if (listChanged || listContent === Composer.Empty) {
                            // The content object receives the widget state, the host objects, the
                            // callbacks and both selection states before it is stored in the slot.
                            val content = WidgetListLambda(1)
                            listContent = content
                            content.widgets = widgetsState
                            content.host = widgetHost
                            content.context = context
                            content.label = label
                            content.manager = widgetManager
                            content.onWidgetSelected = onWidgetSelected
                            content.onDismiss = onDismiss
                            content.launcher = launcher
                            content.selectedWidgetState = selectedWidgetState
                            content.pendingBindState = pendingBindState
                            composer.updateRememberedValue(listContent)
                        }
                        LazyItemScope.a(listModifier, null, contentPadding, verticalArrangement, null, null, false, null,
                            listContent as Function1<Any?, Unit>, composer, 24966, 490)
                        composer.endReplaceGroup()
                    }
                    // This closes the picker column opened at the top of the branch; the title,
                    // spacer and chosen content are its children.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // When skipped, the previous picker nodes stay unchanged until a later pass
                    // runs the body again.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
