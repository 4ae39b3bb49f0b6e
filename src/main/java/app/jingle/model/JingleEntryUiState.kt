/*
 * Immutable form state for adding a jingle: pack, game, file and platform text, the chosen MP3,
 * and processing and outcome status.
 */
package app.jingle.model

import android.net.Uri
import app.jingle.model.JingleOutcome

data class JingleEntryUiState(
    val packName: String = "",
    val existingPackPath: String? = null,
    val gameName: String = "",
    val fileName: String = "",
    val platform: String = "",
    val selectedMp3Uri: Uri? = null,
    val selectedMp3DisplayName: String = "",
    val isProcessing: Boolean = false,
    val result: JingleOutcome? = null
) {
}
