package app.library5

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.editor.JarnEmptyState
import library.LibrarySetupPrompt

/**
 * The Library route's setup prompt (library.librarySetupPrompt): its title and message, and its action, which opens
 * the stage's folder picker ([CallbackHolder.onSelected]); the folder picked joins the library.
 */
@Composable
fun LibrarySetupPanel(prompt: LibrarySetupPrompt) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        JarnEmptyState(
            stringResource(prompt.titleRes),
            stringResource(prompt.messageRes),
            action = stringResource(prompt.actionRes),
            onAction = { CallbackHolder.onSelected?.invoke(null) },
        )
    }
}
