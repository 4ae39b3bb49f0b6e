package dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import brian.home.R
import theme.backgroundColor

/** Tells that the ROM details' refresh started a scrape of the ROM's art; closes through [onDismiss]. */
@Composable
fun InfoDialog(onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.ok)) } },
        text = { Text(stringResource(R.string.calvivio_art_scrape_started)) },
        containerColor = backgroundColor(),
    )
}
