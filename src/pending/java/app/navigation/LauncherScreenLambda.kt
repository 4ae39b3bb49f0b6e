/*
 * Renders the launcher's main pager screen as a navigation destination and layers seven slide-in
 * overlays after it, each bound to its own remembered boolean flag. The caller must assign the
 * fields before Compose invokes it. invoke reads composition locals and collected flows, then
 * creates the flags and hands them to the pager's action objects so those actions can change them.
 * Each overlay's content also gets the flag that controls its visibility. Whenever any flag is
 * true, the combined value is reported through settings.setMenuOpen.
 */
package app.navigation

import android.content.Context
import app.core.MutableIntStateSetter
import app.core.StateUpdateLambda
import app.ui.compose2.ComposeContentLambda
import app.home.AppsSortOrder
import app.home.ContentConfig
import home.CustomAppShortcutInfo
import home.DockShortcut
import app.home.WidgetViewModel
import locals.AppsTabLayoutBody
import locals.LocalActionConsumer
import app.locals.LocalAppSettings
import animation.SlideInVertically
import app.ui.screens.LauncherPagerScreen
import app.instance.StateCollector
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * Every lateinit field must be set before the first composition, because reading an unassigned one
 * throws UninitializedPropertyAccessException.
 */
internal class LauncherScreenLambda : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    // ---- Captured variables ----
    lateinit var appState: AppsSortOrder
    lateinit var context: Context
    /**
     * Passed straight through as showControlsOverlay and read only when invoke runs, so a later
     * change takes effect only on the next recomposition.
     */
    var showOverlay: Boolean = false
    lateinit var dockState: MutableIntStateSetter

    lateinit var navController: NavController
    lateinit var settings: StateUpdateLambda
    lateinit var shortcuts: WidgetViewModel
    lateinit var viewModel: ContentConfig
    lateinit var onOpenShortcut: (DockShortcut) -> Unit
    lateinit var onDismiss: (CustomAppShortcutInfo) -> Unit

    @Composable
    override fun invoke(
        contentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val scope = AppsTabLayoutBody.local.current
        val actionConsumer = LocalActionConsumer.current
        val state = LocalAppSettings.current
        val uiState_home = StateCollector.collectState(
            viewModel.uiState,
        )
        // All seven flags start false, so no overlay shows on entry. Because they are remembered,
        // they survive recomposition but reset once this destination leaves composition.
        val flag_clearDialog = remember { mutableStateOf(false) }
        val emptyCallback_9 = remember { mutableStateOf(false) }
        val isRetroArchState_1 = remember { mutableStateOf(false) }
        val emptyCallback_8 = remember { mutableStateOf(false) }
        val emptyCallback_7 = remember { mutableStateOf(false) }
        val emptyCallback_6 = remember { mutableStateOf(false) }
        val emptyCallback_5 = remember { mutableStateOf(false) }
        // True if at least one flag is set. For example, with only emptyCallback_6 true, the
        // result is true; it returns to false only after all seven are cleared.
        val isAnyMenuOpen = flag_clearDialog.value || emptyCallback_9.value || isRetroArchState_1.value || emptyCallback_8.value ||
                emptyCallback_7.value || emptyCallback_6.value || emptyCallback_5.value
        // Keying the effect on the boolean restarts it only when the value flips, not on every
        // recomposition. Closing the last open overlay therefore reports false once.
        LaunchedEffect(isAnyMenuOpen) { settings.setMenuOpen(isAnyMenuOpen) }
        val pagerController_1 = StateCollector.collectState(scope.currentPage)
        val emptyCallback_3 = StateCollector.collectState(state.drawerOpen)
        val emptyCallback_2 = StateCollector.collectState(state.pendingAction)
        val emptyCallback_4 = StateCollector.collectState(state.selectedValue)
        // The state and settings parameters are passed as explicit nulls, and the pager gets
        // everything else through the action objects below.
        LauncherPagerScreen(
            state = null,
            emulator = viewModel,
            shortcuts = shortcuts,
            appState = appState,
            settings = null,
            navController = navController,
            pagerLabel = pagerController_1.value,
            viewMode_pager = NavRouteAction(0)
                .apply {
                    this.navController = this@LauncherScreenLambda.navController
                },
            updateMode_pager = StateSetterAction(7)
                .apply {
                    this.state = isRetroArchState_1
                },
            storagePermission_pager = NavRouteAction(1)
                .apply {
                    this.navController = this@LauncherScreenLambda.navController
                },
            onEmulatorAction = MenuActionHandler()
                .apply {
                    this.navController = this@LauncherScreenLambda.navController
                    this.menuController = appState
                    this.drawerOpen = emptyCallback_3
                    this.pendingAction = emptyCallback_2
                    this.showActionFeedback = emptyCallback_7
                    this.actionFlag2 = flag_clearDialog
                    this.resolver = actionConsumer
                    this.selectedValue = emptyCallback_4
                    this.actionFlag7 = emptyCallback_8
                    this.actionFlag5 = emptyCallback_9
                    this.actionFlag8 = isRetroArchState_1
                    this.emptyCallback_6 = emptyCallback_6
                    this.context = this@LauncherScreenLambda.context
                },
            onNavigateEmulators = NavRouteAction(2)
                .apply {
                    this.navController = this@LauncherScreenLambda.navController
                },
            runInPlace_pager = NavRouteAction(3)
                .apply {
                    this.navController = this@LauncherScreenLambda.navController
                },
            romRunner = NavRouteAction(4)
                .apply {
                    this.navController = this@LauncherScreenLambda.navController
                },
            launchGame_pager = NavRouteAction(5)
                .apply {
                    this.navController = this@LauncherScreenLambda.navController
                },
            externalOpen_pager = NavRouteAction(6)
                .apply {
                    this.navController = this@LauncherScreenLambda.navController
                },
            onOpenScreenshots = onOpenShortcut,
            onGameSessionAction = dockState,
            onScreenUnlockAction = onDismiss,
            showControlsOverlay = showOverlay,
        )
        // Each overlay is emitted after the pager in a fixed order, and its content receives the
        // same flag it is shown by.
        SlideInVertically(
            visible = isRetroArchState_1.value,
            content = ComposeContentLambda(11)
                .apply {
                    this.getValue = isRetroArchState_1
                },
        )
        // This overlay also needs navController and the collected uiState, in addition to its
        // flag.
        SlideInVertically(
            visible = flag_clearDialog.value,
            content = NavScreenContent2(2)
                .apply {
                    this.navController = this@LauncherScreenLambda.navController
                    this.uiState = uiState_home
                    this.expandedState = flag_clearDialog
                },
        )
        SlideInVertically(
            visible = emptyCallback_9.value,
            content = ComposeContentLambda(8)
                .apply {
                    this.getValue = emptyCallback_9
                },
        )
        SlideInVertically(
            visible = emptyCallback_8.value,
            content = ComposeContentLambda(9)
                .apply {
                    this.getValue = emptyCallback_8
                },
        )
        // The two AppOptionsMenuItemClick overlays (indices 0 and 1) share uiState_home, but each
        // one owns a separate flag.
        SlideInVertically(
            visible = emptyCallback_6.value,
            content = AppOptionsMenuItemClick(0)
                .apply {
                    this.state = uiState_home
                    this.emptyCallback_0 = emptyCallback_6
                },
        )
        SlideInVertically(
            visible = emptyCallback_7.value,
            content = ComposeContentLambda(10)
                .apply {
                    this.getValue = emptyCallback_7
                },
        )
        SlideInVertically(
            visible = emptyCallback_5.value,
            content = AppOptionsMenuItemClick(1)
                .apply {
                    this.state = uiState_home
                    this.emptyCallback_0 = emptyCallback_5
                },
        )
    }

}
