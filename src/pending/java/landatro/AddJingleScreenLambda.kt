/*
 * Builds the card for the add-jingle screen as an animated-visibility content lambda. Both
 * variants read the same state. The non-zero variant turns the category, file name and game name
 * into a storage path and a JSON snippet shown in monospace. Variant 0 shows the selected MP3's
 * display name beside an icon. Both cards share the rounded clip, background, gradient border and
 * 12 dp padding, and the boolean passed to the brush factories tells them apart.
 */
package landatro

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.jingle.model.JingleEntryUiState
import app.launcher.ComposeUtils
import app.ui.compose2.AppIcon
import androidx.compose.material3.Text
import jr.brian.home.R
import java.util.Locale
import style.BrushFactory
import style.GradientBrushes
import androidx.compose.animation.AnimatedVisibilityScope
import app.feed.ThemeColors

// Card content of the add-jingle screen: variant 0 shows the selected MP3,
// any other variant previews the JSON entry for the jingle.
class AddJingleScreenLambda(
    private val variant: Int
) {
    /**
     * Must be assigned before the first invoke, since reading an unset lateinit throws
     * UninitializedPropertyAccessException. Reading state.value inside the composable makes it
     * recompose when the state changes.
     */
    lateinit var state: State<JingleEntryUiState>

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        if (variant != 0) {
            // The modifiers apply the clip and background first, then the border, then the
            // padding, so the text sits 12 dp inside the border.
            val borderBrush = ComposeUtils.withBorderBrush(
                shape = 12f,
                modifier = ComposeUtils.clipRounded(Modifier.fillMaxWidth(1.0f), 12f)
                    .background(BrushFactory.backgroundBrush(false)),
                borderWidth = 1.dp,
                brush = GradientBrushes.borderBrush(false)
            )
            val paddedModifier = borderBrush.padding(12.dp)

            Column(
                modifier = paddedModifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.landatro_add_preview_label),
                    color = Color.White.copy(alpha = 0.45f),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 1.2.sp
                )

                Spacer(Modifier.height(6.dp))

                // Trimmed and lowercased with ROOT so the path and the key do not depend on the
                // device locale.
                val lowercase = state.value.category.trim().lowercase(Locale.ROOT)
                // A category made only of spaces counts as none and selects the flat layout below.
                val noCategory = lowercase.isBlank()

                val fileName = state.value.fileName.trim()

                // Without an extension, take the one of the selected MP3 (or "mp3")
                val fileNameWithExtension = if (!fileName.contains('.')) {
                    // For example, "Intro.MP3" gives "MP3", which is lowercased to "mp3". A
                    // display name with no dot falls back to the "mp3" default. An empty file name
                    // has no dot, so it becomes ".mp3".
                    val ext = state.value.selectedMp3DisplayName.substringAfterLast('.', "mp3")
                    ComposeUtils.concatThree(fileName, ".", ext.lowercase(Locale.ROOT))
                } else {
                    // Any dot, even in the middle of the name, counts as an extension, and such
                    // names keep their original case.
                    fileName
                }

                // Category " Boss " with fileName "theme" gives "landatro/boss/theme.mp3". A blank
                // category gives "landatro/theme.mp3".
                val file = if (!noCategory) "landatro/$lowercase/$fileNameWithExtension" else "landatro/$fileNameWithExtension"

                // Built line by line: each appendLine ends the previous fragment, and the closing
                // bracket gets no trailing newline.
                val jsonEntry = buildString {
                    if (!noCategory) {
                        // With a category, the entry is a one-element array under the category
                        // key, e.g. "boss": [ { "game": ..., "file": "landatro/boss/theme.mp3" }
                        // ].
                        append("\"$lowercase\": [")
                        appendLine()
                        append("  {")
                        appendLine()
                        append("    \"game\": \"${state.value.gameName.trim()}\",")
                        appendLine()
                        append("    \"file\": \"$file\"")
                        appendLine()
                        append("  }")
                        appendLine()
                        append("]")
                    } else {
                        // Without a category, the entry is a bare object with the same two fields,
                        // indented one level less.
                        append("{")
                        appendLine()
                        append("  \"game\": \"${state.value.gameName.trim()}\",")
                        appendLine()
                        append("  \"file\": \"$file\"")
                        appendLine()
                        append("}")
                    }
                }

                // Monospace keeps the JSON indentation aligned.
                Text(
                    text = jsonEntry,
                    color = Color.White.copy(alpha = 0.7f),
                    fontSize = 13.sp,
                    fontFamily = FontFamily.Monospace
                )
            }
        } else {
            // true selects the MP3-card variant of the background and border brushes.
            val mp3Modifier = ComposeUtils.clipRounded(Modifier.fillMaxWidth(1.0f), 12f)
                .background(BrushFactory.backgroundBrush(true))

            val borderBrush2 = ComposeUtils.withBorderBrush(
                shape = 12f,
                modifier = mp3Modifier,
                borderWidth = 1.dp,
                brush = GradientBrushes.borderBrush(true)
            )

            val finalModifier = borderBrush2.padding(12.dp)

            Row(
                modifier = finalModifier,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AppIcon(
                    imageVector = y0.q_2.a(),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = ThemeColors.getThemePrimaryColor()
                )

                // maxLines = 1 keeps long file names to a single line.
                Text(
                    text = state.value.selectedMp3DisplayName,
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1
                )
            }
        }
    }
}
