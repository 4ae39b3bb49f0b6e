/*
 * Shows one of six dialog screens as a navigation destination, chosen by a fixed integer index,
 * each inside a vertical slide animation. Every branch keeps its own remembered visibility flag,
 * which starts true and is set false by the dialog's dismiss callback to hide it. Every branch
 * also collects the view model's wallpapers flow and passes the latest value to its dialog. Both
 * lateinit properties must be assigned before the first composition, or reading them throws. Index
 * 0 also shares one dialog state between the settings dialog and a setup screen.
 */
package app.launcher.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import app.compose.lambdas2.slideInVertically
import app.coroutines.WallpaperViewModel
import app.esde.rememberDialogState
import androidx.navigation.NavController

/**
 * Its function type matches the content lambda of a Navigation Compose destination, so an instance
 * can be passed there directly; the scope and entry arguments are not used.
 */
class NavScreenContent(
    val screenIndex: Int
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    /**
     * Read in every branch, so it must be set before the destination is composed.
     */
    lateinit var viewModel: WallpaperViewModel
    /**
     * Handed to every dialog unchanged.
     */
    lateinit var navigator: NavController

    @Composable
    override operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Indexes 0 to 4 pick specific screens, and any other value falls to the else branch.
        when (screenIndex) {
            // Settings screen
            0 -> {
                val context = LocalContext.current
                // Because it is remembered, the flag resets to true only when this destination
                // leaves composition and comes back, since nothing here sets it back to true after
                // dismissal.
                val showDialog = remember { mutableStateOf(value = true) }
                // With default arguments, collection runs only while the lifecycle is at least
                // STARTED, and each new emission recomposes this branch.
                val wallpapers by viewModel.wallpapers.collectAsStateWithLifecycle()
                // Created once here so that the settings dialog and the setup screen below read
                // and change the same instance.
                val dialogState = rememberDialogState()
                slideInVertically(
                    visible = showDialog.value,
                    animationUnit = null
                ) {
                    SettingsDialog(
                        navigator = navigator,
                        viewModel = viewModel,
                        context = context,
                        dialogState = dialogState,
                        state = wallpapers,
                        onDismiss = { showDialog.value = false }
                    )
                }
                // Sits outside the slide block, so it stays composed even after the settings
                // dialog is dismissed.
                ESDESetupScreen(
                    state = dialogState,
                    content = {},
                    success = {}
                )
            }

            // App search screen
            1 -> {
                val showDialog = remember { mutableStateOf(value = true) }
                val wallpapers by viewModel.wallpapers.collectAsStateWithLifecycle()
                slideInVertically(
                    visible = showDialog.value,
                    animationUnit = null
                ) {
                    AppSearchDialogContent(
                        navigator = navigator,
                        state = wallpapers,
                        onDismiss = { showDialog.value = false }
                    )
                }
            }

            // Back button shortcut screen
            2 -> {
                val showDialog = remember { mutableStateOf(value = true) }
                val wallpapers by viewModel.wallpapers.collectAsStateWithLifecycle()
                slideInVertically(
                    visible = showDialog.value,
                    animationUnit = null
                ) {
                    BackButtonShortcutDialogContent(
                        navigator = navigator,
                        state = wallpapers,
                        onDismiss = { showDialog.value = false }
                    )
                }
            }

            // App dock settings screen
            3 -> {
                val showDialog = remember { mutableStateOf(value = true) }
                val wallpapers by viewModel.wallpapers.collectAsStateWithLifecycle()
                slideInVertically(
                    visible = showDialog.value,
                    animationUnit = null
                ) {
                    AppDockSettingsDialogContent(
                        navigator = navigator,
                        state = wallpapers,
                        onDismiss = { showDialog.value = false }
                    )
                }
            }

            // Marquee press shortcut screen
            4 -> {
                val showDialog = remember { mutableStateOf(value = true) }
                val wallpapers by viewModel.wallpapers.collectAsStateWithLifecycle()
                slideInVertically(
                    visible = showDialog.value,
                    animationUnit = null
                ) {
                    // This dialog takes the wallpapers value as items rather than state.
                    MarqueePressShortcutDialogContent(
                        navigator = navigator,
                        items = wallpapers,
                        onDismiss = { showDialog.value = false }
                    )
                }
            }

            // ES-DE system apps screen
            else -> {
                // Covers every index other than 0 to 4, so 5, 42 and -1 all show this screen.
                val showDialog = remember { mutableStateOf(value = true) }
                val wallpapers by viewModel.wallpapers.collectAsStateWithLifecycle()
                slideInVertically(
                    visible = showDialog.value,
                    animationUnit = null
                ) {
                    EsdeSystemAppsDialogContent(
                        navigator = navigator,
                        items = wallpapers,
                        onDismiss = { showDialog.value = false }
                    )
                }
            }
        }
    }
}
