/*
 * Builds the launcher's Compose UI as a chain of wrappers in which each stage renders the next one
 * inside its own scope. Stage 1 applies LauncherTheme around stage 2, stage 2 applies
 * LauncherContent around stage 3, stage 3 provides the import/export manager and renders stage 4,
 * and stage 4 hosts stage 0's overlay inside ScreenSlotHost. Every instance reads the same
 * MainActivity through its lateinit field, which each stage copies into the next wrapper it
 * builds.
 */
package brian.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.bridge.PriteNexOverlay
import app.content.LauncherContent
import app.coroutines.ToggleViewModel
import app.keyboard.ScreenSlotHost
import app.providers.LocalThemeStore
import app.providers.ThemeManagerLocal
import app.theme.LauncherTheme
import app.locals.LocalThemeSettings

class MainActivityComposables(private val stage: Int) {
    lateinit var activity: MainActivity

    @Composable
    operator fun invoke() {
        // Stage 4 and any higher value all reach stage4 through the else branch.
        when (stage) {
            0 -> stage0()
            1 -> stage1()
            2 -> stage2()
            3 -> stage3()
            else -> stage4()
        }
    }

    @Composable
    private fun stage0() {
        PriteNexOverlay(
            activity.managers,
            activity.priteNexStateHolder,
            activity.romLauncher,
            activity::launchSafPickerForGame,
            activity.overlayVisible.value,
            remember(activity) { MainActivityAction(0).apply { activity = this@MainActivityComposables.activity } },
        )
    }

    @Composable
    private fun stage1() {
        // The wrapper is not remembered, so a new one is built on each recomposition; it holds
        // only the stage and the activity.
        val content = MainActivityComposables(2).apply { activity = this@MainActivityComposables.activity }
        LauncherTheme { content() }
    }

    @Composable
    private fun stage2() {
        val managers = activity.managers
        val content = MainActivityComposables(3).apply { activity = this@MainActivityComposables.activity }
        LauncherContent(managers) { content() }
    }

    @Composable
    private fun stage3() {
        // Provides activity.importExportManager through ThemeManagerLocal to everything composed
        // inside stage 4.
        val importExportManager = ThemeManagerLocal provides activity.importExportManager
        val content = MainActivityComposables(4).apply { activity = this@MainActivityComposables.activity }
        CompositionLocalProvider(importExportManager) {
            content()
        }
    }

    @Composable
    private fun stage4() {
        val context = LocalContext.current
        val toggleViewModel: ToggleViewModel = hiltViewModel()
        val contentState = activity.mainViewModel.contentState
        val themeStore = LocalThemeStore.current
        val themeSettings = LocalThemeSettings.current

        // Keyed on Unit, so the theme load runs once when stage 4 enters composition and is
        // cancelled if it leaves first.
        LaunchedEffect(Unit) {
            themeStore.loadStoredThemes(context)
        }
        LaunchedEffect(Unit) {
            activity.loadRomSettings()
        }
        // Releases the theme store only when stage 4 leaves composition, pairing with the load
        // above.
        DisposableEffect(Unit) {
            onDispose {
                themeStore.release()
            }
        }

        // These setup calls sit in the composable body and not in an effect, so they run again
        // each time stage 4 recomposes.
        activity.setupToggleListeners(activity.mainViewModel, toggleViewModel)
        activity.setupStateListeners(activity.mainViewModel)
        activity.setupESDEEventListeners(
            activity.mainViewModel,
            toggleViewModel,
            themeSettings,
            remember(activity) { MainActivityCallbacks(1).apply { activity = this@MainActivityComposables.activity } },
            remember(activity) { MainActivityCallbacks(2).apply { activity = this@MainActivityComposables.activity } },
        )

        // Stage 0 renders the PriteNexOverlay, which becomes the launcher content slot of
        // ScreenSlotHost.
        val launcherContent = MainActivityComposables(0).apply { activity = this@MainActivityComposables.activity }
        ScreenSlotHost(
            activity.navBarPlacement,
            activity.swapCoordinator,
            activity.screenAssignmentStore,
            { launcherContent() },
            { activity.ScreenOverlay(contentState, themeSettings) },
        )

        // Called after the host is declared, on every composition of stage 4.
        activity.showPendingPrompt(activity.mainViewModel)
    }
}
