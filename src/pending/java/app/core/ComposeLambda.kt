/*
 * Bundles four unrelated one-argument lambdas in one class, chosen by id. Id 0 finishes a launch
 * and may relaunch the companion app, id 1 places measured children, id 2 starts a coroutine with
 * a drawable, and any other id adds the items of a collapsible lazy list. Callers fill the six
 * untyped captured slots before invoke, and each id casts them to its own types. A slot holding
 * the wrong type therefore fails only when that id is invoked.
 */
package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import app.core2.SettingsStore
import app.grid.GridRowLambda
import app.ui.screens.CustomThemeComponents
import app.home.HomeSingletons
import app.list.ListRowLambda
import app.model.ExitAction
import app.model.LaunchRequest
import app.screens.ScreenLambda
import app.services.IconStore
import app.system.AppSelectionState
import app.launcher.AppTools
import app.viewmodel.ContentState
import jr.brian.home.MainActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class ComposeLambda(val id: Int) : Function1<Any?, Unit> {
    /**
     * Slot meaning depends on id. All slots start null, so an id invoked before its slots are set
     * fails at its first cast.
     */
    var captured1: Any? = null
    var captured2: Any? = null
    var captured3: Any? = null
    var captured4: Any? = null
    var captured5: Any? = null
    var captured6: Any? = null

    override operator fun invoke(p1: Any?) {
        when (id) {
            // Id 0 ignores p1. It dismisses first, then resets the scale and the pending launch,
            // may relaunch on the companion launcher, and finally hides navigation and checks for
            // power-off.
            0 -> {
                val activity = captured1 as MainActivity
                val onDismiss = captured2 as Function1<Boolean, Unit>
                val contentState = captured4 as ContentState
                val isNavVisible = captured3 as Function1<Boolean, Unit>
                val settingsStore = captured5 as SettingsStore
                val appSelectionState = captured6 as AppSelectionState

                activity.appContainer().launchers.tracker.javaClass
                AppTools.reset()
                onDismiss(false)
                val shouldLaunchWithoutOverlay = contentState.launchWithoutOverlay
                val contentSettings = contentState.settingsStore.state
                // Launching without overlay uses primaryScale, otherwise secondaryScale. copy
                // changes only the scale field of uiState.
                val scale = if (shouldLaunchWithoutOverlay) {
                    contentSettings.value.primaryScale()
                } else {
                    contentSettings.value.secondaryScale()
                }
                contentState.pendingLaunch = null
                contentState.uiState.value = contentState.uiState.value.copy(scale = scale)

                // Optionally brings the last used app back up on the companion screen.
                val launcher = contentState.companionLauncher
                val launcherSettings = launcher.settingsStore.state
                // Nothing is relaunched unless the companion launcher is both available and
                // enabled.
                if (launcher.isAvailable() && launcher.enabled) {
                    // Two settings can cause a relaunch. relaunchLastApp also needs the launcher's
                    // relaunch flag, and launchLastApp is checked only when that first path yields
                    // no package. Both paths read launcher.lastPackage, so when it is null neither
                    // path launches. Example: relaunch false, launchLastApp true and lastPackage
                    // set means the second branch launches it.
                    val lastPackage = if (launcher.relaunch && launcherSettings.value.relaunchLastApp) {
                        launcher.lastPackage
                    } else {
                        null
                    }
                    if (lastPackage != null) {
                        val request = LaunchRequest()
                        request.packageName = lastPackage
                        // When resolve returns null, the launch is skipped.
                        val target = launcher.resolve(request)
                        if (target != null) {
                            launcher.launch(target)
                        }
                    } else if (launcherSettings.value.launchLastApp) {
                        val pendingPackage = launcher.lastPackage
                        if (pendingPackage != null) {
                            val request = LaunchRequest()
                            request.packageName = pendingPackage
                            val target = launcher.resolve(request)
                            if (target != null) {
                                launcher.launch(target)
                            }
                        }
                    }
                }
                // Power-off depends on the exit action read through the captured settingsStore,
                // not through contentState.settingsStore.
                isNavVisible(false)
                if (settingsStore.state.value.exitAction == ExitAction.PowerOff) {
                    appSelectionState.powerOff()
                }
            }
            // Placement step: p1 is the placement scope. Placeables in captured1 are paired by
            // position with the measurables in captured2, so the list must hold at least as many
            // items as the array. Box width and height are read from the IntRefs at placement
            // time, not at capture time.
            1 -> {
                val measurables = captured1 as Array<Placeable>
                val constraints = captured2 as List<*>
                val measureScope = captured3 as MeasureScope
                val boxWidth = captured4 as Ref.IntRef
                val boxHeight = captured5 as Ref.IntRef
                val measurePolicy = captured6 as c0.u_2
                val placementScope = p1 as Placeable.PlacementScope

                var index = 0
                for (placeable in measurables) {
                    c0.s_2.b(
                        placementScope,
                        placeable,
                        constraints[index] as Measurable,
                        measureScope.layoutDirection,
                        boxWidth.element,
                        boxHeight.element,
                        measurePolicy.a
                    )
                    index++
                }
            }
            // Each drawable passed in starts its own coroutine in scope, and invoke returns
            // without waiting. onSaved and onFailed are not called here; they are only handed to
            // the block.
            2 -> {
                val scope = captured1 as CoroutineScope
                val iconStore = captured2 as IconStore
                val key = captured3 as String
                val context = captured4 as Context
                val onSaved = captured5 as Function0<Unit>
                val onFailed = captured6 as Function0<Unit>
                val drawable = p1 as Drawable
                scope.launch(
                    block = androidx.lifecycle.g0_2(iconStore, key, drawable, context, onSaved, onFailed, null, 3)
                        as suspend CoroutineScope.() -> Unit
                )
            }
            else -> {
                // Any id other than 0, 1 and 2 builds lazy list content. A header item and a
                // toggle item are always added, followed by either the expanded panel or rows
                // built from items.
                val items = captured1 as List<Any?>
                val layoutMode = captured2 as MutableState<*>
                val expanded = captured3 as MutableState<Boolean>
                val headerState = captured4 as MutableState<*>
                val selectedState = captured5 as MutableState<*>
                val focusState = captured6 as MutableState<*>
                val composer = p1 as LazyListScope

                val header = ScreenLambda(5)
                header.captured1 = layoutMode
                composer.item(
                    content = composableLambdaInstance(-1775107497, true, header)
                        as @Composable LazyItemScope.() -> Unit
                )
                val toggle = ScreenLambda(6)
                toggle.captured1 = expanded
                composer.item(
                    content = composableLambdaInstance(756719360, true, toggle)
                        as @Composable LazyItemScope.() -> Unit
                )
                // When expanded, items are not shown. Only an optional header row, skipped for the
                // wide layout, and the panel item follow.
                if (expanded.value) {
                    if (!CustomThemeComponents.usesWideGrid(layoutMode)) {
                        val headerRow = ScreenLambda(7)
                        headerRow.captured1 = headerState
                        composer.item(
                            content = composableLambdaInstance(-1605196255, true, headerRow)
                                as @Composable LazyItemScope.() -> Unit
                        )
                    }
                    val panel = PanelLambda(8)
                    panel.captured2 = layoutMode
                    panel.captured3 = headerState
                    panel.captured1 = selectedState
                    panel.captured4 = focusState
                    composer.item(
                        content = composableLambdaInstance(-1046448804, true, panel)
                            as @Composable LazyItemScope.() -> Unit
                    )
                } else if (CustomThemeComponents.usesWideGrid(layoutMode)) {
                    composer.item(content = HomeSingletons.wideHeader)
                    // Collapsed rows are chunks of 8 in the wide layout and 4 otherwise. Example:
                    // 19 items give rows of 8, 8 and 3 when wide, or four rows of 4 and one of 3
                    // when narrow. No items give zero rows, but the header is still shown.
                    val rows = items.chunked(8)
                    val rowContent = GridRowLambda(2)
                    rowContent.captured1 = rows
                    rowContent.captured2 = selectedState
                    composer.items(
                        rows.size,
                        itemContent = composableLambdaInstance(-1662060977, true, rowContent)
                            as @Composable LazyItemScope.(Int) -> Unit
                    )
                } else {
                    composer.item(content = HomeSingletons.narrowHeader)
                    val rows = items.chunked(4)
                    val rowContent = ListRowLambda(2)
                    rowContent.captured1 = rows
                    rowContent.captured2 = selectedState
                    rowContent.captured3 = focusState
                    composer.items(
                        rows.size,
                        itemContent = composableLambdaInstance(-1525653530, true, rowContent)
                            as @Composable LazyItemScope.(Int) -> Unit
                    )
                }
            }
        }
    }
}
