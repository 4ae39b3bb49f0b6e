/*
 * Lays out the theme editor as one scrolling column that only reads the values passed in and
 * reports each tap through a callback. The caller keeps the state and must pass back new values
 * for the screen to change. activeTarget decides where palette taps go: with "primary" a swatch
 * calls onSelectPrimary, and with any other string it calls onSelectAccent.
 */
package app.ui

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import brian.home.R

/**
 * The custom theme screen's body, as [CustomThemeScreen] calls it, with the controls beside it: the
 * title, the preview and dark-mode switches, a sample of the picked colours (on a dark or a light card), the
 * target tabs ("primary", "accent") and the palette, whose swatches pick the colour of the chosen target; the
 * last button closes.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CustomThemeScreenContent(
    previewActive: Boolean,
    darkMode: Boolean,
    selectedColor: Color,
    selectedAccent: Color,
    palette: List<Color>,
    activeTarget: String,
    onClose: () -> Unit,
    onTogglePreview: () -> Unit,
    onToggleDarkMode: () -> Unit,
    onSelectTarget: (String) -> Unit,
    onSelectPrimary: (Color) -> Unit,
    onSelectAccent: (Color) -> Unit,
) {
    // Any target other than "primary" counts as the accent. For "" or "secondary", the accent tab
    // shows as selected and swatches set the accent colour.
    val primary = activeTarget == "primary"
    Column(
        Modifier.fillMaxSize().systemBarsPadding().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(stringResource(R.string.custom_theme_dialog_title), color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        // Each switch shows its current value and calls its toggle. The new value arrives only
        // through the arguments of the next call.
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            ActionButton(stringResource(R.string.custom_theme_preview), onTogglePreview, previewActive, Modifier.weight(1f))
            ActionButton(stringResource(R.string.custom_theme_dark_mode), onToggleDarkMode, darkMode, Modifier.weight(1f))
        }
        // The sample card is black or white to follow darkMode, so the two chosen colours are seen
        // against that mode's background.
        Row(
            Modifier.fillMaxWidth().background(if (darkMode) Color.Black else Color.White, RoundedCornerShape(12.dp)).padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The left bar shows the primary colour and the right bar the accent, and each takes
            // half the width.
            Row(Modifier.weight(1f).height(24.dp).background(selectedColor, RoundedCornerShape(6.dp))) {}
            Row(Modifier.weight(1f).height(24.dp).background(selectedAccent, RoundedCornerShape(6.dp))) {}
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            ModeTab(stringResource(R.string.custom_theme_primary_color), primary, { onSelectTarget("primary") }, Modifier.weight(1f))
            ModeTab(stringResource(R.string.custom_theme_secondary_color), !primary, { onSelectTarget("accent") }, Modifier.weight(1f))
        }
        FlowRow(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            for (color in palette) {
                // A swatch is marked when it equals the active target's colour. If the palette
                // holds that colour twice, both copies are marked.
                ColorSwatch(color, color == if (primary) selectedColor else selectedAccent) {
                    if (primary) onSelectPrimary(color) else onSelectAccent(color)
                }
            }
        }
        // The close button always shows as unselected and spans the full width.
        ActionButton(stringResource(R.string.dialog_cancel), onClose, false, Modifier.fillMaxWidth())
    }
}
