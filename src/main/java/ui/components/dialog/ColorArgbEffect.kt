/*
 * Saves a Compose color as a packed ARGB integer under the given mode, key and title, gives that
 * same integer to the change callback with a null string, then dismisses.
 */
package ui.components.dialog

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.launcher.AppTools

// Stores the color as ARGB, then reports it and closes
suspend fun ColorArgbEffect(
    color: Color,
    mappingStorage: AppTools,
    colorMode: Int,
    colorKey: String,
    title: String,
    onColorChanged: (Int?, String?) -> Unit,
    onDismiss: () -> Unit
) {
      var int =  color.toArgb()
    mappingStorage.saveColor(colorMode, colorKey, int, null, title)
    onColorChanged(int, null)
    onDismiss()
}
