/*
 * Loads a user metadata override on the IO dispatcher and, when one is found, copies each of its
 * fields into the matching mutable state. Text fields never receive null, while the four image
 * paths are copied as they are.
 */
package app.ui.search

import androidx.compose.runtime.MutableState
import app.esde2.BackupStepContinuation
import app.metadata.UserMetadataOverride
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AudioModeContent(
    label: (Any?) -> Any?,
    displayName: MutableState<String>,
    description: MutableState<String>,
    developer: MutableState<String>,
    publisher: MutableState<String>,
    genre: MutableState<String>,
    players: MutableState<String>,
    releaseDate: MutableState<String>,
    rating: MutableState<String>,
    artworkPath: MutableState<String?>,
    screenshotPath: MutableState<String?>,
    fanartPath: MutableState<String?>,
    marqueeImagePath: MutableState<String?>
) {
    // The block given to withContext is a BackupStepContinuation built from label. Its result,
    // which may be null, is the override.
    val metadata: UserMetadataOverride? = withContext(Dispatchers.IO, BackupStepContinuation(1, label, null))

    // With no override, every state keeps the value it already had, and nothing is cleared.
    if (metadata != null) {
        // A missing text field becomes an empty string, so the bound text always holds a String.
        displayName.value = metadata.displayName ?: ""
        description.value = metadata.description ?: ""
        developer.value = metadata.developer ?: ""
        publisher.value = metadata.publisher ?: ""
        genre.value = metadata.genre ?: ""
        players.value = metadata.players ?: ""
        releaseDate.value = metadata.releaseDate ?: ""
        rating.value = metadata.rating?.toString() ?: ""
        // A null path is copied too, so it replaces any path the state held before.
        artworkPath.value = metadata.artworkPath
        screenshotPath.value = metadata.screenshotPath
        fanartPath.value = metadata.fanartPath
        marqueeImagePath.value = metadata.marqueeImagePath
    }
}
