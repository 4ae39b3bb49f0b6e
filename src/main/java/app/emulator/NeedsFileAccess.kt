/*
 * Pairs a game with an optional Uri hint, as one AudioModeContent.
 */
package app.emulator

import android.net.Uri
import app.prefs.GameInfo

data class NeedsFileAccess(
    val game: GameInfo,
    val pickerHint: Uri?,
) : AudioModeContent
