/*
 * Composes one of several navigation destinations, chosen by the constructor index, and shows each
 * as a slide-in panel that is visible on entry. Index 1 builds a settings panel next to an
 * EsdeSetupScreen dialog, and the two share one dialog state. Every other index is remapped to a
 * NavScreenContent2 variant. navController and viewModel must be assigned before invocation.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import app.home.ContentConfig
import app.ui.compose3.SettingsLambda
import support.AppUtils
import animation.SlideInVertically
import app.instance.StateCollector
import app.theme5.SerializerFactory
import androidx.compose.animation.AnimatedContentScope
import app.nearby.internal.EsdeSetupScreen
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

internal class NavScreenLambda(private val index: Int) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    // ---- Captured variables ----
    lateinit var navController: NavController
    lateinit var viewModel: ContentConfig

    @Composable
    override fun invoke(
        contentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The index is fixed per instance, so a given instance always takes the same branch across
        // recompositions.
        when (index) {
            // settings screen
            1 -> {
                // Starts true, so the panel appears immediately. The same state is passed as
                // dialogState, which lets the content hide the panel.
                val showDialog = remember { mutableStateOf(true) }
                val context = LocalContext.current
                val uiState_emu = StateCollector.collectState(
                    viewModel.uiState,
                )
                // This one state object goes to SettingsLambda and is also EsdeSetupScreen's
                // dialogState, which is what links the panel to the dialog.
                val isRetroArchState_1 = AppUtils.rememberDialogState()
                SlideInVertically(
                    visible = showDialog.value,
                    content = SettingsLambda(1)
                        .apply {
                            this.navController = this@NavScreenLambda.navController
                            this.emulator = viewModel
                            this.context = context
                            this.isRetroArchState = isRetroArchState_1
                            this.retroArchFlag = uiState_emu
                            this.dialogState = showDialog
                        },
                )
                // Two separate SerializerFactory(15) instances are created. Remembering them keeps
                // the same objects across recompositions.
                val onNavigateBack = remember { SerializerFactory(15) }
                val emptyCallback_1 = remember { SerializerFactory(15) }
               EsdeSetupScreen(
                    dialogState = isRetroArchState_1,
                    onDismiss = onNavigateBack,
                    onInstall = emptyCallback_1,
                )

            }

            else -> {
                val showDialog = remember { mutableStateOf(true) }
                // Remaps the route index to a content index. For example, index 2 yields
                // NavScreenContent2(4), index 3 stays 3, and an unlisted index such as 5 falls to
                // 0. Index 1 never gets here because it is handled above.
                val index2 = when (index) {
                    0 -> 1  // ESDE system apps
                    2 -> 4  // app search
                    3 -> 3  // back button shortcut
                    4 -> 5  // app dock settings
                    else -> 0  // marquee press shortcut
                }
                // The collected state is passed to the content as uiState, so the panel recomposes
                // when viewModel.uiState emits.
                val uiState_root = StateCollector.collectState(
                    viewModel.uiState,
                )
                SlideInVertically(
                    visible = showDialog.value,
                    content = NavScreenContent2(index2)
                        .apply {
                            this.navController = this@NavScreenLambda.navController
                            this.uiState = uiState_root
                            this.expandedState = showDialog
                        },
                )
            }
        }
    }

}
