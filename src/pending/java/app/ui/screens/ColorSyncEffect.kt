package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.Color
import canvas.ui.StateUpdater
import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Suspends for as long as the collection runs, so the caller stops syncing by cancelling its
 * coroutine.
 */
suspend fun ColorSyncEffect(
    variant: Int,
    themeHolder: LazyGridState,
    colorState: MutableState<Color>,
) {
    // Each variant reads its own value from the holder and writes it into its own target state.
    val source = SnapshotSource(if (variant == 0) 1 else 3).also { it.source = themeHolder }
    val updater = StateUpdater(if (variant == 0) 1 else 2).also { it.state = colorState }
    // The source and updater share one variant switch, so holder values and target state always
    // pair up.
    snapshotFlow(source).distinctUntilChanged()
        .collect(updater)
}
