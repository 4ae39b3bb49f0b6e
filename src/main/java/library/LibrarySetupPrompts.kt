package library

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.esde2.FolderCheckResult
import app.library5.JarnApplicationHolder
import app.library5.LibraryFeed
import app.library5.LibrarySetupPrompt
import app.library5.LoadingState
import app.library5.resolveSetupState
import coil.compose.AsyncImage

/**
 * The Library route's prompt, from the library setup's state of its folders (none linked, one to reconnect, folders
 * scanned with no games) as the library's [resolveSetupState] reads it over the systems lane: none while the setup is
 * unknown, the lane is read or it lists systems.
 */
internal fun librarySetupPrompt(connection: FolderCheckResult?, systemLane: Lane): LibrarySetupPrompt? =
    connection?.let {
        val status = if (systemLane.status == LaneIdle) JarnApplicationHolder else LoadingState(null, null)
        resolveSetupState(it, LibraryFeed(libraryModel.lanes().systems, status))
    }

/** A game's art behind the stage: the image at [uri]. */
data class BackdropArt(val uri: String)

@Composable
fun BackdropArtImage(art: BackdropArt, modifier: Modifier = Modifier) {
    AsyncImage(art.uri, null, modifier.fillMaxSize(), contentScale = ContentScale.Crop)
}
