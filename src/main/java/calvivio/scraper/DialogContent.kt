/*
 * Defines three confirmation dialogs that do not manage their own visibility and report the user's
 * choice only through the callbacks they are given. Two of them pass their arguments positionally
 * to JarnDialog, and the third lays out its own card in Compose. Strings come from resources, so
 * the visible text follows the device locale.
 */
package calvivio.scraper

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.editor.JarnDialog
import app.feed.ThemeColors
import beltelio.ActionButton

import brian.home.R

import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning

/**
 * Passes true as the first argument and sets danger = false by name, which differs from
 * CanvasTidyDialog below.
 */
@Composable
fun ScraperDiscardDialog(onCancel: () -> Unit, onConfirm: () -> Unit) = JarnDialog(
    true,
    stringResource(R.string.calvivio_scraper_discard_title),
    stringResource(R.string.calvivio_scraper_discard_message),
    stringResource(R.string.calvivio_scraper_discard),
    stringResource(R.string.calvivio_scraper_keep_editing),
    onCancel,
    onConfirm,
    danger = false,
)

/**
 * Shows a themed card with a warning icon, a title, a message and two buttons, and it has no
 * visible flag, so the caller shows it by composing it.
 */
@Composable
fun DeleteEmptyFoldersConfirmationDialog(onCancel: () -> Unit, onDelete: () -> Unit) {
    // The background and the border use the same 20.dp rounded shape, so the border follows the
    // filled corners, and padding comes after both, so it insets the content inside the border.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ThemeColors.background(), RoundedCornerShape(20.dp))
            .border(2.dp, ThemeColors.primary().copy(alpha = 0.5f), RoundedCornerShape(20.dp))
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Has no content description because the title text below already carries the meaning.
        Icon(
            imageVector = Icons.Filled.Warning,
            contentDescription = null,
            modifier = Modifier.padding(8.dp),
            tint = ThemeColors.accent(),
        )
        Text(
            text = stringResource(R.string.esde_settings_delete_empty_folders_confirm_title),
            color = Color.White,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(R.string.esde_settings_delete_empty_folders_confirm_message),
            color = Color.White.copy(alpha = 0.8f),
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
        )
        // spacedBy also adds 16dp on each side of this spacer, so the message and the button row
        // end up 16 + 8 + 16 = 40dp apart.
        Spacer(Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Both buttons use weight(1f), so each takes half of the row width left after the 12dp
            // gap.
            ActionButton(
                stringResource(R.string.esde_settings_cancel_button),
                Icons.Filled.Close,
                onCancel,
                Modifier.weight(1f),
                isDestructive = false,
            )
            // This is the only button with isDestructive = true.
            ActionButton(
                stringResource(R.string.esde_settings_delete_button),
                Icons.Filled.Delete,
                onDelete,
                Modifier.weight(1f),
                isDestructive = true,
            )
        }
    }
}

/**
 * Same positional order as ScraperDiscardDialog, but without danger = false, so JarnDialog's default
 * applies.
 */
@Composable
fun CanvasTidyDialog(onCancel: () -> Unit, onConfirm: () -> Unit) = JarnDialog(
    true,
    stringResource(R.string.calvivio_canvas_tidy_title),
    stringResource(R.string.calvivio_canvas_tidy_message),
    stringResource(R.string.calvivio_canvas_option_tidy),
    stringResource(R.string.calvivio_canvas_cancel),
    onCancel,
    onConfirm,
)
