/*
 * Immutable form state for a jingle entry: names, chosen MP3, processing flag, optional result.
 */
package app.jingle.state

import android.net.Uri
import android.support.v4.media.session.b_2

data class JingleEntryUiState(
    val packName: String = "",
    val existingPackPath: String? = null,
    val gameName: String = "",
    val fileName: String = "",
    val platform: String = "",
    val selectedMp3Uri: Uri? = null,
    val selectedMp3DisplayName: String = "",
    val isProcessing: Boolean = false,
    val result: b_2? = null,
)
