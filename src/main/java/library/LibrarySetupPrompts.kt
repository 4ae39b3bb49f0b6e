package library

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.esde2.FolderCheckResult
import app.esde2.NoGamesFound
import app.esde2.NoSources
import app.esde2.ReconnectState
import brian.home.R
import coil.compose.AsyncImage

/**
 * A prompt of the Library route in place of its lanes: a title, a message (with [folderName] where it names a folder)
 * and the action that answers it, the stage's folder picker, opened at [pickerHint] when it is a folder's tree.
 */
data class LibrarySetupPrompt(
    val titleRes: Int,
    val messageRes: Int,
    val actionRes: Int,
    val folderName: String? = null,
    val pickerHint: String? = null,
)

/**
 * The Library route's prompt, once the systems lane has read the library, from the setup's state of its folders: none
 * linked, one to reconnect (the first), or folders scanned with no games; null otherwise.
 */
fun librarySetupPrompt(connection: FolderCheckResult?, systemLane: Lane): LibrarySetupPrompt? {
    if (systemLane.status != LaneIdle) return null
    return when (connection) {
        NoSources -> LibrarySetupPrompt(
            R.string.calvivio_setup_no_sources_title,
            R.string.calvivio_setup_no_sources_message,
            R.string.calvivio_setup_add_folder,
        )
        is ReconnectState -> LibrarySetupPrompt(
            R.string.calvivio_setup_reconnect_title,
            R.string.calvivio_setup_reconnect_message,
            R.string.calvivio_setup_reconnect,
            connection.nextName,
            connection.nextTreeUri?.takeIf { it.startsWith("content://") },
        )
        NoGamesFound -> LibrarySetupPrompt(
            R.string.calvivio_setup_no_games_title,
            R.string.calvivio_setup_no_games_message,
            R.string.calvivio_setup_add_folder,
        )
        else -> null
    }
}

/** A game's art behind the stage: the image at [uri]. */
data class BackdropArt(val uri: String)

@Composable
fun BackdropArtImage(art: BackdropArt, modifier: Modifier = Modifier) {
    AsyncImage(art.uri, null, modifier.fillMaxSize(), contentScale = ContentScale.Crop)
}
