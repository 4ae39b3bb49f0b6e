package backdrop

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * The art behind a game's Now page (app.library5.NowGamePage): the image at [path], blurred and dimmed to fill the page;
 * nothing without one, as deck/NowPlayingParts.kt (not yet compiled) draws its cover backdrop.
 */
@Composable
fun BackdropImage(path: String?) {
    if (path == null) return
    AsyncImage(
        model = path,
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = Modifier.blur(24.dp).alpha(0.35f),
    )
}
