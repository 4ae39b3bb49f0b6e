package library

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import brian.home.R
import coil.compose.AsyncImage
import services.LibraryConnection

/** A prompt of the Library route in place of its lanes: a title, a message and the action that answers it. */
data class LibrarySetupPrompt(val titleRes: Int, val messageRes: Int, val actionRes: Int)

/**
 * The Library route's prompt: with no folder to read games from, once the systems lane has read the library,
 * the route asks for a folder; null while the library's folders are unknown or there are some.
 */
fun librarySetupPrompt(connection: LibraryConnection?, systemLane: Lane): LibrarySetupPrompt? =
    if (connection == LibraryConnection.NoSources && systemLane.status == LaneIdle) {
        LibrarySetupPrompt(
            R.string.calvivio_setup_no_sources_title,
            R.string.calvivio_setup_no_sources_message,
            R.string.calvivio_setup_add_folder,
        )
    } else {
        null
    }

/** A game's art behind the stage: the image at [uri]. */
data class BackdropArt(val uri: String)

@Composable
fun BackdropArtImage(art: BackdropArt, modifier: Modifier = Modifier) {
    AsyncImage(art.uri, null, modifier.fillMaxSize(), contentScale = ContentScale.Crop)
}
