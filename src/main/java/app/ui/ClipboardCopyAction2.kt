/*
 * Copies the text to the Compose clipboard as plain-text ClipData with an empty label; every kind
 * takes the same path, and it must run in a coroutine.
 */
package app.ui

import android.content.ClipData
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard

internal class ClipboardCopyAction2(
    private val clipboard: Clipboard,
    private val text: String,
    private val kind: Int,
) {
    suspend operator fun invoke() {
        val data = ClipData.newPlainText("", text)
        when (kind) {
            0 -> clipboard.setClipEntry(ClipEntry(data))
            else -> clipboard.setClipEntry(ClipEntry(data))
        }
    }
}
