package app.ui.compose2

import app.input.EasingCurves
import app.input.ProgressValue

/**
 * Snaps the host's animated value to the eased progress.
 */
suspend fun IntervalCallback(host: ProgressHost, progress: ProgressValue) {
    // Snapping rather than animating lands each call exactly on the eased value.
    host.backDispatcher
        .snapTo(EasingCurves.curve.transform(progress.fraction))
}
