/*
 * Builds Compose pieces for a settings screen: two dimmed dialogs, a selectable option tile for a
 * button mapping, and two text styles for help content. Each dialog is closed only through the
 * caller's dismiss callback. The option tile keeps its own focus flag in remembered state and
 * derives its brush, border colour and border width from that flag and the caller's selected flag.
 * The file-level JvmName makes Java callers see these top-level functions under the class name
 * TalviVoDialogs.
 */
@file:JvmName("TalviVoDialogs")

package app.talvivo.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties

import androidx.compose.material3.Text

import app.launcher.clipRounded
import app.ui.modifier.focusEffect
import app.launcher.withBackgroundBrush
import app.launcher.withBorderBrush

import app.ui.compose.BorderStyles
import app.ui.compose.ComposeUtils2

import helpers.ComposeNodeHelpers

import app.feed.ThemeColors

import ui.components.dialog.DimmedDialog

// ──────────────────────────────────────────────────────────────────────
// Button Mapping dialog
// ──────────────────────────────────────────────────────────────────────

/**
 * Dialog for picking a button mapping; [type] may be null when no button is chosen yet.
 */
@Composable
fun ButtonMappingDialog(
    type: ComposeNodeHelpers?,
    onButtonSelected: (ComposeNodeHelpers) -> Unit,
    onDismiss: () -> Unit,
) {
    // Turning off the platform default width lets the dialog content set its own width.
    DimmedDialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        ),
    ) {
    }
}

/**
 * The caller owns the selected flag and reacts through onClick; the tile never changes selection
 * itself, so the caller must recompose it with the new flag.
 */
@Composable
fun ButtonMappingOption(
    type: ComposeNodeHelpers,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // Remembered per call site so it survives recomposition; onFocusChanged writes it, and each
    // write recomposes the tile so its brush and border follow focus.
    var focused by remember { mutableStateOf(false) }
    // The selected flag is passed as the pressed argument.
    val brush = ComposeUtils2.brushFor(
        focused, pressed = selected,
    )
    // onFocusChanged sits before focusable so it sees that focusable's focus. Padding comes last
    // so it insets only the label, not the background or border. The border is 3.dp when focused
    // or selected, otherwise 2.dp.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .focusEffect(focused)
            .onFocusChanged { focused = it.isFocused }
            .withBackgroundBrush(16.dp, brush)
            .withBorderBrush(
                16.dp,
                BorderStyles.borderBrush(focused || selected),
                if (focused || selected) 3.dp else 2.dp,
            )
            .clipRounded(16.dp)
            .clickable { onClick() }
            .focusable()
            .padding(16.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = type.label,
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
    }
}

// ──────────────────────────────────────────────────────────────────────
// GamePadHelpDialog
// ──────────────────────────────────────────────────────────────────────

/**
 * Help dialog for setting up a game pad.
 */
@Composable
fun GamePadHelpDialog(
    onDismiss: () -> Unit,
) {
    // As in ButtonMappingDialog, the content may size itself beyond the platform default width.
    DimmedDialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        ),
    ) {
    }
}

@Composable
fun HelpSectionHeader(text: String) {
    // The theme primary colour and bold weight set headers apart from the white step items below
    // them.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        color = ThemeColors.getThemePrimaryColor(),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
    )
}

@Composable
fun HelpStepItem(text: String) {
    // Slightly translucent white at 14sp keeps steps visually below their 16sp headers.
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = Color.White.copy(alpha = 0.9f),
        fontSize = 14.sp,
    )
}
