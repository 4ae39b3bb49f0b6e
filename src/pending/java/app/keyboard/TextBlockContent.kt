/*
 * Picks between two renderings of the same lines. Only the code-block branch joins and styles the
 * text itself; the other branch hands the raw list to metadataPlate.
 */
package app.keyboard

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.currentComposer
import app.compose.lambda.JarnMetadataPlateKt
import androidx.compose.foundation.layout.padding

/**
 * Shows [lines] as a monospace code block when [variant] is 0, otherwise through [metadataPlate].
 */
@Composable
fun TextBlockContent(
    variant: Int,
    lines: ArrayList<String>,
) {
    if (variant != 0) {
        JarnMetadataPlateKt.metadataPlate(lines, null, currentComposer, 0)
    } else {
        // An empty list joins to an empty string, so an empty padded block is still shown.
        val t = lines.joinToString("\n")
        Text(
            text = t,
            modifier = Modifier.padding(12.dp),
            color = Color.White.copy(alpha = 0.85f),
            style = MaterialTheme.typography.bodyMedium.copy(
                fontFamily = FontFamily.Monospace,
            ),
        )
    }
}
