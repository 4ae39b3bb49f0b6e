/*
 * Emits Compose layout nodes by hand for four screens: a crash-log list, a theme editor with a
 * gradient preview, an icon-pack search sheet and a frontend screen. The integer given to the
 * constructor picks the screen. The caller first fills the eight untyped slots, then calls invoke
 * with padding, the Composer and a changed bitmask; each branch casts the slots to the types it
 * needs. Branches 0 and 1 open nested nodes with startReusableNode and close them with endNode in
 * reverse order. Click handlers are cached with rememberedValue/updateRememberedValue, and
 * conditional parts sit in replace groups with distinct keys so the slot table stays aligned
 * between recompositions.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import app.common.StateLambda
import app.crashlogs.CrashLogsList
import calvivio.scraper.DialogState
import app.library5.LibraryRepository
import app.esde.data.MediaRepository
import app.esde.data.SettingsRepository
import app.esde.model.FrontendConfig
import app.esde.model.FrontendTheme
import app.esde.scraper.ScraperManager
import app.esde.ui.FrontendContent
import app.ui.settings2.ScreenHeader
import app.iconpack.IconGridContent
import app.options.IconPackSheets
import app.calvivio.grid.IconGrid
import app.search.SearchField
import app.feed.ThemeColors
import brian.home.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.material3.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.systemBarsPadding

/**
 * Composable content lambdas of the crash logs, custom theme, icon pack and frontend screens,
 * chosen by [kind]; the captured values are held in the fields below.
 */
