/*
 * Compose pages that load system, app or emulator choices and turn them into SystemPickerRow lists
 * shown by SystemPickerPage. A null row list stands for choices not yet loaded, because each
 * produceState starts at null or OptionsLoading. Picking an app or emulator calls
 * repository.assignLauncher and then onDone. Adding a folder goes through the suspend
 * addFromFolder, which writes on the IO dispatcher, refreshes the resume model on success, posts a
 * notice and then runs its callback.
 */
package app.systems2

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import app.game.flow.JarnAppOption
import app.emulator.GameFolderRepository
import app.game.flow.GameEvents
import app.shell.NoticePoster
import brian.home.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
fun AddSystemChoosePage(
    uri: Uri,
    repository: GameFolderRepository,
    onSystemAdded: (String) -> Unit,
    onDone: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Set before launching and cleared after addFromFolder returns, so taps that arrive while an
    // add is running start no second write.
    val adding = remember { mutableStateOf(false) }
    // Keyed on uri, so suggestions reload when the folder changes; the value stays null until
    // suggestSystems returns, which keeps rows null meanwhile.
    val suggestions =
        produceState<List<SystemChoice>?>(initialValue = null, uri) {
            value = repository.suggestSystems(uri)
        }
    val suggestedText = stringResource(R.string.calvivio_systems_add_suggested)
    val rows =
        suggestions.value?.map { choice ->
            SystemPickerRow(
                key = choice.systemId,
                label = choice.title,
                supporting = if (choice.matchesFolder) suggestedText else null,
                onClick = {
                    if (!adding.value) {
                        adding.value = true
                        scope.launch {
                            // onSystemAdded runs whether or not the add succeeded, because
                            // addFromFolder calls its callback in both cases.
                            addFromFolder(repository, choice.systemId, uri) { onSystemAdded(choice.systemId) }
                            adding.value = false
                        }
                    }
                },
            )
        }
    SystemPickerPage(
        label = stringResource(R.string.calvivio_systems_add_pick_title),
        rows = rows,
        focusKey = uri,
        emptyMessage = R.string.calvivio_systems_add_no_choices,
        onBack = onDone,
        hint = stringResource(R.string.calvivio_systems_add_pick_hint),
    )
}

@Composable
fun AddSystemNoGamesPage(
    uri: Uri,
    systemId: String,
    repository: GameFolderRepository,
    onDone: () -> Unit,
    onBack: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val firstFocus = remember { FocusRequester() }
    SystemsPageFocus(firstFocus, systemId)
    SystemsPageColumn {
        // The add runs in this composition's scope and calls onDone when it finishes, whatever the
        // outcome.
        addSystemNoGamesContent(
            systemId = systemId,
            focusRequester = firstFocus,
            onAdd = { scope.launch { addFromFolder(repository, systemId, uri, onDone) } },
            onBack = onBack,
        )
    }
}

@Composable
fun SystemEmulatorPage(
    system: JarnManagedSystem,
    hasApps: Boolean,
    repository: GameFolderRepository,
    onDone: () -> Unit,
    onChooseAnotherApp: () -> Unit,
) {
    val title =
        if (hasApps) R.string.calvivio_game_choose_app else R.string.calvivio_game_choose_emulator
    // Remembered per repository, system and onDone. It takes either an app option or an emulator,
    // assigns it as the system's launcher, then calls onDone.
    val select: (Any) -> Unit =
        remember(repository, system, onDone) {
            { option ->
                repository.assignLauncher(system, option)
                onDone()
            }
        }
    val rows: List<SystemPickerRow>?
    if (hasApps) {
        // Keyed on system.id, so the app list reloads for a different system; rows stay null until
        // installedApps returns.
        val apps =
            produceState<List<JarnAppOption>?>(initialValue = null, system.id) {
                value = repository.installedApps()
            }
        rows =
            apps.value?.map { app ->
                SystemPickerRow(app.packageName, app.label, null, { select(app) })
            }
    } else {
        val options =
            produceState<OptionsState>(initialValue = OptionsLoading, system.id) {
                value = repository.compatibleEmulators(system.id)
            }
        val chooseAnotherApp = stringResource(R.string.calvivio_game_choose_app)
        rows =
            when (val state = options.value) {
                OptionsLoading -> null
                is LoadedOptions ->
                    state.options?.map { emulator ->
                        SystemPickerRow(
                            key = "${emulator.packageName}|${emulator.command}",
                            label = emulator.label,
                            supporting = null,
                            onClick = { select(emulator) },
                        )
                    }?.plus(SystemPickerRow("choose_another_app", chooseAnotherApp, null, onChooseAnotherApp))
                        ?: emptyList()
            }
    }
    val titleText = stringResource(title)
    val noEmulators = stringResource(R.string.calvivio_game_no_emulators)
    // The hint is only shown for emulator lists whose only row is the choose-another-app row.
    val showHint = !hasApps && rows?.singleOrNull()?.key == "choose_another_app"
    SystemPickerPage(
        label = titleText,
        rows = rows,
        focusKey = hasApps,
        emptyMessage = R.string.calvivio_systems_emulator_no_games,
        onBack = onDone,
        hint = if (showHint) noEmulators else null,
    )
}

@Composable
fun SystemPickerPage(
    label: String,
    rows: List<SystemPickerRow>?,
    focusKey: Any?,
    emptyMessage: Int,
    onBack: () -> Unit,
    hint: String?,
) {
    val firstFocus = remember { FocusRequester() }
    // Pairing focusKey with rows != null makes the key change both when focusKey changes and when
    // rows first become non-null after loading.
    SystemsPageFocus(firstFocus, focusKey to (rows != null))
    SystemsPageColumn {
        systemListPage(rows, label, hint, emptyMessage, onBack, firstFocus)
    }
}

suspend fun addFromFolder(
    repository: GameFolderRepository,
    systemId: String,
    uri: Uri,
    onDone: () -> Unit,
) {
    // The repository write runs on the IO dispatcher. Execution then returns to the caller's
    // context for the refresh, the notice and the callback.
    val added = withContext(Dispatchers.IO) {
        repository.addFromFolder(systemId, uri)
    }
    // The resume model is refreshed only after a successful add. A notice is posted either way:
    // the done text on success, the folder-failed text otherwise.
    if (added) GameEvents.resumeModel.refresh()
    NoticePoster.postNotice(
        if (added) R.string.calvivio_systems_add_done else R.string.calvivio_systems_folder_failed,
    )
    onDone()
}
