/*
 * Decides whether the library shows a setup prompt, and renders it. resolveSetupState gives a
 * prompt only when the feed has no items and its status equals JarnApplicationHolder. It picks the
 * text from the connection state. LibrarySetupPanel shows the prompt as an empty-state message
 * with one button, which passes the prompt's picker hint to the registered callback.
 */
package app.library5

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import app.esde2.FolderCheckResult as ConnectionState
import app.esde2.ReconnectState
import brian.home.R

@Composable
internal fun LibrarySetupPanel(
    prompt: LibrarySetupPrompt,
) {
    val actionFocusRequester = remember { FocusRequester() }

    // Focus is requested again whenever actionRes changes, so the button is focused when a
    // different prompt kind appears.
    LaunchedEffect(prompt.actionRes) {
        actionFocusRequester.requestFocus()
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        app.editor.JarnEmptyState(
            title = stringResource(prompt.titleRes),
            body = prompt.folderName?.let { stringResource(prompt.messageRes, it) }
                ?: stringResource(prompt.messageRes),
        )
        app.editor.JarnButton(
            text = stringResource(prompt.actionRes),
            onClick = { CallbackHolder.getCallback()?.invoke(prompt.pickerHint?.let(Uri::parse)) },
            modifier = Modifier.focusRequester(actionFocusRequester),
        )
    }
}

internal fun resolveSetupState(
    connectionState: ConnectionState,
    feedState: LibraryFeedState,
): LibrarySetupPrompt? {
    if (feedState.items.isNotEmpty()) return null
    if (feedState.status != JarnApplicationHolder) return null
    // Any connection state other than the three below yields no prompt.
    return when (connectionState) {
        ConnectionState.NoSources ->
            LibrarySetupPrompt(
                titleRes = R.string.calvivio_setup_no_sources_title,
                messageRes = R.string.calvivio_setup_no_sources_message,
            )
        is ReconnectState ->
            LibrarySetupPrompt(
                titleRes = R.string.calvivio_setup_reconnect_title,
                messageRes = R.string.calvivio_setup_reconnect_message,
                actionRes = R.string.calvivio_setup_reconnect,
                folderName = connectionState.nextName,
                pickerHint = connectionState.nextTreeUri?.takeIf { it.startsWith("content://") },
            )
        ConnectionState.NoGames ->
            LibrarySetupPrompt(
                titleRes = R.string.calvivio_setup_no_games_title,
                messageRes = R.string.calvivio_setup_no_games_message,
            )
        else -> null
    }
}
