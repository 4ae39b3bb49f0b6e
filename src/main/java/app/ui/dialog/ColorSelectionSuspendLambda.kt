package app.ui.dialog

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.launcher4.BackgroundStorageHost

/**
 * Converts [color] to ARGB and hands it to [repository]; when the repository accepts it,
 * the color is reported through [onColorSelected] and the dialog is dismissed.
 */
internal class ColorSelectionSuspendLambda(
    private val color: Color,
    private val repository: BackgroundStorageHost,
    private val kind: Int,
    private val key: String,
    private val tag: String,
    private val onColorSelected: (color: Int?, imagePath: String?) -> Unit,
    private val onDismiss: () -> Unit
) {
    suspend fun invoke() {
        val colorInt = color.toArgb()
        // The image path is always null here because only a color is chosen. If the repository
        // rejects the selection, nothing is reported and the dialog stays open.
        if (repository.validateSelection(kind, key, colorInt, null, tag)) {
            onColorSelected(colorInt, null)
            onDismiss()
        }
    }
}
