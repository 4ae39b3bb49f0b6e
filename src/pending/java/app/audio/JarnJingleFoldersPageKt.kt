/*
 * Builds the audio folder screens in Compose: a folders list page, a pack editor page, and the
 * sheets they open. Each page keeps its UI state in remembered mutable state and hands small
 * action objects, set up with the controller and that state, to pickers, dialogs and content
 * builders. On the folders page, a flow of discovered folders is collected into the list. A single
 * nullable sheet state there decides whether FolderSheetHost shows nothing, an action sheet or a
 * remove confirmation. On the pack page, trimmed field values are gathered into a draft for the
 * save action, and a keyboard sheet edits whichever field is selected.
 */
@file:JvmName("JarnJingleFoldersPageKt")

package app.audio

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import app.actions.PlaybackController
import app.canvas.CanvasModalSheet
import app.coroutines.ResultBuilderLambda
import app.editor.navigateRow
import app.editor.valueRow
import app.faq.UtilityConfirmDialog
import app.filecache.MultiStateCoroutine
import app.launcher4.AppComponent
import app.options.ActionCallback
import app.settings2.UiConfig
import app.shared.DelayedAction
import app.shared.FilePickedAction
import brian.home.R
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

/** Navigation row showing a label and a value, both given as string resources. */
@Composable
internal fun FolderLink(
  label: Int,
  value: Int,
  onClick: () -> Unit,
) {
  navigateRow(
    label = stringResource(label),
    onClick = onClick,
    modifier = Modifier.fillMaxWidth(),
    subtitle = stringResource(value),
  )
}

/** Shows the folder's action sheet or the remove confirmation for the current sheet state. */
@Composable
fun FolderSheetHost(
  sheet: FolderSheetState?,
  controller: PlaybackController,
  onEvent: (FolderSheetState) -> Unit,
  setSheet: (FolderSheetState?) -> Unit,
  dismiss: () -> Unit,
) {
  // A null sheet renders nothing, so closing any sheet only means passing null here through
  // dismiss.
  when (sheet) {
    null -> Unit
    is FolderActions -> {
      val title = sheet.folder.name
      // The focus requester is remembered so one instance survives recompositions and is shared by
      // the sheet and its content.
      val drawerFocus = remember { FocusRequester() }
      CanvasModalSheet(
        title = title,
        drawerFocus = drawerFocus,
        onDismissRequest = dismiss,
      ) {
        // The content gets setSheet as well as dismiss, so it can switch to another sheet state
        // instead of only closing.
        modalContent(onEvent, sheet, drawerFocus, setSheet, dismiss)
      }
    }

    is ConfirmRemoveFolder -> {
      // The confirm action is rebuilt only when controller, sheet or dismiss change, so it holds
      // the folder of the confirmation now shown.
      UtilityConfirmDialog(
        true,
        title = stringResource(R.string.calvivio_audio_folder_remove_title),
        text = stringResource(R.string.calvivio_audio_folder_remove_message, sheet.folder.name),
        confirmLabel = stringResource(R.string.calvivio_audio_remove),
        onConfirm = remember(controller, sheet, dismiss) {
          UiConfig(27).also {
            it.controller = controller
            it.sheet = sheet
            it.dismiss = dismiss
          }
        },
        onDismiss = dismiss,
      )
    }
  }
}

/** Folders page: lists the discovered folders and hosts the folder sheets. */
@Composable
fun JarnJingleFoldersPage(
  controller: PlaybackController,
  onBack: () -> Unit,
  onEvent: (FolderSheetState) -> Unit,
  modifier: Modifier = Modifier,
) {
  // This is keyed on controller, so the combined folder flow is built once per controller and not
  // on every recomposition.
  val discovered = remember(controller) {
    val appComponent = controller.componentProvider.get() as AppComponent
    val packState = MultiStateCoroutine(controller, JingleStateProvider(2).also {
      it.settings = controller
    }, null, 15)
    combine(
      (
        flow(
          packState
        )
      ).distinctUntilChanged(),
      appComponent.settingsFlow,
      appComponent.stateFlow,
      ResultBuilderLambda(4, 1, null),
    )
  }
  // The list starts empty until the flow emits, so the page renders before any folders arrive.
  val folders = discovered.collectAsState(emptyList())
  // This is the single record of which sheet is open; null means none.
  val sheet = remember { mutableStateOf<FolderSheetState?>(null) }
  // The picker callback is remembered per controller, so the launcher keeps a stable action
  // object.
  val launchPicker = AudioParts.rememberAudioFolderPicker(currentComposer,
    remember(controller) {
      UriFolderAction(0).also {
        it.settings = controller
      }
    }
  )

  Box(
    modifier = modifier.fillMaxSize(),
    contentAlignment = Alignment.TopStart,
  ) {
    AudioPage(
      title = stringResource(R.string.calvivio_audio_folders),
      onBack = onBack,
    ) {
      // The content receives the sheet state, so rows can open a folder's sheet by setting it.
      themeCompareContent(launchPicker, onEvent, controller, folders, sheet)
    }
    // It is placed after AudioPage inside the Box, so the sheet or dialog draws above the page.
    FolderSheetHost(
      sheet = sheet.value,
      controller = controller,
      onEvent = onEvent,
      setSheet = { sheet.value = it },
      dismiss = {
        sheet.value = null
      },
    )
  }
}

