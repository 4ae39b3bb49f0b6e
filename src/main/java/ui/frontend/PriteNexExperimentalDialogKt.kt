/*
 * Shows a one-time notice that ROM search is experimental, with a title, body text and a single OK
 * button. A shared-preferences flag records that the notice was seen, so it does not show again
 * once dismissed.
 */
@file:JvmName("PriteNexExperimentalDialogKt")

package ui.frontend

import android.content.Context
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.feed.ThemeColors
import brian.home.R

@Composable
internal fun DialogBodyText() {
    Text(text = stringResource(R.string.rom_search_experimental_message), color = Color.White.copy(alpha = 0.75f), style = MaterialTheme.typography.bodySmall)
}
@Composable
internal fun DialogConfirmButton(onDismiss: () -> Unit) {
    TextButton(
        onClick = onDismiss
    ) {
        Text(text = stringResource(android.R.string.ok))
    }
}
@Composable
internal fun DialogTitleText() {
    Text(text = stringResource(R.string.rom_search_experimental_title), color = Color.White.copy(alpha = 0.9f), fontWeight = FontWeight.Bold)
}
@Composable
fun PriteNexExperimentalDialogIfNeeded() {
    val context = LocalContext.current
    // Preferences are read once, when this first enters composition. The
    // dialog shows until "experimental_shown" has been written.
    val showDialog = remember {
        // The file name and key here must match the ones written in the dismiss lambda, or the
        // dialog would keep showing.
        val prefs = context.getSharedPreferences("rom_search_prefs", Context.MODE_PRIVATE)
        val shown = prefs.getBoolean("experimental_shown", false)
        mutableStateOf(!shown)
    }
    // Once dismissed, the state turns false and the function returns early, so the dialog leaves
    // composition.
    if (!showDialog.value) return
    // It is keyed on context, so the lambda is rebuilt if the context changes. It saves the flag
    // before hiding the dialog.
    val dismiss = remember(context) {
        {
            // apply() commits in memory right away and writes to disk in the background.
            context.getSharedPreferences("rom_search_prefs", Context.MODE_PRIVATE).edit().putBoolean("experimental_shown", true).apply()
            showDialog.value = false
            Unit
        }
    }
    val surfaceColor = ThemeColors.surfaceColor()
    val containerColor = surfaceColor
    // Tapping outside, pressing back and pressing OK all run the same dismiss, so any of them
    // marks the notice as seen. There is no cancel button.
    AlertDialog(
        onDismissRequest = dismiss,
        confirmButton = { DialogConfirmButton(onDismiss = dismiss) },
        dismissButton = {},
        title = { DialogTitleText() },
        text = { DialogBodyText() },
        containerColor = containerColor
    )
}
