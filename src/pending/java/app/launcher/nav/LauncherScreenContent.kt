/*
 * Builds the home launcher screen inside a navigation destination, with every dependency supplied
 * through the public fields before the first call. Each composition reads three composition locals
 * and several flows as state. It remembers seven boolean overlay flags and a list of tool-chip
 * actions, then derives from them whether anything is overlaid and runs an effect keyed on that.
 * The same remembered MutableState objects are handed to the pager callbacks, the slide-in
 * overlays and the chip sheet, so all of them read and write one shared set of flags. Remembered
 * values are stored by position, so the order of the remember calls must stay fixed.
 */
package app.launcher.nav

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import canvas.ui.StateResetAction
import app.result.AppDrawerUIState
import effects.OverlayVisibilityEffect
import app.ui.CompanionRowItem
import app.ui.ComposeScreenLambda2
import app.ui.LauncherPagerScreen
import kotlinx.coroutines.CoroutineScope
import ui.frontend.NavigateAction
import overlay.SlideInOverlay
import app.providers.AppDisplayPreferenceLocals
import app.providers.HomeTabLocals
import app.providers.PowerSettingsLocals
import app.settings2.StateUpdater
import stores.AppRepositoryHolder
import app.launcher4.ButtonStores
import app.launcher4.HomeTabStore
import toolchips.ToolChipResultSheet
import tools.ToolChipClickHandler
import app.util2.CommonUtils
import app.coroutines.ToggleViewModel as BannerContent
import app.home.WidgetViewModel as NavigationState
import app.coroutines.WallpaperViewModel
import kotlin.jvm.functions.Function4

/**
 * Reading any lateinit field below before it is assigned throws
 * UninitializedPropertyAccessException, so the creator must set all of them before invoke runs.
 */