class ScreenContentLambda7(@JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The meaning of each slot depends on kind: onBack for kinds 0 and 1, the FocusRequester for
     * kind 2, and the LibraryRepository for any other kind. All slots must be set before invoke,
     * because a wrong type or a null cast to a non-null type throws.
     */
    @JvmField var first: Any? = null
    /**
     * Kind 0 expects the crash-log list state here, kind 1 the gradient toggle state, kind 2 the
     * search-active state, and any other kind the FrontendTheme.
     */
    @JvmField var second: Any? = null
    /**
     * Kind 0 expects the loading flag state here, kind 1 the primary colour state, kind 2 the
     * query text state, and any other kind the event callback.
     */
    @JvmField var third: Any? = null
    /**
     * Kind 0 expects the DialogState that shows one log here, kind 1 the colour option list, kind
     * 2 the icon list (which may be null), and any other kind the ScraperManager.
     */
    @JvmField var fourth: Any? = null
    /**
     * Kind 0 expects the DialogState for confirming deletion here, kind 1 the secondary colour
     * state, kind 2 the LazyListState of the grid, and any other kind the SettingsRepository.
     */
    @JvmField var fifth: Any? = null
    /**
     * Kind 0 expects the coroutine scope here, kind 1 the selection state, kind 2 the icon pack,
     * and any other kind the MediaRepository; kinds 0 and 2 keep it untyped.
     */
    @JvmField var sixth: Any? = null
    /**
     * Kind 0 expects the log text String here, kind 1 the edit state, kind 2 the icon source, and
     * any other kind the FrontendConfig.
     */
    @JvmField var seventh: Any? = null
    /**
     * Kind 0 expects the Context here, kind 1 the create callback, kind 2 the icon selection
     * callback, and any other kind the navigation object.
     */
    @JvmField var eighth: Any? = null

    /**
     * p1 is the scaffold PaddingValues, which only kinds 0 and 1 read. p2 is the Composer, and p3
     * is the changed bitmask that decides whether a branch may skip.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Values 0, 1 and 2 pick dedicated screens. Every other value falls through to the
        // frontend branch.
        when (kind) {
            0 -> { // crash logs screen
                val onBack = first as () -> Unit
                val logDialog = fourth as DialogState
                val scope = sixth
                val logText = seventh as String
                val context = eighth as Context
                val confirmDialog = fifth as DialogState
                // The list state is read through value on each composition, so recomposition picks
                // up changes to it; the cast to List happens at each read.
                val crashLogs = second as MutableState<*>
                val isLoading = third as MutableState<*>
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                // Bits 1–2 describe whether the padding has changed. When they are 0 (unknown),
                // composer.changed compares the padding with the stored value and records 4 if it
                // differs or 2 if it is the same.
                if ((changed and 6) == 0) {
                    changed = changed or if (!composer.changed(padding)) 2 else 4
                }
                // The body is skipped only when changed and 0x13 equals 18: padding marked
                // unchanged (2) plus bit 16, with bit 0 clear. For example, changed 18 gives 18
                // and may skip, while changed 20 (padding differs) gives 16 and runs. Bit 0 is
                // passed separately as a force flag.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // The trace key and label only tag the trace section. traceEventEnd at the end
                    // of the branch must pair with this call.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1601741893, changed, -1,
                            "com.example.home.ui.screens.CrashLogsScreen.<anonymous> (CrashLogsScreen.kt:77)"
                        )
                    }
                    // Each layout below repeats the same steps: build the modifier and measure
                    // policy, read the key hash and locals, start a reusable node, then push the
                    // four properties through an Updater.
                    val uiNode = ComposeUiNode.Companion
                    // The outer box fills the screen and adds the scaffold padding and then the
                    // system bar insets, so content clears both.
                    val boxModifier = Modifier.fillMaxSize(1.0f).padding(padding).systemBarsPadding()
                    // TopStart alignment without propagating minimum constraints, so children keep
                    // their own size inside the box.
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    // The key hash and locals are read before the node starts, so they describe
                    // this node's position in the composition.
                    val boxKeyHash = composer.compositeKeyHashCode.hashCode()
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxMaterialized = composer.materialize(boxModifier)
                    val boxConstructor = uiNode.Constructor
                    // Emitting a node needs an applier. invalidApplier stops composition with an
                    // error instead of writing into a tree that does not exist.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // When inserting, createNode builds a new node from the constructor; otherwise
                    // useNode reuses the node already in the slot table at this position.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(boxConstructor)
                    } else {
                        composer.useNode()
                    }
                    // Updater.set applies a property only on insert or when the value differs from
                    // the stored one, so an unchanged modifier or policy is not pushed again.
                    val boxUpdater = Updater<ComposeUiNode>(composer)
                    boxUpdater.set(boxPolicy, uiNode.SetMeasurePolicy)
                    boxUpdater.set(boxLocals, uiNode.SetResolvedCompositionLocals)
                    boxUpdater.set(boxKeyHash, uiNode.SetCompositeKeyHash)
                    boxUpdater.set(boxMaterialized, uiNode.SetModifier)
                    // The column holds the header, the title row and the content area stacked from
                    // the top.
                    val columnModifier = Modifier.fillMaxSize(1.0f)
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start)
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    val columnConstructor = uiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(columnConstructor)
                    } else {
                        composer.useNode()
                    }
                    val columnUpdater = Updater<ComposeUiNode>(composer)
                    columnUpdater.set(columnPolicy, uiNode.SetMeasurePolicy)
                    columnUpdater.set(columnLocals, uiNode.SetResolvedCompositionLocals)
                    columnUpdater.set(columnKeyHash, uiNode.SetCompositeKeyHash)
                    columnUpdater.set(columnMaterialized, uiNode.SetModifier)
                    // The shared header gets only the back callback; the trailing 0 and 3 are
                    // passed through unchanged.
                    ScreenHeader.render(false, null, onBack, composer, 0, 3)
                    // 32 dp of horizontal and 16 dp of vertical padding. SpaceBetween pushes the
                    // title to the start and the action buttons to the end.
                    val headerModifier = Modifier.fillMaxWidth(1.0f).padding(Dp(32f), Dp(16f))
                    val headerPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically)
                    val headerKeyHash = composer.compositeKeyHashCode.hashCode()
                    val headerLocals = composer.currentCompositionLocalMap
                    val headerMaterialized = composer.materialize(headerModifier)
                    val headerConstructor = uiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(headerConstructor)
                    } else {
                        composer.useNode()
                    }
                    val headerUpdater = Updater<ComposeUiNode>(composer)
                    headerUpdater.set(headerPolicy, uiNode.SetMeasurePolicy)
                    headerUpdater.set(headerLocals, uiNode.SetResolvedCompositionLocals)
                    headerUpdater.set(headerKeyHash, uiNode.SetCompositeKeyHash)
                    headerUpdater.set(headerMaterialized, uiNode.SetModifier)
                    // The title comes from string resources, so it follows the device locale.
                    val title = stringResource(R.string.crash_logs_title, composer, 0)
                    val titleSize = 24.sp
                    val bold = FontWeight.Bold
                    Text(title, color = Color.White, fontSize = titleSize, fontWeight = bold)
                    // The action buttons sit in their own row with 12 dp between them, nested
                    // inside the title row.
                    val actionsPolicy = rowMeasurePolicy(Arrangement.spacedBy(Dp(12f)), Alignment.CenterVertically)
                    val actionsKeyHash = composer.compositeKeyHashCode.hashCode()
                    val actionsLocals = composer.currentCompositionLocalMap
                    val actionsMaterialized = composer.materialize(Modifier)
                    val actionsConstructor = uiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(actionsConstructor)
                    } else {
                        composer.useNode()
                    }
                    val actionsUpdater = Updater<ComposeUiNode>(composer)
                    actionsUpdater.set(actionsPolicy, uiNode.SetMeasurePolicy)
                    actionsUpdater.set(actionsLocals, uiNode.SetResolvedCompositionLocals)
                    actionsUpdater.set(actionsKeyHash, uiNode.SetCompositeKeyHash)
                    actionsUpdater.set(actionsMaterialized, uiNode.SetModifier)
                    // Both checks run before the condition is tested, so the composer records both
                    // inputs on every pass and the slot order stays the same.
                    val logActionChanged = composer.changed(logText) or composer.changedInstance(context)
                    var logAction = composer.rememberedValue()
                    // A new CrashLogAction is built only on first composition or when the log text
                    // or Context instance changes; otherwise the stored handler is reused.
                    if (logActionChanged || logAction === Composer.Empty) {
                        val action = CrashLogAction(0)
                        logAction = action
                        action.text = logText
                        action.context = context
                        composer.updateRememberedValue(logAction)
                    }
                    val onLogAction = logAction as () -> Unit
                    val defaultButtonPadding = ButtonDefaults.ContentPadding
                    // The first button uses the theme accent at 70% alpha, and its content comes
                    // from a shared singleton lambda.
                    Button(onClick = onLogAction, colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.accent(composer).copy(alpha = 0.7f)), content = CrashLogsScreenSingletons.firstButtonContent)
                    // The delete-style button appears only when there is at least one log. Each
                    // branch has its own replace group, so adding or removing the button does not
                    // shift later slots.
                    if (!(crashLogs.value as List<*>).isEmpty()) {
                        composer.startReplaceGroup(1728386742)
                        // The confirm handler is rebuilt only when a different DialogState
                        // instance is passed in.
                        val dialogChanged = composer.changedInstance(confirmDialog)
                        var confirmAction = composer.rememberedValue()
                        if (dialogChanged || confirmAction === Composer.Empty) {
                            val action = ScreenActionLambda(27)
                            confirmAction = action
                            action.target = confirmDialog
                            composer.updateRememberedValue(confirmAction)
                        }
                        Button(onClick = confirmAction as () -> Unit, colors = ButtonDefaults.buttonColors(containerColor = Color.Red.copy(alpha = 0.3f)), content = CrashLogsScreenSingletons.secondButtonContent)
                        composer.endReplaceGroup()
                    } else {
                        // The empty group still occupies a slot, so the else branch stays
                        // structurally distinct from the button branch.
                        composer.startReplaceGroup(1729206475)
                        composer.endReplaceGroup()
                    }
                    // These two endNode calls close the action row and then the title row, in
                    // reverse order of opening.
                    composer.endNode()
                    composer.endNode()
                    // Loading has priority over the empty check: with isLoading true and an empty
                    // list, the spinner shows rather than the empty message.
                    if (isLoading.value as Boolean) {
                        composer.startReplaceGroup(-635311319)
                        // The spinner is centred in a full-size box that takes the remaining
                        // column space.
                        val loadingModifier = Modifier.fillMaxSize(1.0f)
                        val loadingPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                        val loadingKeyHash = composer.compositeKeyHashCode.hashCode()
                        val loadingLocals = composer.currentCompositionLocalMap
                        val loadingMaterialized = composer.materialize(loadingModifier)
                        val loadingConstructor = uiNode.Constructor
                        if (composer.applier == null) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(loadingConstructor)
                        } else {
                            composer.useNode()
                        }
                        val loadingUpdater = Updater<ComposeUiNode>(composer)
                        loadingUpdater.set(loadingPolicy, uiNode.SetMeasurePolicy)
                        loadingUpdater.set(loadingLocals, uiNode.SetResolvedCompositionLocals)
                        loadingUpdater.set(loadingKeyHash, uiNode.SetCompositeKeyHash)
                        loadingUpdater.set(
                            loadingMaterialized,
                            uiNode.SetModifier
                        )
                        CircularProgressIndicator(color = ThemeColors.accent(composer))
                        // This endNode closes only the loading box; the endReplaceGroup after it
                        // closes the conditional group.
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else if ((crashLogs.value as List<*>).isEmpty()) {
                        // An empty, finished list shows the empty placeholder with no callbacks.
                        composer.startReplaceGroup(-634962817)
                        CrashLogsList.empty(null, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-634851217)
                        val logs = crashLogs.value as List<*>
                        // The bound reference to logDialog.show is remembered and replaced only
                        // when the DialogState instance changes, so the list gets a stable click
                        // callback.
                        val logDialogChanged = composer.changedInstance(logDialog)
                        var showLog = composer.rememberedValue()
                        if (logDialogChanged || showLog === Composer.Empty) {
                            showLog = logDialog::show
                            composer.updateRememberedValue(showLog)
                        }
                        val onLogClick = showLog as (Any?) -> Unit
                        // The list action captures the scope and the list state. It is rebuilt
                        // only when the scope instance changes.
                        val scopeChanged = composer.changedInstance(scope)
                        var listAction = composer.rememberedValue()
                        if (scopeChanged || listAction === Composer.Empty) {
                            val action = ScopedListAction(0)
                            listAction = action
                            action.scope = scope
                            action.listState = crashLogs
                            composer.updateRememberedValue(listAction)
                        }
                        // The list receives the current logs, the show callback for item clicks
                        // and the scoped action as its second callback.
                        CrashLogsList.list(logs, null, onLogClick, listAction as (Any?) -> Unit, composer, 0)
                        composer.endReplaceGroup()
                    }
                    // These calls close the column and then the outer box, which balances the two
                    // nodes opened at the start of the branch.
                    composer.endNode()
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When skipping, the composer jumps past this group and keeps all nodes and
                    // remembered values from the previous pass.
                    composer.skipToGroupEnd()
                }
            }
            1 -> { // custom theme screen
                val onBack = first as () -> Unit
                val colorOptions = fourth as List<*>
                val gradientEnabled = second as MutableState<*>
                val primaryColor = third as MutableState<*>
                val secondaryColor = fifth as MutableState<*>
                val selectionState = sixth as MutableState<*>
                val editState = seventh as MutableState<*>
                val onCreate = eighth as (Any?) -> Unit
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val changedArg = p3 as Int
                // This follows the same padding-bit rule as kind 0: 4 when composer.changed
                // reports a difference, 2 when the padding is the same, and unchanged when bits
                // 1–2 are already set.
                val changed = if ((changedArg and 6) == 0) {
                    changedArg or (if (composer.changed(padding)) 4 else 2)
                } else {
                    changedArg
                }
                // The skip rule matches kind 0: only a masked value of 18 (padding same plus bit
                // 16) lets the composer skip.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -872310264, changed, -1,
                            "com.example.home.ui.screens.CustomThemeScreen.<anonymous> (CustomThemeScreen.kt:98)"
                        )
                    }
                    val uiNode = ComposeUiNode.Companion
                    // The box, column and header are laid out the same way as in the crash-log
                    // branch, with different content inside.
                    val boxModifier = Modifier.fillMaxSize(1.0f).padding(padding).systemBarsPadding()
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val boxKeyHash = composer.compositeKeyHashCode.hashCode()
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxMaterialized = composer.materialize(boxModifier)
                    val boxConstructor = uiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(boxConstructor)
                    } else {
                        composer.useNode()
                    }
                    val boxUpdater = Updater<ComposeUiNode>(composer)
                    boxUpdater.set(boxPolicy, uiNode.SetMeasurePolicy)
                    boxUpdater.set(boxLocals, uiNode.SetResolvedCompositionLocals)
                    boxUpdater.set(boxKeyHash, uiNode.SetCompositeKeyHash)
                    boxUpdater.set(boxMaterialized, uiNode.SetModifier)
                    val columnModifier = Modifier.fillMaxSize(1.0f)
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start)
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    val columnConstructor = uiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(columnConstructor)
                    } else {
                        composer.useNode()
                    }
                    val columnUpdater = Updater<ComposeUiNode>(composer)
                    columnUpdater.set(columnPolicy, uiNode.SetMeasurePolicy)
                    columnUpdater.set(columnLocals, uiNode.SetResolvedCompositionLocals)
                    columnUpdater.set(columnKeyHash, uiNode.SetCompositeKeyHash)
                    columnUpdater.set(columnMaterialized, uiNode.SetModifier)
                    ScreenHeader.render(false, null, onBack, composer, 0, 3)
                    val headerBaseModifier = Modifier.fillMaxWidth(1.0f)
                    // The 32 and 16 values are reused for the header padding, the list's side and
                    // bottom padding and the button row, so all sections line up.
                    val horizontalPadding = 32f
                    val startPadding = Dp(horizontalPadding)
                    val verticalPadding = 16f
                    val headerModifier = headerBaseModifier.padding(startPadding, Dp(verticalPadding))
                    val centerVertically = Alignment.CenterVertically
                    // Start arrangement here. The title's weighted modifier takes the free width
                    // and pushes the preview box to the end.
                    val headerPolicy = rowMeasurePolicy(Arrangement.Start, centerVertically)
                    val headerKeyHash = composer.compositeKeyHashCode.hashCode()
                    val headerLocals = composer.currentCompositionLocalMap
                    val headerMaterialized = composer.materialize(headerModifier)
                    val headerConstructor = uiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(headerConstructor)
                    } else {
                        composer.useNode()
                    }
                    val headerUpdater = Updater<ComposeUiNode>(composer)
                    headerUpdater.set(headerPolicy, uiNode.SetMeasurePolicy)
                    headerUpdater.set(headerLocals, uiNode.SetResolvedCompositionLocals)
                    headerUpdater.set(headerKeyHash, uiNode.SetCompositeKeyHash)
                    headerUpdater.set(headerMaterialized, uiNode.SetModifier)
                    val title = stringResource(R.string.custom_theme_dialog_title, composer, 0)
                    val white = Color.White
                    val titleSize = 24.sp
                    val bold = FontWeight.Bold
                    val rowScope = RowScopeInstance
                    // The title's modifier gets weight 1 with fill, so it takes the row width left
                    // over after the fixed-size preview.
                    Text(title, modifier = rowScope.a(Modifier, 1.0f, true), color = white, fontSize = titleSize, fontWeight = bold)
                    // The preview swatch is fixed at 120 × 48 dp.
                    val previewModifier = Modifier.width(Dp(120f)).height(Dp(48f))
                    val brush: Brush
                    // With the gradient on, the swatch runs from the primary colour to the
                    // secondary colour. With it off, both stops come from the primary colour
                    // state.
                    if (CustomThemeScreen.booleanValue(gradientEnabled)) {
                        val colors = arrayOf(CustomThemeScreen.colorValue(primaryColor), secondaryColor.value as Color)
                        brush = Brush.linearGradient(listOf(*colors))
                    } else {
                        brush = Brush.linearGradient(
                            listOf(CustomThemeScreen.colorValue(primaryColor), primaryColor.value as Color)
                        )
                    }
                    // The same 8 dp rounded shape is used for both the fill and the 2 dp border at
                    // 30% white, so the border follows the fill's corners.
                    val cornerRadius = 8f
                    Box(
                        previewModifier.background(brush, RoundedCornerShape(Dp(cornerRadius))).border(Dp(2f),
                            Color.White.copy(alpha = 0.3f), RoundedCornerShape(Dp(cornerRadius)))
                    )
                    // This endNode closes the title row. The list and buttons that follow are
                    // direct children of the column.
                    composer.endNode()
                    val listBaseModifier = Modifier.fillMaxWidth(1.0f)
                    // A weight must be greater than zero. The check runs before the weight element
                    // is added.
                    if (!(1.0f > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill makes the list take all the column height between the
                    // title row and the button row, so the buttons stay at the bottom.
                    val listModifier = listBaseModifier.then(LayoutWeightElement(1.0f, true)).padding(horizontal = Dp(horizontalPadding)
                    )
                    // Only bottom padding is added, so the last option does not sit against the
                    // button row; options are spaced 24 dp apart.
                    val contentPadding = PaddingValues(bottom = Dp(verticalPadding))
                    val spacing = Arrangement.spacedBy(Dp(24f))
                    // The list content is rebuilt only when a different option list instance is
                    // passed. The states it captures are MutableState objects, so their later
                    // changes are read through them rather than requiring a rebuild.
                    val optionsChanged = composer.changedInstance(colorOptions)
                    var listContent = composer.rememberedValue()
                    if (optionsChanged || listContent === Composer.Empty) {
                        val content = ThemeOptionsContent(0)
                        listContent = content
                        content.options = colorOptions
                        content.gradientEnabled = gradientEnabled
                        content.selectionState = selectionState
                        content.editState = editState
                        content.primaryColor = primaryColor
                        content.secondaryColor = secondaryColor
                        composer.updateRememberedValue(listContent)
                    }
                    LazyColumn(modifier = listModifier, contentPadding = contentPadding, verticalArrangement = spacing, content = listContent as (Any?) -> Unit)
                    // The button row reuses the 32/16 dp padding and puts 12 dp between the two
                    // buttons.
                    val buttonsModifier = Modifier.fillMaxWidth(1.0f).padding(Dp(horizontalPadding), Dp(verticalPadding)
                    )
                    val buttonsPolicy = rowMeasurePolicy(Arrangement.spacedBy(Dp(12f)), Alignment.Top)
                    val buttonsKeyHash = composer.compositeKeyHashCode.hashCode()
                    val buttonsLocals = composer.currentCompositionLocalMap
                    val buttonsMaterialized = composer.materialize(buttonsModifier)
                    val buttonsConstructor = uiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(buttonsConstructor)
                    } else {
                        composer.useNode()
                    }
                    val buttonsUpdater = Updater<ComposeUiNode>(composer)
                    buttonsUpdater.set(buttonsPolicy, uiNode.SetMeasurePolicy)
                    buttonsUpdater.set(buttonsLocals, uiNode.SetResolvedCompositionLocals)
                    buttonsUpdater.set(buttonsKeyHash, uiNode.SetCompositeKeyHash)
                    buttonsUpdater.set(buttonsMaterialized, uiNode.SetModifier)
                    val cancelLabel = stringResource(R.string.dialog_cancel, composer, 0)
                    // Both buttons get weight 1 with fill in the row, so they split the width
                    // equally. Cancel uses the false flag and create uses true.
                    CustomThemeScreen.actionButton(
                        384, composer, rowScope.a(Modifier, 1.0f, true), cancelLabel, onBack, false
                    )
                    val createLabel = stringResource(R.string.custom_theme_create, composer, 0)
                    // composer.changed compares onCreate by equality, so the create handler is
                    // rebuilt only when a different callback is passed.
                    val createChanged = composer.changed(onCreate)
                    var createAction = composer.rememberedValue()
                    if (createChanged || createAction === Composer.Empty) {
                        val action = CreateThemeAction(0)
                        createAction = action
                        action.onCreate = onCreate
                        action.primaryColor = primaryColor
                        action.gradientEnabled = gradientEnabled
                        action.secondaryColor = secondaryColor
                        composer.updateRememberedValue(createAction)
                    }
                    // The handler captures the callback together with the primary, gradient and
                    // secondary states, so it can read their values when clicked.
                    val onCreateClick = createAction as () -> Unit
                    CustomThemeScreen.actionButton(
                        384, composer, rowScope.a(Modifier, 1.0f, true), createLabel, onCreateClick, true
                    )
                    // The three endNode calls close the button row, the column and the outer box,
                    // in that order.
                    composer.endNode()
                    composer.endNode()
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // p1 is not read here. The skip check uses mask 0x11 and value 16, so only bit 16 and
            // the force bit 0 decide whether this sheet may skip.
            2 -> { // icon pack icons sheet
                val focusRequester = first as FocusRequester
                val searchActive = second as MutableState<*>
                // The icon list may be null, and null is treated differently from an empty list
                // further down.
                val icons: Collection<*>? = fourth as List<*>?
                val gridState = fifth as LazyListState
                val query = third as MutableState<*>
                val iconPack = sixth
                val iconSource = seventh
                val onIconSelected = eighth
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -791315388, changed, -1,
                            "com.example.calvivio.apps.JarnIconPackIconsSheet.<anonymous> (JarnIconPackSheets.kt:144)"
                        )
                    }
                    // The search hint comes from string resources.
                    val searchHint = stringResource(R.string.calvivio_app_icon_search, composer, 0)
                    val queryText = query.value as String
                    // An empty query becomes null, so the field starts with no text rather than an
                    // empty string.
                    val initialText = if (queryText.length == 0) null else queryText
                    // The field spans the sheet width and is tied to the FocusRequester, so the
                    // caller can move focus into it.
                    val fieldModifier = Modifier.fillMaxWidth(1.0f).focusRequester(focusRequester)
                    // The search handler is rebuilt only when the search-active state object
                    // changes.
                    val searchChanged = composer.changed(searchActive)
                    var searchAction = composer.rememberedValue()
                    if (searchChanged || searchAction === Composer.Empty) {
                        val action = StateLambda(28)
                        searchAction = action
                        action.state = searchActive
                        composer.updateRememberedValue(searchAction)
                    }
                    // The field gets the hint, handler, modifier and initial text; the false flags
                    // and the trailing 0 and 112 are passed through as given.
                    SearchField.render(
                        searchHint, searchAction as () -> Unit, fieldModifier, initialText, false, false,
                        composer, 0, 112
                    )
                    // The grid shows only for a non-null, non-empty list. Either a null list or an
                    // empty list goes to the empty-state group.
                    if (icons != null && !icons.isEmpty()) {
                        composer.startReplaceGroup(999153136)
                        // A new content object is built on each pass with the current grid state,
                        // icons, pack, source and selection callback.
                        val gridContent = IconGridContent(6)
                        gridContent.gridState = gridState
                        gridContent.icons = icons
                        gridContent.iconPack = iconPack
                        gridContent.iconSource = iconSource
                        gridContent.onIconSelected = onIconSelected
                        // rememberComposableLambda keeps one remembered composable lambda at this
                        // key and swaps in the new content object, so the grid receives a stable
                        // lambda.
                        IconGrid.render(
                            gridState,
                            rememberComposableLambda(1519597576, true, gridContent, composer, 54),
                            composer, 48
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(999066367)
                        // The flag passed to the empty state is true only when the icon list is
                        // null. This lets the empty state tell a missing list apart from an empty
                        // one.
                        IconPackSheets.emptyState(icons == null, composer, 0)
                        composer.endReplaceGroup()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> { // frontend screen
                // This branch has no skip check, so it renders every time it is invoked.
                val library = first as LibraryRepository
                val scraper = fourth as ScraperManager
                val settings = fifth as SettingsRepository
                val media = sixth as MediaRepository
                val config = seventh as FrontendConfig
                val navigation = eighth as d4.v_2
                val theme = second as FrontendTheme
                val onEvent = third as (Any?) -> Unit
                val composer = p2 as Composer
                val changed = p3 as Int
                // The trace section wraps only the single delegate call below.
                if (isTraceInProgress()) {
                    traceEventStart(
                        1976732057, changed, -1,
                        "com.example.home.esde.ui.frontend.FrontendScreen.<anonymous> (FrontendScreen.kt:79)"
                    )
                }
                // All eight slot values and the event callback are passed straight to
                // FrontendContent, together with the composer.
                FrontendContent.render(library, scraper, settings, media, config, navigation, theme, onEvent, composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
        // Every branch emits UI as a side effect, so the result is always Unit.
        return Unit
    }
}
