/*
 * Builds the front-end activity's Compose tree as a chain of levels, each one a new instance of
 * this class with the next kind. The theme, back handling with ManagerContainer, the wallpaper
 * composition local and ScreenSlotHost wrap each other in that order, and kind 4 or any other
 * value renders LauncherContent. Every level reads its state from the shared activity.
 */
package app.ui.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import app.launcher4.ManagerContainer
import data.LocalAppRepository
import jr.brian.home.esde.ui.FrontEndActivity
import launcher.BackPressHandler
import launcher.LauncherTheme
import launcherui.LauncherContent
import locals.LocalWallpaperState
import app.ui.LabeledScreenLambda
import app.keyboard.ScreenSlotHost

/** One nesting level of [FrontEndActivity]'s screen content; [kind] selects the level. */
class FrontEndContentLambda(
    private val kind: Int,
    private val activity: FrontEndActivity
) {
    @Composable
    operator fun invoke() {
        // Kinds 0 to 3 each invoke the next kind, so starting at 0 composes every wrapper, while
        // starting higher skips the outer ones.
        when (kind) {
            0 -> {
                LauncherTheme {
                    FrontEndContentLambda(1, activity)()
                }
            }
            1 -> {
                // remember keeps one CompanionRowItem(1) for this level's lifetime, so
                // BackPressHandler receives the same object on every recomposition.
                val onBack = remember { CompanionRowItem(1) }

                BackPressHandler(onBack = onBack)

                ManagerContainer(
                    hostContainer = activity.hostContainer()
                ) {
                    FrontEndContentLambda(2, activity)()
                }
            }
            2 -> {
                CompositionLocalProvider(
                    LocalWallpaperState provides activity.wallpaperStateHolder.state.value
                ) {
                    FrontEndContentLambda(3, activity)()
                }
            }
            3 -> {
                // This is read outside the slot lambdas, so the repository comes from the
                // composition locals in force at this level.
                val appRepository = LocalAppRepository.current
                ScreenSlotHost(
                    state = activity.screenSlotState,
                    coordinator = activity.swapCoordinator,
                    screenAssignmentStore = activity.screenAssignmentStore,
                    contentUnderTopBar = {
                        FrontEndContentLambda(4, activity)()
                    },
                    contentWithinScaledPanel = {
                        LabeledScreenLambda(29, activity, appRepository)()
                    }
                )
            }
            else -> {
                LauncherContent(
                    hostContainer = activity.hostContainer(),
                    controllerInputState = activity.controllerInputState(),
                    romLauncher = activity.romLauncher,
                    onPickSafFolder = { slot -> activity.launchSafPickerForGame(slot) },
                    openImmersiveMode = false,
                    controllerConfigState = remember { CompanionRowItem(1) }
                )
            }
        }
    }
}
