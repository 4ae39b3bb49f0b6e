/*
 * Runs the systems settings route as a small state machine over one SystemsNav value that holds
 * the current page, the list filter and the system id to focus. The list page filters the
 * repository's systems and places the first focus. It also offers bulk show/hide rows, an
 * add-folder row that opens the document-tree picker, and the added-folder rows with a removal
 * dialog. The editor, emulator and hidden-games pages look their system up by id on every
 * recomposition. Back keys and page callbacks move between pages by replacing nav, and the Y key
 * toggles hiding for the system being edited or focused.
 */
package app.systems2

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.editor.navigateRow
import app.editor.JarnText
import app.emulator.GameFolderRepository
import app.input.JarnInputLayer
import app.ixtelor.theme.JarnTheme
import app.settings2.SettingsGroup
import app.settings2.SettingsRoute
import app.refresh.indicator.FocusLocals
import app.ui.page.revealScrollTop
import brian.home.R
import kotlinx.coroutines.delay

@Composable
fun JarnSystemsRoute(repository: GameFolderRepository, onBack: () -> Unit) {
    // A null value means the first list has not arrived yet, which keeps "loading" apart from an
    // empty list.
    val systems by repository.gameList.collectAsState(initial = null)
    val folders by repository.sortCache.collectAsState(initial = emptyList())
    // The remember block reads PickerState.lastPath and clears it, so a pending target opens its
    // editor at the Appearance section on the first composition only. Entering the route again
    // starts on the list.
    var nav by remember {
        val pendingTarget = PickerState.lastPath
        PickerState.lastPath = null
        mutableStateOf(
            pendingTarget?.let { SystemsNav(EditorPage(it, EditorSection.Appearance), SystemFilter.All, it) }
                ?: SystemsNav(EmptyRoute, SystemFilter.All, null)
        )
    }
    // Id of the system row focused on the list page.
    var focusedListId by remember { mutableStateOf<String?>(null) }
    // Steps back one page; leaves the route from the system list.
    val closeRoute: () -> Unit = {
        when (val page = nav.page) {
            is EditorPage -> nav = SystemsNav(EmptyRoute, nav.filter, page.systemId)
            is Emulators -> nav = nav.copy(page = EditorPage(page.systemId, EditorSection.Emulator))
            is HiddenGames -> nav = nav.copy(page = EditorPage(page.systemId, page.returnSection))
            is AddChoose -> nav = nav.copy(page = EmptyRoute)
            // The other branches walk back one level: editor to list (with that system kept as the
            // focus id), emulators to the editor's Emulator section, hidden games to the section
            // it was opened from, and the chooser to the list.
            EmptyRoute -> onBack()
        }
    }
    // A chosen folder (non-null uri) opens the system chooser for it. A cancelled pick leaves the
    // current page unchanged.
    val folderPicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        if (uri != null) nav = nav.copy(page = AddChoose().apply { treeUri = uri.toString() })
    }
    // A null input starts the tree picker without an initial location.
    val launchFolderPicker: () -> Unit = { folderPicker.launch(null) }

    val page = nav.page
    // Only pages bound to one system yield an id; the list and the folder chooser give null.
    val editingId = when (page) {
        is EditorPage -> page.systemId
        is Emulators -> page.systemId
        is HiddenGames -> page.systemId
        else -> null
    }
    // This is null both while systems is still loading and when the id is no longer in the list.
    val requestedSystem = editingId?.let { targetId -> systems?.firstOrNull { system -> system.id == targetId } }
    // Falls back to the list once the edited system is gone.
    LaunchedEffect(editingId, systems) {
        // The effect acts only when a system page is open, its lookup failed and the list has
        // loaded. For example, if the edited system is removed, the route returns to the list with
        // the gone id as focus target, and the list ignores that id because it is not listed.
        val targetId = editingId ?: return@LaunchedEffect
        if (requestedSystem != null) return@LaunchedEffect
        if (systems == null) return@LaunchedEffect
        nav = SystemsNav(EmptyRoute, nav.filter, targetId)
    }

    val editor = page as? EditorPage
    // Only the editor page and the list page give a target for the Y key. On Emulators,
    // HiddenGames and AddChoose this is null, so Y does nothing there.
    val editedSystem = editor?.let { requestedSystem }
        ?: focusedListId
            ?.takeIf { page == EmptyRoute }
            ?.let { targetId -> systems?.firstOrNull { system -> system.id == targetId } }

    JarnInputLayer(
        onKeyEvent = { event ->
            when {
                // Key-down and other event types return false and pass on; actions fire on release
                // only.
                event.type != KeyEventType.KeyUp -> false
                event.key == Key.Back -> {
                    closeRoute()
                    true
                }
                // The toggled id is stored in nav so the list keeps focus on that row after it
                // changes visibility, as long as it still passes the filter.
                event.key == Key.ButtonY && editedSystem != null -> {
                    repository.setSystemHidden(editedSystem.id, !editedSystem.isHidden)
                    nav = nav.copy(focusedSystemId = editedSystem.id)
                    true
                }
                else -> false
            }
        },
    ) {
        when (page) {
            is EditorPage -> if (requestedSystem == null) {
                // While the lookup is null the not-found page shows until the effect above
                // switches to the list.
                systemNotFoundPage(closeRoute)
            } else {
                SystemEditor(
                    system = requestedSystem,
                    section = page.section,
                    repository = repository,
                    onSectionClick = { section ->
                        nav = nav.copy(page = page.copy(section = section))
                    },
                    onBack = { nav = SystemsNav(EmptyRoute, nav.filter, page.systemId) },
                    onEmulators = { open ->
                        nav = SystemsNav(Emulators(page.systemId, open), nav.filter, page.systemId)
                    },
                    onHiddenGames = {
                        nav = SystemsNav(HiddenGames(page.systemId, page.section), nav.filter, page.systemId)
                    },
                )
            }

            is Emulators -> if (requestedSystem == null) {
                systemNotFoundPage(closeRoute)
            } else {
                EmulatorPage(
                    system = requestedSystem,
                    openCompatibility = page.openCompatibility,
                    onEmulatorChange = { repository.setSystemEmulator(requestedSystem.id, it) },
                    onBack = {
                        nav = SystemsNav(EditorPage(requestedSystem.id, EditorSection.Emulator), nav.filter, requestedSystem.id)
                    },
                )
            }

            is HiddenGames -> if (requestedSystem == null) {
                systemNotFoundPage(closeRoute)
            } else {
                HiddenGamesPage(
                    system = requestedSystem,
                    onUnhide = { game -> repository.setGameHiddenOverride(requestedSystem, game, false) },
                    onBack = {
                        nav = SystemsNav(EditorPage(requestedSystem.id, page.returnSection), nav.filter, requestedSystem.id)
                    },
                )
            }

            // Focusing a system row stores its id for the Y key; non-system rows report null,
            // which clears that target.
            EmptyRoute -> SystemListPage(
                systems = systems,
                folders = folders,
                nav = nav,
                repository = repository,
                onSelection = { system -> focusedListId = system?.id },
                onAddFolder = launchFolderPicker,
                onSelect = { system -> nav = SystemsNav(EditorPage(system.id, EditorSection.Appearance), nav.filter, system.id) },
            )

            is AddChoose -> AddSystemChoosePage(
                uri = Uri.parse(page.treeUri),
                repository = repository,
                onSystemAdded = { systemId -> nav = SystemsNav(EmptyRoute, nav.filter, systemId) },
                onDone = closeRoute,
            )
        }
    }
}

