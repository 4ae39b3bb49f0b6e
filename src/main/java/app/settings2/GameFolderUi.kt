/*
 * Renders the settings list of game folders from a LibrarySetup and handles removing a folder
 * after the user confirms. GameFoldersSection collects the folder list, draws a GameFolderRow for
 * each folder and then the add and refresh rows, and holds the folder picked for removal in state
 * that shows RemoveGameFolderDialog. One StepFocusState is shared by the section, its two focus
 * effects and the dialog callbacks. Closing the dialog sets focusRequested, which
 * DialogDismissFocusEffect turns into a focus request on the row, and FolderRemovalFocusEffect
 * clamps the selected index whenever the list changes.
 */
@file:JvmName("GameFolderUi")

package app.settings2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import app.editor.navigateRow
import app.esde2.FolderStatus
import app.esde2.GameFolder
import app.esde2.LibrarySetup
import app.input.JarnInputLayer
import app.systems2.SystemConfirmDialog
import brian.home.R
import kotlinx.coroutines.launch

@Composable
fun AddGameFolderRow(modifier: Modifier) {
  val label = stringResource(R.string.calvivio_setup_add_folder)
  val hint = stringResource(R.string.calvivio_folders_add_hint)
  navigateRow(
    label = label,
    onClick = {},
    modifier = modifier.fillMaxWidth(1f),
    subtitle = hint,
  )
}

@Composable
fun RefreshLibraryRow() {
  val label = stringResource(R.string.calvivio_settings_refresh)
  val hint = stringResource(R.string.calvivio_settings_refresh_hint)
  navigateRow(
    label = label,
    onClick = {},
    modifier = Modifier.fillMaxWidth(1f),
    subtitle = hint,
  )
}

@Composable
fun GameFoldersSection(setup: LibrarySetup) {
  val folders = setup.folders.collectAsState()
  // Remembered so the same focus state survives recomposition, since both effects below and the
  // dialog callbacks read and write it.
  val focus = remember { StepFocusState() }
  // Folder waiting for the user to confirm its removal.
  val pendingRemoval = remember { mutableStateOf<GameFolder?>(null) }
  val scope = rememberCoroutineScope()
  SettingsSection(
    {
      folders.value.forEach { folder ->
        GameFolderRow(
          folder = folder,
          onClick = { pendingRemoval.value = folder },
          modifier = Modifier,
        )
      }
      AddGameFolderRow(Modifier)
      RefreshLibraryRow()
    },
    R.string.calvivio_folders_title,
  )
  FolderRemovalFocusEffect(folders.value, focus)
  DialogDismissFocusEffect(focus)
  // Copied to a local so the null check smart-casts and both dialog callbacks capture this exact
  // folder.
  val pending = pendingRemoval.value
  if (pending != null) {
    // Both callbacks clear the pending folder so the dialog closes, and set focusRequested so
    // focus returns to the row. The removal runs in the composition's coroutine scope, so it is
    // cancelled if the section leaves composition.
    RemoveGameFolderDialog(
      folder = pending,
      onConfirm = {
        pendingRemoval.value = null
        focus.focusRequested.value = true
        scope.launch { setup.removeFolder(pending) }
      },
      onDismiss = {
        pendingRemoval.value = null
        focus.focusRequested.value = true
      },
    )
  }
}

@Composable
fun FolderRemovalFocusEffect(removals: List<GameFolder>, state: StepFocusState) {
  // Keyed on the list, so the effect reruns after a removal shrinks it and passes the new size to
  // keep the selected index within range.
  LaunchedEffect(removals, state.pendingFocus.value) {
    StepFocusStateUtils.clampSelectedIndex(state, removals.size)
  }
}

@Composable
fun DialogDismissFocusEffect(state: StepFocusState) {
  // Read during composition so that a change restarts the effect keyed on it.
  val requested = state.focusRequested.value
  LaunchedEffect(requested) {
    if (requested) {
      state.rowFocus.requestFocus()
      // Reset so that the next request flips the key from false to true again. If it stayed true,
      // a later request would not rerun the effect.
      state.focusRequested.value = false
    }
  }
}

// Binds the context-menu remove action while [enabled].
@Composable
fun RemoveFolderContextBinding(enabled: Boolean, onRemove: () -> Unit) {
  JarnInputLayer(capRef = enabled, actions = { onRemove() })
}

@Composable
fun GameFolderRow(folder: GameFolder, onClick: () -> Unit, modifier: Modifier) {
  val status = folder.status
  val needsReconnect = status == FolderStatus.NeedsReconnect
  // Only a focused folder that needs reconnecting gets the remove action.
  val menuHere = remember { mutableStateOf(false) }
  RemoveFolderContextBinding(
    enabled = menuHere.value && needsReconnect,
    onRemove = onClick,
  )
  // Keyed on all three inputs so the lambda never calls an outdated onClick. A click on a folder
  // whose status is not NeedsReconnect does nothing.
  val callback = remember(needsReconnect, folder, onClick) {
    { if (needsReconnect) onClick() }
  }
  val label =
    when (status.ordinal) {
      // The subtitle is picked by the status's declaration position in FolderStatus. At position
      // 0, gameCount both selects the plural form and fills its placeholder.
      0 ->
        pluralStringResource(
          R.plurals.calvivio_folders_connected,
          folder.gameCount,
          folder.gameCount,
        )

      1 -> stringResource(R.string.calvivio_folders_inside)
      2 -> stringResource(R.string.calvivio_folders_reconnect)
      else -> throw NoWhenBranchMatchedException()
    }
  navigateRow(
    label = folder.name,
    onClick = callback,
    modifier = modifier.fillMaxWidth(1f).onFocusChanged { menuHere.value = it.isFocused },
    subtitle = label,
  )
}

@Composable
fun RemoveGameFolderDialog(folder: GameFolder, onConfirm: () -> Unit, onDismiss: () -> Unit) {
  SystemConfirmDialog(
    stringResource(R.string.calvivio_systems_remove_folder_title),
    stringResource(R.string.calvivio_folders_remove_message, folder.name),
    stringResource(R.string.calvivio_systems_remove),
    onConfirm,
    onDismiss,
  )
}
