/*
 * Runs one of four composable screen bodies behind a single three-argument function object, chosen
 * by the constructor's kind. The caller fills the untyped capture fields (first to sixth, flag,
 * state) before the lambda is invoked, and each body casts them to the types it expects. Each body
 * builds its layout by driving the Composer directly. It starts or reuses a layout node, sets its
 * measure policy, composition locals, key hash and modifier, emits children, then closes the node.
 * Callbacks are cached in composer slots and rebuilt only when their keys change.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import app.instance.StateCollector
import android.content.Context
import android.net.Uri

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import brian.home.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.ColumnScopeInstance
import kotlin.text.isBlank
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.ui.unit.Dp
import androidx.compose.material3.HorizontalDivider

/**
 * Composable lambda bodies of several screens; [kind] selects which body [invoke] runs.
 */
class MultiScreenLambda(
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Untyped capture slots whose meaning depends on kind; for example, first is a MutableIntState
     * in kind 0, a click callback in kind 1, a String in kind 2 and a SnapshotStateMap in kind 3.
     * They must be set before invoke runs, or the casts in the bodies fail.
     */
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null
    var fifth: Any? = null
    var sixth: Any? = null
    /**
     * Boolean capture. Kind 0 uses it as isPlayerVisible and kind 1 as isProcessing. Kind 2 hands
     * it to SearchBar as onSearchQueryChange. Kind 3 captures it as extraOption in the launch
     * callback.
     */
    var flag: Boolean = false
    /**
     * Extra State or MutableState capture, read through .value by kinds 0, 1 and 3; kind 2 casts
     * it to MutableState and gives it to the focus callback.
     */
    var state: State<*>? = null

    /**
     * p1 is the receiver scope, p2 the Composer and p3 the changed bitmask. Each branch casts them
     * to the types its body needs, so a mismatched scope throws ClassCastException. Kinds 0, 1 and
     * 2 select their own bodies, and every other value, including negatives, runs the kind 3 body.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
                // A LazyItemScope receiver, so this body runs as a lazy list item.
                0 -> invokeSettingsLambda0(
                    p1 as LazyItemScope,
                    p2 as Composer,
                    p3 as Int,
                )
                // An AnimatedVisibilityScope receiver, so this body is the content of an animated
                // visibility block.
                1 -> invokeSettingsLambda1(
                    p1 as AnimatedVisibilityScope,
                    p2 as Composer,
                    p3 as Int,
                )
                // A ColumnScope receiver: this body emits children of an enclosing column.
                2 -> invokeSettingsLambda2(
                    p1 as ColumnScope,
                    p2 as Composer,
                    p3 as Int,
                )
                else -> invokeSettingsLambda3(
                    p1 as AnimatedVisibilityScope,
                    p2 as Composer,
                    p3 as Int,
                )
        }
    }

    /**
     * Kind 0 body. Only when the header height is positive does it work out a bottom padding in dp
     * from the header, mini player and reserved control heights. It then shows ScrollControls with
     * two cached callbacks.
     */
    private fun invokeSettingsLambda0(
        it: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Header height in pixels; the controls are drawn only while it is above zero.
        val localHeaderHeightPx = this.first as MutableIntState
        val isPlayerVisible = this.flag
        val miniPlayerHeightPx = this.second as MutableIntState
        // The first and third values come from calling c() on these two captures, and the third is
        // also the key of the second callback.
        val playerInsetTransition = this.third as ha.d_2
        val screenTransitionSpec = this.fourth as ha.d_2
        val pagerState = this.fifth as app.coroutines.AppDrawerController
        val isNavBarVisible = this.state as State<*>
        val isMiniPlayerVisible = this.sixth as State<*>
        // The body runs unless the changed bits report no change. For example, changed = 16 gives
        // 16 and 0x11 = 16, so the composer may skip. changed = 17 or changed = 0 gives a value
        // other than 16, so the body executes.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // Trace events are emitted only while a trace is running; each traceEventStart here is
            // paired with the traceEventEnd at the bottom of the same branch.
            if (isTraceInProgress()) {
                traceEventStart(744777705, changed, -1, "dev.sample.home.ui.screens.AppDrawerTab.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppDrawerTab.kt:257)")
            }
            // A zero or negative height takes the else branch. That branch opens and closes an
            // empty group with a different key, so the composer drops the controls' slots rather
            // than mismatching them.
            if (localHeaderHeightPx.intValue > 0) {
                composer.startReplaceGroup(-128363514)
                // True only when the nav bar state reads true and the player is visible; it
                // decides whether the reserved control height is also subtracted.
                val navigationBar = (isNavBarVisible.value as Boolean) && isPlayerVisible
                // The mini player's height counts only while its visibility state is true;
                // otherwise nothing is reserved for it.
                val imeBottom = if (isMiniPlayerVisible.value as Boolean) miniPlayerHeightPx.intValue else 0
                val density = composer.consume(LocalDensity)
                // Worked example at density 2: header 300px, reservedHeight rounding to 56px,
                // visible mini player of 120px. With the nav bar counted this gives 300 - 56 - 120
                // = 124px = 62.dp; without it, 300 - 120 = 180px = 90.dp. Nothing here clamps the
                // result at zero.
                val tabBarBottomPadding = let {
                    val reserve = imeBottom
                    if (navigationBar) {
                        with(density) {
                            (localHeaderHeightPx.intValue - AppDrawerScrollControls.reservedHeight.roundToPx() - reserve).toDp()
                        }
                    } else {
                        with(density) { (localHeaderHeightPx.intValue - reserve).toDp() }
                    }
                }
                val enterTransition = playerInsetTransition.c()
                val exitTransition = screenTransitionSpec.c()
                // changedInstance compares by identity. A new pagerState instance rebuilds the
                // callback, and the same instance reuses the remembered one, so ScrollControls
                // receives a stable function object across recompositions.
                val enter = composer.changedInstance(pagerState)
                var pagerAction = composer.rememberedValue()
                // The remembered slot holds Composer.Empty on first composition, so the callback
                // is always built at least once.
                if (enter || pagerAction == Composer.Empty) {
                    // ScreenActionLambda(1) captures the pager controller as its target; the kind
                    // number selects its behaviour in that class.
                    val action = ScreenActionLambda(1)
                    action.target = pagerState
                    pagerAction = action
                    composer.updateRememberedValue(pagerAction)
                }
                // Second callback slot, keyed on the identity of playerInsetTransition, which it
                // captures as its target.
                val exit = composer.changedInstance(playerInsetTransition)
                var transitionAction = composer.rememberedValue()
                if (exit || transitionAction == Composer.Empty) {
                    val action = ScrollActionLambda(0)
                    action.target = playerInsetTransition
                    transitionAction = action
                    composer.updateRememberedValue(transitionAction)
                }
                // Receives the computed padding, the two c() results and both cached callbacks.
                // The trailing 0 passes no changed bits, so the callee cannot treat any argument
                // as known-unchanged.
                AppDrawerScrollControls.ScrollControls(
                    tabBarBottomPadding,
                    enterTransition,
                    exitTransition,
                    pagerAction as Function0<*>,
                    transitionAction as Function0<*>,
                    composer,
                    0,
                )
                // Closes the group opened for the visible-controls branch, keeping both branches
                // balanced.
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-127391943)
                composer.endReplaceGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // With nothing changed, the composer keeps the previously emitted controls and moves
            // past this group.
            composer.skipToGroupEnd()
        }
    }

    /**
     * Kind 1 body: a form screen with a header and a scrolling column of labelled fields, an
     * optional pack picker, status and summary panels, and a save button. Unlike kinds 0 and 2 it
     * has no skip check, so it runs in full each time it is invoked.
     */
    private fun invokeSettingsLambda1(
        it: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        // onBack goes to ScreenHeader and isProcessing gates the pack section. viewModel feeds the
        // pack list and the save callback, and state holds an AddJingleUiState read by every
        // field.
        val onBack = this.first as Function0<*>
        val isProcessing = this.flag
        val viewModel = this.second as app.coroutines.JingleViewModel
        val state = this.state as State<*>
        // The result launcher (named files) is captured by the pick-file callback.
        // gameConfigLauncher is a Uri captured by the save callback.
        val files = this.third as ManagedActivityResultLauncher<*, *>
        val gameConfigLauncher = this.fourth as Uri
        // Both mutable states are captured by every text-change callback alongside the UI state.
        val snackbarHostState = this.fifth as MutableState<*>
        val jingleProgress = this.sixth as MutableState<*>
        if (isTraceInProgress()) {
            traceEventStart(-466110730, changed, -1, "dev.sample.home.ui.screens.landatro.AddJingleScreen.<anonymous>.<anonymous>.<anonymous> (AddJingleScreen.kt:166)")
        }
        // Each node below is emitted the same way. The key hash and current composition locals are
        // read before the node starts. A missing applier makes invalidApplier throw. On first
        // composition (inserting) a new node is created, otherwise the existing one is reused.
        // Measure policy, locals, key hash and modifier are then set on it. Every
        // startReusableNode is later closed by endNode in reverse order.
        val nodeCompanion = ComposeUiNode.Companion
        // Outer column: children stacked from the top, aligned to the start edge.
        val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start)
        val hashCode = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val columnModifier = composer.materializeModifier(Modifier)
        val constructor = nodeCompanion.Constructor
        if (composer.applier == null) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val updater = Updater<ComposeUiNode>(composer)
        // The freshly built Updater and updater wrap the same composer, so all four sets apply to
        // the node just started.
        Updater<ComposeUiNode>(composer).set(columnPolicy, nodeCompanion.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, nodeCompanion.SetResolvedCompositionLocals)
        updater.set(hashCode, nodeCompanion.SetCompositeKeyHash)
        updater.set(columnModifier, nodeCompanion.SetModifier)
        // The header's trailing 0 and 3 are passed through to ScreenHeader as its flag arguments,
        // with onBack as the back action.
        app.ui.settings2.ScreenHeader.ScreenHeader(false, null, onBack, composer, 0, 3)
        // Inner column fills the screen, is inset 32dp on each side and scrolls vertically with a
        // remembered scroll position.
        val scrollModifier = Modifier.fillMaxSize(1.0f).padding(horizontal = 32.dp).verticalScroll(rememberScrollState())
        // 12dp is reused as the inner column's child spacing and as the corner radius of the menu
        // button.
        val f1 = 12f
        // spacedBy(12.dp) puts 12dp between every pair of children, in addition to the explicit
        // spacers below.
        val spacedPolicy = columnMeasurePolicy(Arrangement.spacedBy(f1.dp), Alignment.Start)
        val hashCode1 = composer.compositeKeyHashCode.hashCode()
        val localMap1 = composer.currentCompositionLocalMap
        val spacedModifier = composer.materializeModifier(scrollModifier)
        val constructor1 = nodeCompanion.Constructor
        if (composer.applier == null) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor1)
        } else {
            composer.useNode()
        }
        val updater1 = Updater<ComposeUiNode>(composer)
        Updater<ComposeUiNode>(composer).set(spacedPolicy, nodeCompanion.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap1, nodeCompanion.SetResolvedCompositionLocals)
        updater1.set(hashCode1, nodeCompanion.SetCompositeKeyHash)
        updater1.set(spacedModifier, nodeCompanion.SetModifier)
        // 8dp is reused for this spacer, the row's spacing and the spacer before the save button.
        val f2 = 8f
        Spacer(Modifier.height(Dp(f2)))
        val title = StringResources_androidKt.stringResource(R.string.landatro_add_screen_title, composer, 0)
        Text(title, color = Color.White, fontSize = 28.sp, fontWeight = FontWeight.Bold)
        val f3 = 4f
        Spacer(Modifier.height(Dp(f3)))
        // The pack name row and update notice appear only while isProcessing is true. Otherwise an
        // empty group with its own key replaces them, so no pack slots linger.
        if (isProcessing) {
            composer.startReplaceGroup(1103934512)
            // existingPacks is read as a List below; its emptiness decides whether the picker
            // button is drawn.
            val existingPacks = StateCollector.collectAsState(viewModel.existingPacks, composer)
            // The menu's expanded flag is remembered with no key, so it is created once as false
            // and survives every recomposition of this group.
            var expandedValue = composer.rememberedValue()
            if (expandedValue == Composer.Empty) {
                expandedValue = mutableStateOf(false)
                composer.updateRememberedValue(expandedValue)
            }
            val menuExpanded = expandedValue as MutableState<*>
            val top = Alignment.Top
            // Row of the name field and the picker button, full width, 8dp apart, top-aligned.
            val rowArrangement = Arrangement.spacedBy(f2.dp)
            val rowModifier = Modifier.fillMaxWidth(1.0f)
            val rowPolicy = rowMeasurePolicy(rowArrangement, top)
            val hashCode2 = composer.compositeKeyHashCode.hashCode()
            val localMap2 = composer.currentCompositionLocalMap
            val rowNodeModifier = composer.materializeModifier(rowModifier)
            val constructor2 = nodeCompanion.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor2)
            } else {
                composer.useNode()
            }
            val updater2 = Updater<ComposeUiNode>(composer)
            Updater<ComposeUiNode>(composer).set(rowPolicy, nodeCompanion.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap2, nodeCompanion.SetResolvedCompositionLocals)
            updater2.set(hashCode2, nodeCompanion.SetCompositeKeyHash)
            updater2.set(rowNodeModifier, nodeCompanion.SetModifier)
            // The weight 1.0 is greater than zero, so this check passes and the weight element is
            // built.
            if (!(1.0f > 0.0)) {
                throwIllegalArgumentException("invalid weight; must be greater than zero")
            }
            // Weight 1 with fill true makes the field's box take all row width left after the
            // picker button and stretch to fill it.
            val weightModifier = Modifier.then(LayoutWeightElement(1.0f, true))
            val fieldBoxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val hashCode3 = composer.compositeKeyHashCode.hashCode()
            val localMap3 = composer.currentCompositionLocalMap
            val fieldBoxModifier = composer.materializeModifier(weightModifier)
            val constructor3 = nodeCompanion.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor3)
            } else {
                composer.useNode()
            }
            val updater3 = Updater<ComposeUiNode>(composer)
            updater3.set(fieldBoxPolicy, nodeCompanion.SetMeasurePolicy)
            updater3.set(localMap3, nodeCompanion.SetResolvedCompositionLocals)
            updater3.set(hashCode3, nodeCompanion.SetCompositeKeyHash)
            updater3.set(fieldBoxModifier, nodeCompanion.SetModifier)
            val packNameLabel = StringResources_androidKt.stringResource(R.string.landatro_add_pack_name_label, composer, 0)
            // The field shows packName from the current UI state and is disabled while isSaving is
            // true.
            val packName = (state.value as app.jingle.state.AddJingleUiState).packName
            val packNamePlaceholder = StringResources_androidKt.stringResource(R.string.landatro_add_pack_name_placeholder, composer, 0)
            val packNameEnabled = !(state.value as app.jingle.state.AddJingleUiState).isSaving
            // changed compares by equality. When the state object differs, the text callback is
            // rebuilt so it captures the new one.
            val packNameChanged = composer.changed(state)
            var onPackNameChange = composer.rememberedValue()
            if (packNameChanged || onPackNameChange == Composer.Empty) {
                // TextChangeLambda kinds 1 to 4 serve the pack name, game, platform and jingle
                // name fields, each capturing the same three states.
                val lambda = TextChangeLambda(1)
                lambda.uiState = state
                lambda.primaryState = snackbarHostState
                lambda.secondaryState = jingleProgress
                onPackNameChange = lambda
                composer.updateRememberedValue(onPackNameChange)
            }
            // Unlike the platform and jingle name fields, this one passes null for its supporting
            // text, with 32 as the trailing argument.
            app.landatro.JingleForm.LabeledField(
                packNameLabel,
                packName,
                packNamePlaceholder,
                onPackNameChange as Function0<*>,
                packNameEnabled,
                null,
                composer,
                0,
                32,
            )
            // Closes the field's box; the picker box that may follow is the row's second child.
            composer.endNode()
            // For an empty pack list the else branch emits an empty group, so the row holds only
            // the field.
            if (!(existingPacks.value as List<*>).isEmpty()) {
                composer.startReplaceGroup(671024349)
                // The picker's box wraps its content and aligns it to the top end; the dropdown
                // below is placed inside this box, after the button.
                val menuBoxModifier = Modifier.wrapContentSize(Alignment.TopEnd)
                val menuBoxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val hashCode4 = composer.compositeKeyHashCode.hashCode()
                val localMap4 = composer.currentCompositionLocalMap
                val menuBoxNodeModifier = composer.materializeModifier(menuBoxModifier)
                val constructor4 = nodeCompanion.Constructor
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor4)
                } else {
                    composer.useNode()
                }
                val updater4 = Updater<ComposeUiNode>(composer)
                updater4.set(menuBoxPolicy, nodeCompanion.SetMeasurePolicy)
                updater4.set(localMap4, nodeCompanion.SetResolvedCompositionLocals)
                updater4.set(hashCode4, nodeCompanion.SetCompositeKeyHash)
                updater4.set(menuBoxNodeModifier, nodeCompanion.SetModifier)
                val center = Alignment.Center
                // A 52dp button with 12dp rounded corners whose background and border colours
                // follow the expanded flag; the border is 2dp while the menu is open and 1dp while
                // closed.
                val buttonModifier = Modifier.size(52.dp).background(
                        ui.gradient.ButtonBackground.color(menuExpanded.value as Boolean, composer, 0), RoundedCornerShape(Dp(f1))).border(
                    if (menuExpanded.value as Boolean) 2.dp else 1.dp,
                    ui.gradient.ButtonBorder.color(menuExpanded.value as Boolean, null, composer, 0, 2), RoundedCornerShape(Dp(f1)))
                val feedback = composer.consume(LocalHapticFeedback)
                var onToggleMenu = composer.rememberedValue()
                // No key is needed because the callback captures only the remembered expanded
                // flag, which keeps its identity for the life of this group.
                if (onToggleMenu == Composer.Empty) {
                    val lambda = app.landatro.MenuStateLambda(0)
                    lambda.expanded = menuExpanded
                    onToggleMenu = lambda
                    composer.updateRememberedValue(onToggleMenu)
                }
                // Wraps the button modifier with a click handler that gets the current haptic
                // feedback and the toggle callback.
                val clickModifier = app.esde.HapticClick.hapticClickable(buttonModifier, feedback, onToggleMenu as Function0<*>)
                val buttonPolicy = maybeCachedBoxMeasurePolicy(center, false)
                val hashCode5 = composer.compositeKeyHashCode.hashCode()
                val localMap5 = composer.currentCompositionLocalMap
                val buttonNodeModifier = composer.materializeModifier(clickModifier)
                val constructor5 = nodeCompanion.Constructor
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor5)
                } else {
                    composer.useNode()
                }
                val updater5 = Updater<ComposeUiNode>(composer)
                updater5.set(buttonPolicy, nodeCompanion.SetMeasurePolicy)
                updater5.set(localMap5, nodeCompanion.SetResolvedCompositionLocals)
                updater5.set(hashCode5, nodeCompanion.SetCompositeKeyHash)
                updater5.set(buttonNodeModifier, nodeCompanion.SetModifier)
                val vector = y0.g_2.a()
                val selectExisting = StringResources_androidKt.stringResource(R.string.landatro_add_pack_select_existing, composer, 0)
                val white = Color.White
                // The icon is 22dp and tinted white, with the select-existing text as its content
                // description.
                Icon(vector, selectExisting, modifier = Modifier.size(22.dp), tint = white)
                // Closes the button's box; the dropdown that follows is the picker box's second
                // child.
                composer.endNode()
                val expanded = menuExpanded.value as Boolean
                // Dismiss callback, like the toggle, is built once and keeps capturing the same
                // expanded flag.
                var onDismissMenu = composer.rememberedValue()
                if (onDismissMenu == Composer.Empty) {
                    val lambda = app.landatro.MenuStateLambda(1)
                    lambda.expanded = menuExpanded
                    onDismissMenu = lambda
                    composer.updateRememberedValue(onDismissMenu)
                }
                val menuBackground = app.feed.AppColors.menuBackground(composer)
                // A new content object is made on every run and filled with the pack list,
                // viewModel and expanded flag. rememberComposableLambda keeps one holder under key
                // 1633506471 and gives it this latest block.
                val menuContent = MenuContentLambda(4)
                menuContent.items = existingPacks
                menuContent.viewModel = viewModel
                menuContent.expanded = menuExpanded
                // The menu is open while the expanded flag read above is true and uses the menu
                // background colour from AppColors.
                DropdownMenu(expanded = expanded, onDismissRequest = onDismissMenu as Function0<*>, containerColor = menuBackground, content = ComposableLambdaKt.rememberComposableLambda(1633506471, true, menuContent, composer, 54))
                // Closes the picker box, then the replace group of the non-empty branch.
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(674226401)
                composer.endReplaceGroup()
            }
            // Closes the row that holds the field and the picker.
            composer.endNode()
            // With a pack selected, a small accent-coloured notice (12sp, inset 16dp start and 2dp
            // top) is shown under the row; otherwise an empty group takes its place.
            if ((state.value as app.jingle.state.AddJingleUiState).selectedPack != null) {
                composer.startReplaceGroup(1108424490)
                val updatingText = StringResources_androidKt.stringResource(R.string.landatro_add_pack_updating, composer, 0)
                val updatingSize = 12.sp
                val updatingColor = app.feed.AppColors.accent(composer)
                Text(updatingText, modifier = Modifier.padding(start = 16.dp, top = 2.dp), color = updatingColor, fontSize = updatingSize)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1108782912)
                composer.endReplaceGroup()
            }
            // Closes the isProcessing group opened before the row.
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1108808704)
            composer.endReplaceGroup()
        }
        // The game field is always shown, whatever isProcessing is, and is disabled while saving.
        val gameLabel = StringResources_androidKt.stringResource(R.string.landatro_add_game_label, composer, 0)
        val gameName = (state.value as app.jingle.state.AddJingleUiState).gameName
        val gamePlaceholder = StringResources_androidKt.stringResource(R.string.landatro_add_game_placeholder, composer, 0)
        val gameEnabled = !(state.value as app.jingle.state.AddJingleUiState).isSaving
        val gameChanged = composer.changed(state)
        var onGameChange = composer.rememberedValue()
        if (gameChanged || onGameChange == Composer.Empty) {
            val lambda = TextChangeLambda(2)
            lambda.uiState = state
            lambda.primaryState = snackbarHostState
            lambda.secondaryState = jingleProgress
            onGameChange = lambda
            composer.updateRememberedValue(onGameChange)
        }
        app.landatro.JingleForm.LabeledField(gameLabel, gameName, gamePlaceholder, onGameChange as Function0<*>, gameEnabled, null, composer, 0, 32)
        // The platform field adds a supporting line under the input, unlike the game field.
        val platformLabel = StringResources_androidKt.stringResource(R.string.landatro_add_platform_label, composer, 0)
        val platform = (state.value as app.jingle.state.AddJingleUiState).platform
        val platformPlaceholder = StringResources_androidKt.stringResource(R.string.landatro_add_platform_placeholder, composer, 0)
        val platformSupporting = StringResources_androidKt.stringResource(R.string.landatro_add_platform_supporting, composer, 0)
        val platformEnabled = !(state.value as app.jingle.state.AddJingleUiState).isSaving
        val platformChanged = composer.changed(state)
        var onPlatformChange = composer.rememberedValue()
        if (platformChanged || onPlatformChange == Composer.Empty) {
            val lambda = TextChangeLambda(3)
            lambda.uiState = state
            lambda.primaryState = snackbarHostState
            lambda.secondaryState = jingleProgress
            onPlatformChange = lambda
            composer.updateRememberedValue(onPlatformChange)
        }
        app.landatro.JingleForm.LabeledField(
            platformLabel, platform, platformPlaceholder, onPlatformChange as Function0<*>, platformEnabled,
            platformSupporting, composer, 0, 0,
        )
        // The jingle name field follows the same pattern as the platform field, with
        // TextChangeLambda(4).
        val jingleNameLabel = StringResources_androidKt.stringResource(R.string.landatro_add_jingle_name_label, composer, 0)
        val jingleName = (state.value as app.jingle.state.AddJingleUiState).jingleName
        val jingleNamePlaceholder = StringResources_androidKt.stringResource(R.string.landatro_add_jingle_name_placeholder, composer, 0)
        val jingleNameSupporting = StringResources_androidKt.stringResource(R.string.landatro_add_jingle_name_supporting, composer, 0)
        val jingleNameEnabled = !(state.value as app.jingle.state.AddJingleUiState).isSaving
        val jingleNameChanged = composer.changed(state)
        var onJingleNameChange = composer.rememberedValue()
        if (jingleNameChanged || onJingleNameChange == Composer.Empty) {
            val lambda = TextChangeLambda(4)
            lambda.uiState = state
            lambda.primaryState = snackbarHostState
            lambda.secondaryState = jingleProgress
            onJingleNameChange = lambda
            composer.updateRememberedValue(onJingleNameChange)
        }
        app.landatro.JingleForm.LabeledField(
            jingleNameLabel, jingleName, jingleNamePlaceholder, onJingleNameChange as Function0<*>, jingleNameEnabled,
            jingleNameSupporting, composer, 0, 0,
        )
        Spacer(Modifier.height(f3.dp))
        val pickEnabled = !(state.value as app.jingle.state.AddJingleUiState).isSaving
        // The pick callback captures the launcher and is rebuilt only when a different launcher
        // instance arrives.
        val launcherChanged = composer.changedInstance(files)
        var onPickFile = composer.rememberedValue()
        if (launcherChanged || onPickFile == Composer.Empty) {
            val lambda = LaunchActionLambda(1)
            lambda.launcher = files
            onPickFile = lambda
            composer.updateRememberedValue(onPickFile)
        }
        // The pick button is disabled while isSaving is true.
        app.landatro.JingleForm.PickFileButton(pickEnabled, onPickFile as Function0<*>, composer, 0)
        // isBlank is true for empty and all-whitespace text, so a message of "  " keeps the status
        // panel hidden.
        val showStatus = !(state.value as app.jingle.state.AddJingleUiState).statusMessage.isBlank()
        // The status panel fades in and out; the summary panel below uses AnimatedVisibility's
        // default transitions.
        val statusEnter = fadeIn()
        val statusExit = fadeOut()
        val statusContent = app.landatro.JingleStatusLambda(0)
        statusContent.uiState = state
        ColumnScopeInstance.AnimatedVisibility(visible = showStatus, enter = statusEnter, exit = statusExit, content = ComposableLambdaKt.rememberComposableLambda(1987708858, true, statusContent, composer, 54))
        // The summary appears once any of game, platform or jingle name has non-blank text; for
        // example a game of "Zelda" with the other two empty still shows it.
        val showSummary = !(state.value as app.jingle.state.AddJingleUiState).gameName.isBlank() ||
            !(state.value as app.jingle.state.AddJingleUiState).platform.isBlank() ||
            !(state.value as app.jingle.state.AddJingleUiState).jingleName.isBlank()
        val summaryContent = app.landatro.JingleStatusLambda(1)
        summaryContent.uiState = state
        ColumnScopeInstance.AnimatedVisibility(visible = showSummary, content = ComposableLambdaKt.rememberComposableLambda(449164657, true, summaryContent, composer, 54))
        Spacer(Modifier.height(f2.dp))
        val isSaving = (state.value as app.jingle.state.AddJingleUiState).isSaving
        // The save callback is keyed on the viewModel and Uri by identity and on isProcessing by
        // value, since all three are captured in it. Using or rather than || still makes all three
        // changed calls.
        val saveChanged = composer.changedInstance(viewModel) or composer.changedInstance(gameConfigLauncher) or
            composer.changed(isProcessing)
        var onSave = composer.rememberedValue()
        if (saveChanged || onSave == Composer.Empty) {
            // ActionLambda(0) holds viewModel as primary, the Uri as secondary and isProcessing as
            // option.
            val lambda = app.landatro.ActionLambda(0)
            lambda.primary = viewModel
            lambda.secondary = gameConfigLauncher
            lambda.option = isProcessing
            onSave = lambda
            composer.updateRememberedValue(onSave)
        }
        // The save button receives isSaving to show the saving state.
        app.landatro.JingleForm.SaveButton(isSaving, onSave as Function0<*>, composer, 0)
        Spacer(Modifier.height(16.dp))
        // Closes the scrolling column, then the outer column, matching the two startReusableNode
        // calls at the top.
        composer.endNode()
        composer.endNode()
        // Ends the trace started at the top of this body.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Kind 2 body: a full-width box holding a padded column made of a search bar, a divider, a
     * weighted content panel and a full-width close button. It uses the same skip check as kind 0.
     */
    private fun invokeSettingsLambda2(
        it: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // Captures: first is the query text. flag is passed to SearchBar as its second argument.
        // second is the close action. third to fifth are the three focus requesters. state is the
        // search-focused flag. sixth is the panel's text.
        val searchQuery = this.first as String
        val onSearchQueryChange = this.flag
        val onClose = this.second as Function0<*>
        val focusRequester = this.third as FocusRequester
        val closeFocusRequester = this.fourth as FocusRequester
        val searchFocusRequester = this.fifth as FocusRequester
        val isSearchFocused = this.state as MutableState<*>
        val searchPlaceholder = this.sixth as String
        // As in kind 0, changed = 16 lets the composer skip the body, while 0 or 17 forces it to
        // run.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-122537040, changed, -1, "dev.sample.home.ui.components.WhatsNewDialog.<anonymous> (WhatsNewDialog.kt:87)")
            }
            val nodeCompanion = ComposeUiNode.Companion
            val boxModifier = Modifier.fillMaxWidth(1.0f)
            // Outer box, full width, top-start aligned; it holds only the column below.
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val hashCode = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val boxNodeModifier = composer.materializeModifier(boxModifier)
            val constructor = nodeCompanion.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(boxPolicy, nodeCompanion.SetMeasurePolicy)
            updater.set(localMap, nodeCompanion.SetResolvedCompositionLocals)
            updater.set(hashCode, nodeCompanion.SetCompositeKeyHash)
            updater.set(boxNodeModifier, nodeCompanion.SetModifier)
            val fillModifier = Modifier.fillMaxWidth(1.0f)
            val f1 = 24f
            // The column is inset 24dp on both sides and 24dp at the bottom, with no top padding.
            val columnModifier = fillModifier.padding(horizontal = f1.dp).padding(bottom = f1.dp)
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start)
            val hashCode1 = composer.compositeKeyHashCode.hashCode()
            val localMap1 = composer.currentCompositionLocalMap
            val columnNodeModifier = composer.materializeModifier(columnModifier)
            val constructor1 = nodeCompanion.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor1)
            } else {
                composer.useNode()
            }
            val updater1 = Updater<ComposeUiNode>(composer)
            Updater<ComposeUiNode>(composer).set(columnPolicy, nodeCompanion.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap1, nodeCompanion.SetResolvedCompositionLocals)
            updater1.set(hashCode1, nodeCompanion.SetCompositeKeyHash)
            updater1.set(columnNodeModifier, nodeCompanion.SetModifier)
            // Focus callback built once without a key; FocusStateLambda(5) captures the
            // isSearchFocused state.
            var onSearchFocused = composer.rememberedValue()
            if (onSearchFocused == Composer.Empty) {
                val lambda = app.keyboard.FocusStateLambda(5)
                lambda.state = isSearchFocused
                onSearchFocused = lambda
                composer.updateRememberedValue(onSearchFocused)
            }
            // The bar gets the query, the flag, the remembered focus callback, the close action
            // and the first two focus requesters.
            app.keyboard.SearchComponents.SearchBar(
                searchQuery,
                onSearchQueryChange,
                onSearchFocused as Function0<*>,
                onClose,
                focusRequester,
                closeFocusRequester,
                composer,
                221568,
            )
            // 16dp is reused for the three spacers here and as the close button's corner radius.
            val f2 = 16f
            Spacer(Modifier.height(Dp(f2)))
            // A divider in white at 10% opacity separates the search bar from the panel.
            HorizontalDivider(color = Color.White.copy(alpha = 0.1f))
            Spacer(Modifier.height(Dp(f2)))
            val panelModifier = Modifier.fillMaxWidth(1.0f)
            if (!(1.0f > 0.0)) {
                throwIllegalArgumentException("invalid weight; must be greater than zero")
            }
            // Weight 1 with fill false lets the panel claim the column's spare height between the
            // divider and the button without being forced to fill it all.
            val weightedModifier = panelModifier.then(LayoutWeightElement(1.0f, false))
            // changed compares by equality, so a different searchFocusRequester rebuilds the focus
            // properties block that captures it.
            val requesterChanged = composer.changed(searchFocusRequester)
            var focusBlock = composer.rememberedValue()
            if (requesterChanged || focusBlock == Composer.Empty) {
                val lambda = app.keyboard.FocusPropertiesLambda(0)
                lambda.focusRequester = searchFocusRequester
                focusBlock = lambda
                composer.updateRememberedValue(focusBlock)
            }
            // The focus properties block is applied after the weight, so it acts on the weighted
            // panel.
            val focusModifier = weightedModifier.focusProperties(focusBlock as (FocusProperties) -> Unit)
            // A new content object carrying searchPlaceholder is made each run;
            // rememberComposableLambda under key 129215438 keeps one holder and updates its block.
            val panelContent = app.keyboard.TextContentLambda(0)
            panelContent.text = searchPlaceholder
            // The panel receives the focus-aware modifier, true and 0.0f as its flag and float
            // arguments, then its content lambda.
            app.keyboard.ContentPanel.ContentPanel(
                focusModifier,
                true,
                0.0f,
                ComposableLambdaKt.rememberComposableLambda(129215438, true, panelContent, composer, 54),
                composer,
                3120,
            )
            Spacer(Modifier.height(Dp(f2)))
            val buttonModifier = Modifier.fillMaxWidth(1.0f)
            val defaultPadding = ButtonDefaults.ContentPadding
            // Accent background and white content for the close button.
            val buttonColors = ButtonDefaults.buttonColors(containerColor = app.feed.AppColors.accent(composer), contentColor = Color.White)
            // Clicking the full-width button runs onClose, the same action given to the search
            // bar; its label comes from a shared singleton lambda.
            Button(onClick = onClose, modifier = buttonModifier, shape = RoundedCornerShape(f2.dp), colors = buttonColors, content = app.keyboard.ComposableSingletons.buttonLabel)
            // Closes the column, then the outer box.
            composer.endNode()
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Keeps the previously emitted search layout when nothing has changed.
            composer.skipToGroupEnd()
        }
    }

    /**
     * Kind 3 body: a full-width box holding one SearchField. The field's query and loading flag
     * are read from captured states, and five callbacks are cached in composer slots, most keyed
     * on the PriteNexViewModel identity.
     */
    private fun invokeSettingsLambda3(
        it: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        // The SnapshotStateMap is passed straight to SearchField. rightActions holds the query
        // String, collapsedBackground holds the loading Boolean and activeRom is captured by the
        // menu callback.
        val allEsEmulators = this.first as SnapshotStateMap<*, *>
        val onDelete = this.second as app.pritenex.PriteNexViewModel
        val context = this.third as Context
        val onShowMenu = this.fourth as Function0<*>
        val rightActions = this.state as State<*>
        val collapsedBackground = this.fifth as MutableState<*>
        val extraOption = this.flag
        val activeRom = this.sixth as MutableState<*>
        // Unlike kinds 0 and 2, this body has no skip check and always emits its box.
        if (isTraceInProgress()) {
            traceEventStart(1871831770, changed, -1,
                "dev.sample.home.esde.ui.PriteNexScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PriteNexScreen.kt:173)")
        }
        val boxModifier = Modifier.fillMaxWidth(1.0f)
        // Top-start box filling the width; SearchField is its only child.
        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val hashCode = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val boxNodeModifier = composer.materializeModifier(boxModifier)
        val nodeCompanion = ComposeUiNode.Companion
        val constructor = nodeCompanion.Constructor
        if (composer.applier == null) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val updater = Updater<ComposeUiNode>(composer)
        updater.set(boxPolicy, nodeCompanion.SetMeasurePolicy)
        updater.set(localMap, nodeCompanion.SetResolvedCompositionLocals)
        updater.set(hashCode, nodeCompanion.SetCompositeKeyHash)
        updater.set(boxNodeModifier, nodeCompanion.SetModifier)
        // Reading .value here during composition ties this body to changes in the query and
        // loading states.
        val query = rightActions.value as String
        val isLoading = collapsedBackground.value as Boolean
        // The field fills the width and keeps 8dp below it.
        val fieldModifier = Modifier.fillMaxWidth(1.0f).padding(bottom = 8.dp)
        // onDelete holds the PriteNexViewModel, and most of the callbacks below are keyed on its
        // instance.
        val viewModelChanged = composer.changedInstance(onDelete)
        var onQueryChange = composer.rememberedValue()
        if (viewModelChanged || onQueryChange == Composer.Empty) {
            // QueryChangeLambda(0) forwards text changes to the captured viewModel.
            val lambda = app.ui.search.QueryChangeLambda(0)
            lambda.viewModel = onDelete
            onQueryChange = lambda
            composer.updateRememberedValue(onQueryChange)
        }
        // The query callback is the only one cast to a one-argument function; the others are
        // passed as Function0.
        val onValueChange = onQueryChange as Function1<*, *>
        // or keeps every changed call running so the slot count stays fixed. The same applies to
        // the two checks further down.
        val launchChanged = composer.changedInstance(context) or composer.changedInstance(onDelete) or
            composer.changed(extraOption)
        var onLaunch = composer.rememberedValue()
        if (launchChanged || onLaunch == Composer.Empty) {
            // ActionLambda(4) holds the Context as primary and the viewModel as secondary,
            // alongside the option.
            val lambda = app.landatro.ActionLambda(4)
            lambda.primary = context
            lambda.secondary = onDelete
            // extraOption is captured by value, which is why it is part of the key above.
            lambda.option = extraOption
            onLaunch = lambda
            composer.updateRememberedValue(onLaunch)
        }
        val onSearch = onLaunch as Function0<*>
        // Menu callback is remembered with no key, so it is built once and holds the activeRom
        // state it first captured.
        var onRomMenu = composer.rememberedValue()
        if (onRomMenu == Composer.Empty) {
            // StateActionLambda(15) receives activeRom as its state.
            val lambda = app.ui.search.StateActionLambda(15)
            lambda.state = activeRom
            onRomMenu = lambda
            composer.updateRememberedValue(onRomMenu)
        }
        val onOpenRomMenu = onRomMenu as Function0<*>
        // The close callback captures both the viewModel and onShowMenu, so it is rebuilt when
        // either differs; onShowMenu is compared by equality.
        val closeChanged = composer.changedInstance(onDelete) or composer.changed(onShowMenu)
        var onClose = composer.rememberedValue()
        if (closeChanged || onClose == Composer.Empty) {
            // ViewModelActionLambda kinds 14 and 15 differ in the argument they carry: the menu
            // action here, the query state below.
            val lambda = app.shell.ViewModelActionLambda(14)
            lambda.viewModel = onDelete
            lambda.argument = onShowMenu
            onClose = lambda
            composer.updateRememberedValue(onClose)
        }
        val onCloseSearch = onClose as Function0<*>
        // Keyed on the viewModel's identity and on the query State object itself rather than its
        // current text. The captured State is read when the callback runs, so typing alone does
        // not rebuild it.
        val queryChanged = composer.changedInstance(onDelete) or composer.changed(rightActions)
        var onSubmit = composer.rememberedValue()
        if (queryChanged || onSubmit == Composer.Empty) {
            val lambda = app.shell.ViewModelActionLambda(15)
            lambda.viewModel = onDelete
            lambda.argument = rightActions
            onSubmit = lambda
            composer.updateRememberedValue(onSubmit)
        }
        // The field receives the query, modifier, the loading flag among its Boolean options, the
        // emulator map, the query callback, two nulls, then the four Function0 callbacks in order:
        // launch, menu, close, submit.
        app.keyboard.SearchField.SearchField(
            query, fieldModifier, false, false, isLoading, true, true, false, true, allEsEmulators, onValueChange, null, null,
            onSearch, onOpenRomMenu, onCloseSearch, onSubmit as Function0<*>, composer, 920325168, 24576, 6148,
        )
        // Closes the box opened at the top of this body, before the trace ends.
        composer.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
