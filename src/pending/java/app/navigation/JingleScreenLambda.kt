/*
 * Runs one of four callbacks chosen by switchId, and each reads its inputs from the two captured
 * fields and the four untyped arguments. Branch 0 closes the add-jingle dialog and navigates to an
 * encoded add_jingle route. Branch 1 shows the widget picker inside an animated screen transition.
 * Branch 2 lays out one group of colour swatches in a column, and any other id draws a preset
 * preview for a pager page. Before invoke is called, the captured fields must already hold the
 * types the chosen branch casts them to, and the composable branches need a live Composer in arg2
 * and an Int in arg3.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.navigation

import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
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
import androidx.compose.ui.unit.Dp
import app.compose.lambdas.PreviewPagerState
import app.engine.Arrangements
import layout.ColumnLayout
import layout.SizeModifiers
import app.home.WidgetViewModel
import app.screens.ScreenContentLambda
import helpers.ComposeNodeHelpers
import app.ui.animation.AnimationPreset
import app.ui.animation.AnimationPresets
import app.ui.animation.ScreenTransitions
import app.ui.screens.CustomThemeComponents as CustomTheme
import app.ui.support.BackStackEntry
import app.ui.support.RouteNavigator
import app.ui.support.ScopeItem

/**
 * Every branch returns Unit, so the Any result carries no data.
 */
class JingleScreenLambda(val switchId: Int) : Function4<Any?, Any?, Any?, Any?, Any> {
    /**
     * Its type depends on switchId: RouteNavigator for 0 and 1, a list of colour groups for 2, and
     * an AnimationPreset otherwise. If it is left null, the cast in the chosen branch throws.
     */
    var capturedValue: Any? = null
    /**
     * Its type also depends on switchId: the dialog's MutableState<Boolean>, a WidgetViewModel,
     * the selected MutableState<Color>, or a PreviewPagerState.
     */
    var capturedState: Any? = null

