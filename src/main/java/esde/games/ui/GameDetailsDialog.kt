/*
 * Shows a game's details in a Material alert dialog: its name as the title, then its system and
 * its file path. The emulator package is added only when launch options are asked for.
 */
package esde.games.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.pinned.PinnedRomInfo

/** A game's name, system and file; Back and Close both leave it. */
@Composable
fun GameDetailsDialog(
    game: PinnedRomInfo,
    onDismiss: () -> Unit,
    onBack: () -> Unit,
    showLaunchOptions: Boolean,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(game.name) },
        text = {
            Column {
                Text(game.systemName)
                Text(game.path)
                // A game with no emulator package gets no third line, even when showLaunchOptions
                // is true.
                if (showLaunchOptions) game.emulatorPackage?.let { Text(it) }
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text("Close") } },
        dismissButton = { TextButton(onClick = onBack) { Text("Back") } },
    )
}
