/*
 * Builds an unlabeled plain-text clip from the given string and sets it on the Compose clipboard.
 */
package app.ui.screens

import android.content.ClipData
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import java.util.Objects

suspend fun copyToClipboard(clipboard: Clipboard, value: String) {
    val data = ClipData.newPlainText("", value)
    val entry= ClipEntry(Objects.requireNonNull(data))
    clipboard.setClipEntry(entry)
}