    override operator fun invoke(arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?): Any {
        when (switchId) {
            0 -> {
                val navController = capturedValue as RouteNavigator
                val showAddJingleDialog = capturedState as MutableState<Boolean>
                val packName = arg0 as String
                val isChangingJingle = arg1 as Boolean
                val existingPackPath = arg2 as String?
                val existingPackName = arg3 as String?
                showAddJingleDialog.value = false
                // Each value is encoded so that a '/', '?' or '&' inside a name cannot split the
                // route or its query. A null path or name becomes an empty parameter, so with pack
                // "A/B" the route starts "add_jingle/A%2FB/".
                val encodedPackName = Uri.encode(packName)
                val encodedPath = Uri.encode(existingPackPath ?: "")
                val encodedName = Uri.encode(existingPackName ?: "")
                RouteNavigator.navigate(
                    navController,
                    "add_jingle/$encodedPackName/$isChangingJingle?existingPackPath=$encodedPath&existingPackName=$encodedName",
                )
                return Unit
            }
            1 -> {
                val navController = capturedValue as RouteNavigator
                val widgetViewModelLocal = capturedState as WidgetViewModel
                val scopeLocal = arg0 as ScopeItem
                val entryLocal = arg1 as BackStackEntry
                val composerLocal = arg2 as Composer
                val chunk = arg3 as Int
                if (isTraceInProgress()) {
                traceEventStart(
                    474325409,
                    chunk,
                    -1,
                    "jr.brian.home.ui.navigation.widgetPickerScreen.<anonymous> (AppNavGraphBuilder.kt:524)",
                )
                }
                // This falls back to page 0 when the back stack entry has no arguments.
                val localPageIndex = entryLocal.state.arguments()?.getInt("pageIndex") ?: 0
                var rememberedVisible = composerLocal.rememberedValue()
                // The visibility state is created as true only the first time this slot is
                // composed. Later recompositions get the same MutableState back, so the flag
                // survives.
                if (rememberedVisible === Composer.Empty) {
                rememberedVisible = mutableStateOf(true)
                composerLocal.updateRememberedValue(rememberedVisible)
                }
                val isVisible = rememberedVisible as MutableState<Boolean>
                val isVisibleValue = isVisible.value
                // Content of the widget picker, capturing the page index, navigation and view model
                val content = ScreenContentLambda(27)
                content.pageIndex = localPageIndex
                content.navController = navController
                content.viewModel = widgetViewModelLocal
                content.visibleState = isVisible
                ScreenTransitions.animatedScreen(
                    isVisibleValue,
                    null,
                    rememberComposableLambda(821604789, true, content, composerLocal, 54),
                    composerLocal,
                    384,
                )
                if (isTraceInProgress()) {
                traceEventEnd()
                }
                return Unit
            }
            2 -> {
                val colorGroups = capturedValue as ArrayList<List<Color>>
                val selectedColor = capturedState as MutableState<Color>
                val groupIndex = arg1 as Int
                val composerLocal = arg2 as Composer
                val forceRecompose = arg3 as Int
                var localInt1 = forceRecompose
                // The composer is asked about groupIndex only when the caller's flags leave both
                // 0x30 bits clear. It then sets 0x20 if the value changed and 0x10 if not.
                if ((forceRecompose and 0x30) == 0) {
                localInt1 = localInt1 or (if (composerLocal.changed(groupIndex)) 0x20 else 0x10)
                }
                // The first argument is false only when masking with 0x91 leaves exactly 0x90; for
                // example, flags 0x90 give false, while 0xA0 gives true. When shouldExecute
                // returns false, the whole column is skipped with skipToGroupEnd.
                if (composerLocal.shouldExecute((localInt1 and 0x91) != 0x90, localInt1 and 0x1)) {
                if (isTraceInProgress()) {
                traceEventStart(
                    -1662060977,
                    localInt1,
                    -1,
                    "jr.brian.home.ui.screens.CustomThemeScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CustomThemeScreen.kt:269)",
                )
                }
                val row = SizeModifiers.fillWidth(Modifier, 1f)
                val columnPolicy = ColumnLayout.measurePolicy(
                    Arrangements.spaced(Dp(8f), Alignment.CenterHorizontally),
                    Alignment.Top,
                    composerLocal,
                    6,
                )
                val keyHash = composerLocal.compositeKeyHashCode.hashCode()
                val localMap = composerLocal.currentCompositionLocalMap
                val materialized = composerLocal.materializeModifier(row)
                val constructor = ComposeUiNode.Constructor
                // A node cannot be emitted without an applier, so a missing one is reported
                // through invalidApplier before any node work.
                if (composerLocal.applier == null) {
                invalidApplier()
                }
                composerLocal.startReusableNode()
                // A new node is created only during insertion; otherwise the existing node at this
                // position is reused.
                if (composerLocal.inserting) {
                composerLocal.createNode(constructor)
                } else {
                composerLocal.useNode()
                }
                // The measure policy and composition locals are applied first, and then the
                // materialized modifier and key hash are written through the node updater.
                ComposeNodeHelpers.applyPolicyAndLocals(ComposeUiNode.Companion, composerLocal, columnPolicy, composerLocal, localMap)
                Updater<ComposeUiNode>(composerLocal).set(
                    materialized,
                    ComposeNodeHelpers.applyKeyHash(ComposeUiNode.Companion, composerLocal, keyHash, composerLocal),
                )
                // A replace group wraps the per-colour loop, so a change in the number of swatches
                // replaces that group's content as a whole.
                composerLocal.startReplaceGroup(951666174)
                // groupIndex must be within colorGroups, or get throws.
                colorGroups.get(groupIndex).forEach { color ->
                val isSelected = color == CustomTheme.readColor(selectedColor)
                // The click lambda is recreated only on first composition or when the colour value
                // changes. Otherwise the swatch receives the same remembered instance, which
                // writes this colour into selectedColor.
                val changed = composerLocal.changed(color.value.toLong())
                var onClick = composerLocal.rememberedValue()
                if (changed || onClick === Composer.Empty) {
                onClick = { selectedColor.value = color }
                composerLocal.updateRememberedValue(onClick)
                }
                CustomTheme.colorSwatch(
                    color,
                    isSelected,
                    onClick as () -> Unit,
                    composerLocal,
                    0,
                )
                }
                // ComposeNodeHelpers.endNodeGroup closes this node's composition, and a true
                // result triggers the matching traceEventEnd.
                if (ComposeNodeHelpers.endNodeGroup(composerLocal)) {
                traceEventEnd()
                }
                } else {
                composerLocal.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val preset = capturedValue as AnimationPreset
                val pagerState = capturedState as PreviewPagerState
                val page = arg1 as Int
                val composerLocal = arg2 as Composer
                val changedFlags = arg3 as Int
                if (isTraceInProgress()) {
                traceEventStart(
                    -545215046,
                    changedFlags,
                    -1,
                    "jr.brian.home.ui.animations.AnimationPresetCard.<anonymous>.<anonymous>.<anonymous> (PagerAnimationPreviewScreen.kt:183)",
                )
                }
                val presetColors = AnimationPresets.previewColors
                // Colours cycle through the preview palette by page: with 5 entries, page 7 uses
                // entry 2. The palette must not be empty, or the modulo throws.
                val (color1, color2) = presetColors[page % presetColors.size]
                AnimationPresets.presetPreview(
                    page,
                    (changedFlags shr 3) and 0xE,
                    color1,
                    color2,
                    composerLocal,
                    preset.pageModifier(pagerState, page),
                )
                if (isTraceInProgress()) {
                traceEventEnd()
                }
                return Unit
            }
        }
    }
}
