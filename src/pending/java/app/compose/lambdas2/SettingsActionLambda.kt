/*
 * Suspends and runs one action chosen by depth. Depth 0 runs a folder-path coroutine through the
 * launcher repository's dispatcher, and depth 1 emits a game-start command. Depth 2 emits a video
 * launch event built from the current settings, and any other depth emits a game-select command.
 */
package app.compose.lambdas2

/**
 * Runs the settings action selected by [depth] for the given [path].
 */
suspend fun settingsActionLambda(
    depth: Int,
    viewModel: app.viewmodel.ContentState,
    path: String,
) {
    when (depth) {
        0 -> {
            // Only depth 0 hands work to the repository's dispatcher, and the other branches emit
            // events.
            app.common.util.CommonUtils2.awaitWithScope(
                viewModel.launcherRepository.dispatcher,
                app.launcher.FolderPathCoroutine(path, null, 1)
            )
        }
        1 -> {
            viewModel.gameCommandEvents.emit(
                app.setup.GameCommandEvent(
                    path,
                    app.glyph.GameCommand.GAME_START
                )
            )
        }
        2 -> {
            // The three video flags come from the settings value read when this branch runs.
            viewModel.videoLaunchEvents.emit(
                app.model.VideoLaunchEvent(
                    path,
                    viewModel.settingsManager.settings.value.videoAudioEnabled,
                    viewModel.settingsManager.settings.value.videoScaleMode,
                    viewModel.settingsManager.settings.value.videoOverlayEnabled
                )
            )
        }
        else -> {
            // Any depth above 2 or below 0 lands here, so depth 5 or -1 both send GAME_SELECT.
            viewModel.gameCommandEvents.emit(
                app.setup.GameCommandEvent(
                    path,
                    app.glyph.GameCommand.GAME_SELECT
                )
            )
        }
    }
}
