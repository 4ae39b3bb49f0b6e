/*
 * Renders one of three jingle-entry views, chosen by the index fixed at construction: index 0 is a
 * highlighted card with an audio icon and the selected MP3's display name, index 1 is a card
 * previewing the JSON entry built from the current entry state, and any other index shows modal
 * content driven by a ModalActionLambda. The state field must be assigned before the first invoke,
 * and branches 0 and 1 read its value as a JingleEntryUiState on every recomposition.
 */
package app.landatro

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.editor.ModalContent
import app.feed.ThemeColors
import app.icons.JingleIcons
import app.jingle.state.JingleEntryUiState
import app.modal.ModalActionLambda
import brian.home.R
import androidx.compose.animation.AnimatedVisibilityScope
import ui.gradient.BorderBrushFactory
import ui.gradient.CardGradients

class JingleUiLambda(private val index: Int) {
    /**
     * Must be set before invoke, or Kotlin throws UninitializedPropertyAccessException; branches 0
     * and 1 cast its value to JingleEntryUiState, so a State holding any other type fails with
     * ClassCastException.
     */
    lateinit var state: State<*>

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        when (index) {
            0 -> {
                // The true argument gives this card the highlighted gradient and border, unlike
                // the preview card's false.
                Row(
                    modifier =
                        Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .background(CardGradients.backgroundBrush(true))
                        .border(1.dp, BorderBrushFactory.borderBrush(true), RoundedCornerShape(12.dp))
                        .padding(horizontal = 12.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(JingleIcons.audioIcon, contentDescription = null, modifier = Modifier.size(18.dp), tint = ThemeColors.accentColor())
                    // A single line, so a long display name cannot push the row taller.
                    Text((state.value as JingleEntryUiState).selectedMp3DisplayName, color = Color.White, fontWeight = FontWeight.Medium, fontSize = 14.sp, maxLines = 1)
                }
            }
            1 -> {
                Column(
                    modifier =
                        Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .background(CardGradients.backgroundBrush(false))
                        .border(1.dp, BorderBrushFactory.borderBrush(false), RoundedCornerShape(12.dp))
                        .padding(horizontal = 12.dp, vertical = 12.dp),
                ) {
                    Text(stringResource(R.string.landatro_add_preview_label), fontSize = 11.sp, fontWeight = FontWeight.Bold, color = Color.White.copy(alpha = 0.45f), letterSpacing = 1.2.sp)
                    Spacer(modifier = Modifier.height(6.dp))
                    // Trimmed and lowercased, so " SNES " becomes "snes". A blank platform means
                    // the file sits directly under landatro/.
                    val entryPlatform = (state.value as JingleEntryUiState).platform.trim().lowercase()
                    // A blank platform selects the flat single-object preview; otherwise the entry
                    // is nested under a platform key.
                    val isDirectMp3 = entryPlatform.isBlank()
                    // A dot anywhere in the trimmed name keeps it unchanged; otherwise the
                    // selected MP3's extension is appended, lowercased, or "mp3" when its display
                    // name has no dot. For example "intro" with "Theme.OGG" gives "intro.ogg", and
                    // with "theme" gives "intro.mp3".
                    val safeFileName = (state.value as JingleEntryUiState).fileName.trim().let { f -> if (f.contains('.')) f else f + "." + (state.value as JingleEntryUiState).selectedMp3DisplayName.substringAfterLast('.', "mp3").lowercase() }
                    // For example "landatro/intro.mp3" without a platform and
                    // "landatro/snes/intro.mp3" with one.
                    val filePath = if (isDirectMp3) "landatro/${safeFileName}" else "landatro/${entryPlatform}/${safeFileName}"
                    // JSON snippet showing how the new entry is registered
                    val previewText = if (isDirectMp3) {
                        // The game name goes in trimmed and unescaped.
                        buildString {
                            append("{\n")
                            append("  \"game\": \"${(state.value as JingleEntryUiState).gameName.trim()}\",")
                            append('\n')
                            append("  \"file\": \"$filePath\"")
                            append("\n}")
                        }
                    } else {
                        // With platform "snes" this produces "snes": [ { "game": ..., "file":
                        // "landatro/snes/intro.mp3" } ], with the inner object indented four
                        // spaces.
                        buildString {
                            append("\"$entryPlatform\": [")
                            append("\n  {\n")
                            append("    \"game\": \"${(state.value as JingleEntryUiState).gameName.trim()}\",")
                            append('\n')
                            append("    \"file\": \"$filePath\"")
                            append("\n  }\n]")
                        }
                    }
                    Text(
                        text = previewText,
                        color = Color.White.copy(alpha = 0.7f),
                        fontFamily = FontFamily.Monospace,
                        fontSize = 13.sp,
                    )
                }
            }
            else -> {
                // Keyed on the State object itself, so a new ModalActionLambda is built only when
                // a different State is assigned, not when its value changes.
                val onAction = remember(state) { ModalActionLambda(12, state) }
                ModalContent(onAction)
            }
        }
    }
}