/** Editor page for creating or updating a pack. */
@Composable
fun JarnJinglePackPage(
  controller: PlaybackController,
  existingPath: String?,
  initialFolder: String,
  onBack: () -> Unit,
  modifier: Modifier = Modifier,
) {
  val name = remember { mutableStateOf(initialFolder) }
  val title = remember { mutableStateOf("") }
  val game = remember { mutableStateOf("") }
  val file = remember { mutableStateOf("") }
  val audioUri = remember { mutableStateOf<String?>(null) }
  // This is the field the keyboard sheet edits; null keeps the sheet closed.
  val kind = remember { mutableStateOf<PackField?>(null) }
  // The same flag is passed to both the save action and the page content.
  val saving = remember { mutableStateOf(false) }
  val scope = rememberCoroutineScope()
  // The picker's action holds the audioUri and file state objects themselves, not copies of their
  // values.
  val pickFile = AudioParts.rememberAudioFilePicker(
    remember {
      FilePickedAction(11).also {
        it.audioUri = audioUri
        it.file = file
      }
    },
    currentComposer,
    0,
  )

  // Trimming runs on every recomposition, so the draft never has surrounding spaces: " Retro "
  // becomes "Retro".
  val name2 = name.value.trim()
  val title2 = title.value.trim()
  val game2 = game.value.trim()
  val file2 = file.value.trim()
  // A missing audio URI becomes an empty string in the draft.
  val audioUri2 = audioUri.value ?: ""
  // A new draft is built on each recomposition from the current field values.
  val pendingDraft = PackDraft().also {
    it.name = name2
    it.existingPath = existingPath
    it.title = title2
    it.game = game2
    it.file = file2
    it.audioUri = audioUri2
  }
  // Because pendingDraft is a key, the save action is rebuilt whenever that key compares unequal,
  // which keeps its draft in step with the fields.
  val save = remember(scope, controller, pendingDraft, onBack) {
    DelayedAction(11).also {
      it.scope = scope
      it.saving = saving
      it.controller = controller
      it.draft = pendingDraft
      it.onBack = onBack
    }
  }
  // The folder picker's action is given the save action as its callback.
  val pickPack = AudioParts.rememberAudioFolderPicker(currentComposer,
    remember(controller, save) {
      ActionCallback(5).also {
        it.settings = controller
        it.callback = save
      }
    })

  Box(
    modifier = modifier.fillMaxSize(),
    contentAlignment = Alignment.TopStart,
  ) {
    // The title depends only on existingPath: null means creating a pack; any path means updating
    // one.
    AudioPage(
      title = stringResource(
        if (existingPath == null) {
          R.string.calvivio_audio_pack_create
        } else {
          R.string.calvivio_audio_pack_update
        }
      ),
      onBack = onBack,
    ) {
      packPageContent(
        existingPath,
        pendingDraft,
        saving,
        pickFile,
        save,
        controller,
        title,
        game,
        name,
        file,
        audioUri,
        kind,
        pickPack
      )
    }
    // The keyboard sheet exists only while a field is selected; clearing kind removes it.
    kind.value?.let { target ->
      val setKind = remember {
        { kind.value = null }
      }
      // The initial value and the update target come from matching branches, so the sheet edits
      // the same state it shows.
      val initial = when (target) {
        PackField.Title -> name.value
        PackField.Game -> title.value
        PackField.Folder -> game.value
        PackField.File -> file.value
      }
      val label = stringResource(
        when (target) {
          PackField.Title -> R.string.calvivio_audio_pack_name
          PackField.Game -> R.string.calvivio_audio_pack_game
          PackField.Folder -> R.string.calvivio_audio_pack_platform
          PackField.File -> R.string.calvivio_audio_pack_file
        }
      )
      // Keying on target means that switching fields builds a new lambda bound to the new field.
      val update = remember(target) {
        { value: String ->
          when (target) {
            PackField.Title -> name.value = value
            PackField.Game -> title.value = value
            PackField.Folder -> game.value = value
            PackField.File -> file.value = value
          }
          // Both saving a value and dismissing call setKind, so either path leaves no field
          // selected.
          setKind()
        }
      }
      AudioKeyboardSheet(
        title = label,
        onValueChange = update,
        onDismiss = setKind,
        initialValue = initial,
      )
    }
  }
}

/** One field row on the pack page; shows a placeholder when the value is blank. */
@Composable
fun PackValueRow(
  label: Int,
  value: String,
  onClick: () -> Unit,
) {
  // isBlank treats whitespace-only values as unset, so "  " also shows the placeholder.
  valueRow(
    label = stringResource(label),
    value = if (value.isBlank()) stringResource(R.string.calvivio_audio_pack_unset) else value,
    onClick = onClick,
    modifier = Modifier.fillMaxWidth(),
  )
}