@Composable
fun JarnSystemsSection(onOpen: () -> Unit) {
    // The section is left out entirely while no repository is set on PickerState.
    if (PickerState.repository.value == null) return
    SettingsGroup(
        {
            navigateRow(
                label = stringResource(R.string.calvivio_systems_title),
                onClick = onOpen,
                modifier = Modifier.fillMaxWidth(),
            )
        },
        R.string.calvivio_systems_title,
    )
}

@Composable
fun SystemListPage(
    systems: List<JarnManagedSystem>?,
    folders: List<JarnAddedFolder>,
    nav: SystemsNav,
    repository: GameFolderRepository,
    onSelection: (JarnManagedSystem?) -> Unit,
    onAddFolder: () -> Unit,
    onSelect: (JarnManagedSystem) -> Unit,
) {
    val firstFocus = remember { FocusRequester() }
    // A null list filters as empty, but the loading check below still tests the original null.
    val visibleSystems = (systems ?: emptyList()).filter { system ->
        when (nav.filter) {
            SystemFilter.All -> true
            SystemFilter.Visible -> !system.isHidden
            SystemFilter.Hidden -> system.isHidden
        }
    }
    // Only keep the remembered focus target while it is still listed.
    val focusGameId = nav.focusedSystemId?.takeIf { id -> visibleSystems.any { system -> system.id == id } }
    // The key changes when the filter changes or loading finishes, which runs the focus request
    // again.
    SystemsPageFocus(firstFocus, nav.filter to (systems != null))
    SystemsPageColumn {
        when {
            systems == null -> SystemsMessage(R.string.calvivio_systems_loading)
            // The empty message depends on the filter, so a filter that hides everything does not
            // read as "no systems".
            visibleSystems.isEmpty() -> SystemsMessage(
                when (nav.filter) {
                    SystemFilter.Hidden -> R.string.calvivio_systems_filter_empty_hidden
                    SystemFilter.Visible -> R.string.calvivio_systems_filter_empty_visible
                    SystemFilter.All -> R.string.calvivio_systems_empty
                },
            )

            else -> visibleSystems.forEachIndexed { index, system ->
                val focusTarget = if (focusGameId != null) focusGameId == system.id else index == 0
                SystemRow(
                    system = system,
                    onClick = { onSelect(system) },
                    onFocus = { onSelection(system) },
                    modifier = if (focusTarget) Modifier.focusRequester(firstFocus) else Modifier,
                )
            }
        }

        // The bulk rows act on the whole unfiltered list, not just the rows shown under the
        // current filter.
        BulkVisibilityRows(systems.orEmpty(), repository, onSelection)
        // With no system rows this row takes firstFocus, so the requested focus still lands on a
        // row.
        navigateRow(
            label = stringResource(R.string.calvivio_systems_add_folder),
            onClick = onAddFolder,
            modifier = Modifier.fillMaxWidth()
                .then(if (visibleSystems.isEmpty()) Modifier.focusRequester(firstFocus) else Modifier)
                .onFocusChanged { state -> if (state.isFocused) onSelection(null) },
        )
        AddedFolderRows(folders, repository, onSelection)
    }
}

