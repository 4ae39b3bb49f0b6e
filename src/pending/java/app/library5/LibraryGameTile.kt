package app.library5

import app.library5.JarnLibraryGame as LibraryGame
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.theme5.ArtFit
import focus.FocusState
import tile.GameTile

/**
 * Library-context wrapper around [GameTile]. A [fit] other than
 * [ArtFit.Fit] is applied as-is; otherwise the tile takes the aspect
 * ratio its cover reports.
 */
@Composable
fun LibraryGameTile(
    game: LibraryGame,
    onClick: () -> Unit,
    modifier: Modifier,
    aspectRatio: Float = 4f / 5f,
    onLongClick: () -> Unit = {},
    fit: ArtFit? = null,
    focused: Boolean = FocusState.shouldShowGameFocusBorder(),
) {
    // Aspect ratio reported by the cover; reset whenever the cover changes.
    var quadFit by remember(game.coverPath) { mutableStateOf<Float?>(null) }
    // Fit or no fit leaves this null, so the cover-reported ratio drives the tile. Any other fit
    // goes to GameArt unchanged.
    val fixed = if (fit != null && fit != ArtFit.Fit) fit else null
    // With no fixed fit, the reported ratio becomes fixedAspectRatio. It stays null until the
    // cover reports one.
    GameTile(
        title = game.title,
        onClick = onClick,
        modifier = modifier,
        aspectRatio = aspectRatio,
        fixedAspectRatio = quadFit.takeIf { fixed == null },
        focused = focused,
    ) {
        GameArt(
            game = game,
            fit = fixed,
            onLongClick = onLongClick,
            onAspectRatio = { quadFit = it },
        )
    }
}
