package app.library5

import android.net.Uri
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
 * the stage's folder picker ([CallbackHolder.onSelected]) at the prompt's folder, if any; the folder picked joins the
 * library.
 */
@Composable
fun LibrarySetupPanel(prompt: LibrarySetupPrompt) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        JarnEmptyState(
            stringResource(prompt.titleRes),
            prompt.folderName?.let { stringResource(prompt.messageRes, it) } ?: stringResource(prompt.messageRes),
            action = stringResource(prompt.actionRes),
            onAction = { CallbackHolder.onSelected?.invoke(prompt.pickerHint?.let(Uri::parse)) },
        )
    }
}