@Composable
fun SystemRow(system: JarnManagedSystem, onClick: () -> Unit, onFocus: () -> Unit, modifier: Modifier) {
    // The game count fills the plural; a hidden system wraps that text in the hidden-row format.
    var subtitle = pluralStringResource(R.plurals.calvivio_systems_game_count, system.gameCount, system.gameCount)
    if (system.isHidden) subtitle = stringResource(R.string.calvivio_systems_row_hidden, subtitle)
    navigateRow(
        label = system.title,
        onClick = onClick,
        modifier = modifier.fillMaxWidth().onFocusChanged { state -> if (state.isFocused) onFocus() },
        subtitle = subtitle,
    )
}

@Composable
fun BulkVisibilityRows(
    systems: List<JarnManagedSystem>,
    repository: GameFolderRepository,
    onFocus: (JarnManagedSystem?) -> Unit,
) {
    if (systems.isEmpty()) return
    // One modifier serves both rows; focusing either clears the Y-key target.
    val rowModifier = Modifier.fillMaxWidth().onFocusChanged { state -> if (state.isFocused) onFocus(null) }
    // "Show all" is only useful while something is hidden, "Hide all" while something is shown.
    navigateRow(
        stringResource(R.string.calvivio_systems_show_all),
        { repository.setSystemsHidden(systems, false) },
        rowModifier,
        null,
        systems.any { system -> system.isHidden },
        true,
    )
    navigateRow(
        stringResource(R.string.calvivio_systems_hide_all),
        { repository.setSystemsHidden(systems, true) },
        rowModifier,
        null,
        systems.any { system -> !system.isHidden },
        true,
    )
}

@Composable
fun AddedFolderRows(
    folders: List<JarnAddedFolder>,
    repository: GameFolderRepository,
    onFocus: (JarnManagedSystem?) -> Unit,
) {
    if (folders.isEmpty()) return
    // The folder waiting for confirmation; the dialog shows while it is non-null, and both confirm
    // and dismiss clear it.
    var pending by remember { mutableStateOf<JarnAddedFolder?>(null) }
    SettingsRoute.sectionTitle(R.string.calvivio_systems_added_folders)
    folders.forEach { folder ->
        navigateRow(
            label = folder.systemName,
            onClick = { pending = folder },
            modifier = Modifier.fillMaxWidth().onFocusChanged { state -> if (state.isFocused) onFocus(null) },
            subtitle = folder.displayPath,
        )
    }
    pending?.let { folder ->
        SystemEditorRows.SystemConfirmDialog(
            title = stringResource(R.string.calvivio_systems_remove_folder_title),
            text = stringResource(R.string.calvivio_systems_remove_folder_message, folder.displayPath),
            confirm = stringResource(R.string.calvivio_systems_remove),
            onConfirm = { repository.removeSortCachePath(folder); pending = null },
            onDismiss = { pending = null },
        )
    }
}

@Composable
fun SystemsMessage(resource: Int) {
    JarnText(stringResource(resource), JarnTheme.type.body, JarnTheme.colors.onSurface, textAlign = TextAlign.Center)
}

@Composable
fun SystemsPageColumn(content: @Composable ColumnScope.() -> Unit) {
    // The returned holder is both the scroll state for the column and the value given to
    // revealScrollTop.
    val scrollState = rememberModifierHolder()
    revealScrollTop(scrollState) {
        Column(Modifier.verticalScroll(scrollState)) { content() }
    }
}

@Composable
fun SystemsPageFocus(focusRequester: FocusRequester, key: Any?) {
    // The delay and the focus version come from the FocusLocals spacing local; bumping
    // focusVersion runs the effect again with the same key.
    val spacing = FocusLocals.spacingLocal.current
    val focusKey = spacing.focusVersion.intValue
    LaunchedEffect(key, focusKey) {
        // Focus is requested after one delay and then again after a second delay of the same
        // length.
        delay(spacing.firstFocusDelayMillis)
        focusRequester.requestFocus()
        delay(spacing.firstFocusDelayMillis)
        focusRequester.requestFocus()
    }
}
