/*
 * Shows the delete confirmation dialog for a theme entry, plus the row that opens it. The dialog
 * is open whenever the state's matchStatus holds an entry. Confirm and cancel are DispatchFunction
 * references with ids 0 and 1, both bound to the same FontMatchState.
 */
@file:JvmName("ThemeDeleteUi")

package app.settings2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import app.editor.JarnDialog
import app.editor.navigateRow
import app.filecache.JarnThemeEntry
import brian.home.R

@Composable
fun JarnThemeDeleteDialog(state: FontMatchState, focusTargets: UserMetadata) {
    val value = state.matchStatus.value as JarnThemeEntry?
    val nameHolder = remember { mutableStateOf("") }
    // The name is updated only while an entry is present, so the title keeps the last name after
    // matchStatus is cleared.
    if (value != null) nameHolder.value = value.displayName()
    @Suppress("UNCHECKED_CAST")
    JarnDialog(
        open = value != null,
        title = stringResource(R.string.calvivio_theme_delete_title, nameHolder.value),
        message = stringResource(R.string.calvivio_theme_delete_message),
        primaryLabel = stringResource(R.string.calvivio_theme_delete),
        secondaryLabel = stringResource(R.string.calvivio_theme_delete_keep),
        onPrimary = remember(state) {
            // remember(state) keeps one reference per FontMatchState across recompositions.
            DispatchFunction(0, state, FontMatchState::class.java, "confirm", "confirm()V", 0, 0)
        } as () -> Unit,
        onDismiss = remember(state) {
            DispatchFunction(0, state, FontMatchState::class.java, "cancel", "cancel()V", 0, 1)
        } as () -> Unit,
        danger = true,
        // One focus requester per key, created on first use.
        focusRequester = state.previewEnabled.value?.let { key ->
            focusTargets.requesters.getOrPut(key) { FocusRequester() }
        },
    )
}

/** A full-width standard navigation row (the shared [navigateRow]) with the delete label. */
@Composable
fun JarnThemeDeleteRow(onClick: () -> Unit) {
    navigateRow(
        stringResource(R.string.calvivio_theme_delete),
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
    )
}