class LauncherScreenContent : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * Supplies uiState, which is collected once per composition and shared by the pager and by the
     * traffic, storage-agent and tool-result overlays.
     */
    lateinit var launcherViewModel: WallpaperViewModel
    lateinit var appState: StateUpdater
    lateinit var navigationState: NavigationState
    lateinit var sheetState: BannerContent
    /**
     * Every NavigateAction, the pager options callback, the chip click handler and the traffic
     * overlay receive this controller. A different instance, compared by identity, rebuilds the
     * callbacks that are keyed on it.
     */
    lateinit var actions: NavHostController
    lateinit var context: Context
    /**
     * Passed through to LauncherPagerScreen without being used here; onItemClick and bottomBar are
     * handled the same way.
     */
    lateinit var onNavigateBack: (Any) -> Unit
    lateinit var bottomBar: CompanionRowItem
    lateinit var onItemClick: (Any) -> Unit
    @JvmField
    var isEnabled: Boolean = false

    /**
     * The changed bitmask is only reported to tracing; no remember or skip decision here reads it.
     */
    override fun invoke(animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        // Opens a trace section only while tracing is active; the matching end is at the bottom of
        // this method.
        if (isTraceInProgress()) {
            traceEventStart(603809418, changed, -1, "com.example.home.ui.navigation.launcherScreen.<anonymous> (AppNavGraphBuilder.kt:79)")
        }
        // Each consumed local is cast to a concrete store type, and the cast throws
        // ClassCastException if a provider supplies a different type.
        val homeStore = composer.consume(HomeTabLocals.local) as HomeTabStore
        val repository = composer.consume(PowerSettingsLocals.local) as ButtonStores
        val appRepositoryHolder = composer.consume(AppDisplayPreferenceLocals.local) as AppRepositoryHolder
        // This state's value is later cast to AppDrawerUIState to read its drawer rows for the
        // chip sheet.
        val stateWithLifecycle = CommonUtils.collectStateWithLifecycle(launcherViewModel.uiState, composer)
        // rememberedValue reads the next slot and returns Composer.Empty only on the first
        // composition, when a fresh MutableState(false) is stored. Later passes get the same
        // instance back, so the flag survives recomposition.
        var rememberedTrafficResult: Any?
        if (composer.rememberedValue().also { rememberedTrafficResult = it } === Composer.Empty) {
            composer.updateRememberedValue(mutableStateOf(false).also { rememberedTrafficResult = it })
        }
        val showTrafficResult = rememberedTrafficResult as MutableState<Boolean>
        // Each flag takes its own slot in call order; swapping two of these blocks would give each
        // flag the other's stored state.
        var rememberedExchangeRateResult: Any?
        if (composer.rememberedValue().also { rememberedExchangeRateResult = it } === Composer.Empty) {
            composer.updateRememberedValue(mutableStateOf(false).also { rememberedExchangeRateResult = it })
        }
        val showExchangeRateResult = rememberedExchangeRateResult as MutableState<Boolean>
        var rememberedPickPaymentAppResult: Any?
        if (composer.rememberedValue().also { rememberedPickPaymentAppResult = it } === Composer.Empty) {
            composer.updateRememberedValue(mutableStateOf(false).also { rememberedPickPaymentAppResult = it })
        }
        val showPickPaymentAppResult = rememberedPickPaymentAppResult as MutableState<Boolean>
        var rememberedColorSelectResult: Any?
        if (composer.rememberedValue().also { rememberedColorSelectResult = it } === Composer.Empty) {
            composer.updateRememberedValue(mutableStateOf(false).also { rememberedColorSelectResult = it })
        }
        val showColorSelectResult = rememberedColorSelectResult as MutableState<Boolean>
        var rememberedAudioBrowseResult: Any?
        if (composer.rememberedValue().also { rememberedAudioBrowseResult = it } === Composer.Empty) {
            composer.updateRememberedValue(mutableStateOf(false).also { rememberedAudioBrowseResult = it })
        }
        val showAudioBrowseResult = rememberedAudioBrowseResult as MutableState<Boolean>
        var rememberedStorageAgentResult: Any?
        if (composer.rememberedValue().also { rememberedStorageAgentResult = it } === Composer.Empty) {
            composer.updateRememberedValue(mutableStateOf(false).also { rememberedStorageAgentResult = it })
        }
        val showStorageAgentResult = rememberedStorageAgentResult as MutableState<Boolean>
        var rememberedToolResultCards: Any?
        if (composer.rememberedValue().also { rememberedToolResultCards = it } === Composer.Empty) {
            composer.updateRememberedValue(mutableStateOf(false).also { rememberedToolResultCards = it })
        }
        val showToolResultCards = rememberedToolResultCards as MutableState<Boolean>
        var rememberedToolchipActions: Any?
        if (composer.rememberedValue().also { rememberedToolchipActions = it } === Composer.Empty) {
            // An empty list means no chip results; any entry makes anyOverlayVisible true and
            // shows ToolChipResultSheet further down.
            composer.updateRememberedValue(mutableStateOf<List<Any>>(emptyList()).also { rememberedToolchipActions = it })
        }
        val toolchipActions = rememberedToolchipActions as MutableState<List<Any>>
        // True while any overlay or tool-chip result is on screen
        val anyOverlayVisible = (
            showTrafficResult.value
                || showExchangeRateResult.value
                || showPickPaymentAppResult.value
                || showColorSelectResult.value
                || showAudioBrowseResult.value
                || showStorageAgentResult.value
                || showToolResultCards.value
                || toolchipActions.value.isNotEmpty()
            )
        // The non-short-circuit `or` makes both changed() calls run every time. Each call also
        // records its key in a slot, so skipping one would shift every later slot. Example:
        // appState unchanged while anyOverlayVisible goes from false to true gives true, and a new
        // effect block is built.
        val effectKeysChanged = composer.changed(appState) or composer.changed(anyOverlayVisible)
        var overlayEffect = composer.rememberedValue()
        if (effectKeysChanged || overlayEffect === Composer.Empty) {
            // The block captures appState and the current visibility flag. The null and 8
            // arguments are passed as given.
            overlayEffect = OverlayVisibilityEffect(appState, anyOverlayVisible, null, 8)
            composer.updateRememberedValue(overlayEffect)
        }
        // Only anyOverlayVisible keys the effect, so the coroutine restarts each time that flag
        // flips. A new appState alone replaces the remembered block but does not restart the
        // running coroutine.
        LaunchedEffect(
            anyOverlayVisible,
            overlayEffect as suspend CoroutineScope.() -> Unit,
            composer,
            0,
        )
        // Row count and display settings are collected so that a new emission recomposes this
        // screen and rebuilds the pager options callback below.
        val currentRowsState = CommonUtils.collectStateWithLifecycle(homeStore.currentRows, composer)
        val statusBarVisibleState = CommonUtils.collectStateWithLifecycle(repository.statusBarVisible, composer)
        val contentScaleState = CommonUtils.collectStateWithLifecycle(repository.contentScale, composer)
        val contentAlignmentState = CommonUtils.collectStateWithLifecycle(repository.contentAlignment, composer)
        val hideLabelsState = CommonUtils.collectStateWithLifecycle(repository.hideLabels, composer)
        val pagerOrientationState = CommonUtils.collectStateWithLifecycle(repository.pagerOrientation, composer)
        // The collected value is read as a Number and narrowed; for example, a Long of 4 becomes
        // the Int 4.
        val currentRows = (currentRowsState.value as Number).toInt()
        // changedInstance compares by reference, so this action is rebuilt only when a different
        // NavHostController is supplied. Actions 16 through 21 follow the same rule and differ
        // only in their constructor argument.
        val navigate15Changed = composer.changedInstance(actions)
        var navigateAction15 = composer.rememberedValue()
        if (navigate15Changed || navigateAction15 === Composer.Empty) {
            navigateAction15 = NavigateAction(15).also { it.navigator = actions }
            composer.updateRememberedValue(navigateAction15)
        }
        // Remembered with no keys because the MutableState it holds is itself a stable remembered
        // instance across compositions.
        var dismissPickPaymentApp = composer.rememberedValue()
        if (dismissPickPaymentApp === Composer.Empty) {
            dismissPickPaymentApp = StateResetAction(26).also { it.state = showPickPaymentAppResult }
            composer.updateRememberedValue(dismissPickPaymentApp)
        }
        val navigate16Changed = composer.changedInstance(actions)
        var navigateAction16 = composer.rememberedValue()
        if (navigate16Changed || navigateAction16 === Composer.Empty) {
            navigateAction16 = NavigateAction(16).also { it.navigator = actions }
            composer.updateRememberedValue(navigateAction16)
        }
        // Nine keys are combined with non-short-circuit `or` so that every key records its slot.
        // The overlay flags and chip list are not keys because their remembered instances never
        // change.
        val pagerKeysChanged = composer.changed(contentScaleState) or composer.changed(statusBarVisibleState) or
            composer.changed(hideLabelsState) or composer.changed(contentAlignmentState) or
            composer.changed(pagerOrientationState) or composer.changedInstance(actions) or
            composer.changedInstance(sheetState) or composer.changedInstance(context) or
            composer.changedInstance(appRepositoryHolder)
        var pagerOptionsAction = composer.rememberedValue()
        if (pagerKeysChanged || pagerOptionsAction === Composer.Empty) {
            // The callback is given every overlay flag, the chip list, the navigator, sheetState,
            // the context, the repository holder and the five display-setting states.
            pagerOptionsAction = PagerOptionsAction().also {
                it.contentScaleState = contentScaleState
                it.statusBarVisibleState = statusBarVisibleState
                it.hideLabelsState = hideLabelsState
                it.contentAlignmentState = contentAlignmentState
                it.pagerOrientationState = pagerOrientationState
                it.toolchipActions = toolchipActions
                it.navController = actions
                it.sheetState = sheetState
                it.showStorageAgentResult = showStorageAgentResult
                it.showTrafficResult = showTrafficResult
                it.showPickPaymentAppResult = showPickPaymentAppResult
                it.showExchangeRateResult = showExchangeRateResult
                it.showColorSelectResult = showColorSelectResult
                it.showAudioBrowseResult = showAudioBrowseResult
                it.context = context
                it.appRepositoryHolder = appRepositoryHolder
            }
            composer.updateRememberedValue(pagerOptionsAction)
        }
        val navigate17Changed = composer.changedInstance(actions)
        var navigateAction17 = composer.rememberedValue()
        if (navigate17Changed || navigateAction17 === Composer.Empty) {
            navigateAction17 = NavigateAction(17).also { it.navigator = actions }
            composer.updateRememberedValue(navigateAction17)
        }
        val navigate18Changed = composer.changedInstance(actions)
        var navigateAction18 = composer.rememberedValue()
        if (navigate18Changed || navigateAction18 === Composer.Empty) {
            navigateAction18 = NavigateAction(18).also { it.navigator = actions }
            composer.updateRememberedValue(navigateAction18)
        }
        val navigate19Changed = composer.changedInstance(actions)
        var navigateAction19 = composer.rememberedValue()
        if (navigate19Changed || navigateAction19 === Composer.Empty) {
            navigateAction19 = NavigateAction(19).also { it.navigator = actions }
            composer.updateRememberedValue(navigateAction19)
        }
        val navigate20Changed = composer.changedInstance(actions)
        var navigateAction20 = composer.rememberedValue()
        if (navigate20Changed || navigateAction20 === Composer.Empty) {
            navigateAction20 = NavigateAction(20).also { it.navigator = actions }
            composer.updateRememberedValue(navigateAction20)
        }
        val navigate21Changed = composer.changedInstance(actions)
        var navigateAction21 = composer.rememberedValue()
        if (navigate21Changed || navigateAction21 === Composer.Empty) {
            navigateAction21 = NavigateAction(21).also { it.navigator = actions }
            composer.updateRememberedValue(navigateAction21)
        }
        // The callbacks are passed by position, so their order must match the parameters of
        // LauncherPagerScreen. Each cast to () -> Unit throws if the remembered object does not
        // implement that function type.
        LauncherPagerScreen(
            null,
            launcherViewModel,
            navigationState,
            sheetState,
            null,
            actions,
            currentRows,
            navigateAction15 as () -> Unit,
            dismissPickPaymentApp as () -> Unit,
            navigateAction16 as () -> Unit,
            pagerOptionsAction as () -> Unit,
            navigateAction17 as () -> Unit,
            navigateAction18 as () -> Unit,
            navigateAction19 as () -> Unit,
            navigateAction20 as () -> Unit,
            navigateAction21 as () -> Unit,
            onNavigateBack,
            bottomBar,
            onItemClick,
            isEnabled,
            composer,
            100663296,
            0,
        )
        // Each overlay gets the flag's current value for visibility and a remembered composable
        // lambda holding the same MutableState. The distinct integer keys let
        // rememberComposableLambda keep each lambda instance across recompositions.
        SlideInOverlay(
            showPickPaymentAppResult.value,
            null,
            rememberComposableLambda(
                -2144821002,
                true,
                ComposeScreenLambda2(18).also { it.visibleState = showPickPaymentAppResult },
                composer,
                54,
            ),
            composer,
            384,
        )
        // Unlike the other overlays, the traffic content also receives the navigator and the
        // collected uiState.
        SlideInOverlay(
            showTrafficResult.value,
            null,
            rememberComposableLambda(
                -1996062995,
                true,
                ScreenContentLambda(2).also {
                    // Assigned on every composition; rememberComposableLambda keeps its first
                    // instance and updates it with the newly built one.
                    it.navController = actions
                    it.uiState = stateWithLifecycle
                    it.visibleState = showTrafficResult
                },
                composer,
                54,
            ),
            composer,
            384,
        )
        SlideInOverlay(
            showExchangeRateResult.value,
            null,
            rememberComposableLambda(
                -1361763986,
                true,
                ComposeScreenLambda2(15).also { it.visibleState = showExchangeRateResult },
                composer,
                54,
            ),
            composer,
            384,
        )
        SlideInOverlay(
            showColorSelectResult.value,
            null,
            rememberComposableLambda(
                -727464977,
                true,
                ComposeScreenLambda2(16).also { it.visibleState = showColorSelectResult },
                composer,
                54,
            ),
            composer,
            384,
        )
        // The storage-agent overlay and the tool-result-cards overlay both use ResultPickerAction,
        // with arguments 0 and 1, and each gets uiState and its own flag.
        SlideInOverlay(
            showStorageAgentResult.value,
            null,
            rememberComposableLambda(
                -93165968,
                true,
                ResultPickerAction(0).also {
                    it.uiState = stateWithLifecycle
                    it.visibleState = showStorageAgentResult
                },
                composer,
                54,
            ),
            composer,
            384,
        )
        // Both branches open a replace group with a different key, so the two slots remembered
        // inside belong to that group. When the list empties, those slots are dropped, and the
        // callbacks are rebuilt when the list becomes non-empty again.
        if (!toolchipActions.value.isEmpty()) {
            composer.startReplaceGroup(770967510)
            // Reads the list once so the sheet receives a single snapshot for this composition.
            val str = toolchipActions.value
            // Throws ClassCastException if uiState currently holds a type other than
            // AppDrawerUIState.
            val appDrawerRows = (stateWithLifecycle.value as AppDrawerUIState).appDrawerRows
            // Uses the same four instance keys as the pager options callback, without the
            // display-setting states.
            val chipKeysChanged = composer.changedInstance(actions) or composer.changedInstance(sheetState) or
                composer.changedInstance(context) or composer.changedInstance(appRepositoryHolder)
            var toolChipClick = composer.rememberedValue()
            if (chipKeysChanged || toolChipClick === Composer.Empty) {
                // Receives the same overlay flags, chip list and dependencies as
                // PagerOptionsAction, so chip clicks and pager options act on one shared set of
                // states.
                toolChipClick = ToolChipClickHandler(1).also {
                    it.toolchipActions = toolchipActions
                    it.navController = actions
                    it.sheetState = sheetState
                    it.showStorageAgentResult = showStorageAgentResult
                    it.showTrafficResult = showTrafficResult
                    it.showPickPaymentAppResult = showPickPaymentAppResult
                    it.showExchangeRateResult = showExchangeRateResult
                    it.showColorSelectResult = showColorSelectResult
                    it.showAudioBrowseResult = showAudioBrowseResult
                    it.context = context
                    it.appRepositoryHolder = appRepositoryHolder
                }
                composer.updateRememberedValue(toolChipClick)
            }
            // Needs no keys because it only holds the toolchipActions instance, which never
            // changes.
            var clearToolchipActions = composer.rememberedValue()
            if (clearToolchipActions === Composer.Empty) {
                clearToolchipActions = StateResetAction(25).also { it.state = toolchipActions }
                composer.updateRememberedValue(clearToolchipActions)
            }
            ToolChipResultSheet(
                str,
                appDrawerRows,
                toolChipClick as (Any?) -> Unit,
                clearToolchipActions as () -> Unit,
                composer,
                3072,
            )
            // The group must be closed before the next sibling is emitted, or the following slots
            // would be nested inside the chip group.
            composer.endReplaceGroup()
        } else {
            // The empty group keeps the group structure matched in both branches, so the slots
            // after this if/else keep their positions either way.
            composer.startReplaceGroup(771399960)
            composer.endReplaceGroup()
        }
        // This overlay is emitted after the chip sheet, while its flag is still remembered near
        // the top alongside the other flags.
        SlideInOverlay(
            showAudioBrowseResult.value,
            null,
            rememberComposableLambda(
                541133041,
                true,
                ComposeScreenLambda2(17).also { it.visibleState = showAudioBrowseResult },
                composer,
                54,
            ),
            composer,
            384,
        )
        // Shown while showToolResultCards is true. This flag is also one of the terms of
        // anyOverlayVisible.
        SlideInOverlay(
            showToolResultCards.value,
            null,
            rememberComposableLambda(
                1175432050,
                true,
                ResultPickerAction(1).also {
                    it.uiState = stateWithLifecycle
                    it.visibleState = showToolResultCards
                },
                composer,
                54,
            ),
            composer,
            384,
        )
        // Closes the trace section opened at the start of invoke, again only while tracing is
        // active.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
