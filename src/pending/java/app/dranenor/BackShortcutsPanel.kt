/*
 * Composables that edit back-button shortcut settings. JarnBackShortcutsPanel collects the
 * shortcut state from the manager's flow and a sorted list of installed apps. It then shows either
 * BackShortcutEditor or the modal BackShortcutAppPicker, switching on local flags. The editor
 * offers an enable checkbox, Primary/Secondary slot chips and one row per BackShortcutKind.
 * Picking APP opens the picker, which writes the chosen package to the current slot and then
 * returns to the editor.
 */
package app.dranenor

import app.actions.VideoCacheManager
import app.editor.JarnListRow
import app.editor.JarnChip
import app.focus.LocalToolsFocus
import app.input.DialogType
import app.input.JarnInputLayer
import app.ixtelor.theme.JarnTheme
import app.services.appRepositoryOrNull
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import brian.home.R
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

@Composable
fun BackShortcutAppPicker(
    apps: List<InstalledApp>,
    onSelect: (InstalledApp) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier,
) {
    val listFocus = remember { FocusRequester() }
    // Keyed on emptiness, so the effect runs again when the list first fills and focus lands once
    // there are rows; runCatching absorbs the failure if the requester is not yet attached.
    LaunchedEffect(apps.isEmpty()) {
        if (apps.isNotEmpty()) runCatching { listFocus.requestFocus() }
    }
    JarnInputLayer(
        type = DialogType.Modal,
        onClose = { onDismiss() },
    ) {
        pickerBox(
            title = stringResource(R.string.calvivio_tools_pick_app),
            modifier = modifier,
        ) {
            AppDrawerList(
                apps = apps,
                onAppClick = onSelect,
                focusRequester = listFocus,
            )
        }
    }
}

@Composable
fun BackShortcutEditor(
    shortcuts: JarnBackShortcuts,
    apps: List<InstalledApp>,
    slot: AppSlot,
    returnedFromPicker: Boolean,
    onSlotChange: (AppSlot) -> Unit,
    onKindSelect: (BackShortcutKind) -> Unit,
    onEnabledChange: (Boolean) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier,
) {
    val backFocus = remember { FocusRequester() }
    val appsFocus = remember { FocusRequester() }
    // After returning from the app picker, focus goes back to the app row.
    ToolsInitialFocus(if (returnedFromPicker && shortcuts.enabled) appsFocus else backFocus)
    JarnInputLayer(
        type = DialogType.Modal,
        onClose = { onBack() },
    ) {
        backShortcutPanel(
            title = stringResource(R.string.calvivio_tools_title_back_shortcuts),
            modifier = modifier,
        ) {
            CanvasCheckboxText(
                checked = shortcuts.enabled,
                label = stringResource(R.string.calvivio_tools_back_shortcuts_enabled),
                onCheckedChange = onEnabledChange,
                modifier = Modifier.focusRequester(backFocus),
            )
            BackSlotChips(slot = slot, onSelect = onSlotChange)
            // The slot picks which pair of fields is shown; for example Secondary reads secondary
            // and secondaryApp.
            val currentKind = if (slot == AppSlot.Primary) shortcuts.primary else shortcuts.secondary
            val currentApp = if (slot == AppSlot.Primary) shortcuts.primaryApp else shortcuts.secondaryApp
            // Rows follow the enum's declaration order, and only the APP row carries appsFocus, so
            // that requester is attached to a single node.
            BackShortcutKind.entries.forEach { kind ->
                BackShortcutRow(
                    kind = kind,
                    selected = currentKind == kind,
                    appName = apps.firstOrNull { it.packageName == currentApp }?.label,
                    onClick = { onKindSelect(kind) },
                    modifier = if (kind == BackShortcutKind.APP) Modifier.focusRequester(appsFocus) else Modifier,
                )
            }
        }
    }
}

@Composable
fun BackShortcutRow(
    kind: BackShortcutKind,
    selected: Boolean,
    appName: String?,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // Trailing text appears only on the selected APP row; for example, with APP selected and
    // appName null, it shows the no-app string.
    val detail =
        if (kind == BackShortcutKind.APP && selected) {
            appName?.let { stringResource(R.string.calvivio_tools_selected_app, it) }
                ?: stringResource(R.string.calvivio_tools_no_app)
        } else {
            null
        }
    JarnListRow(
        headline = stringResource(kind.label),
        supporting = if (selected) stringResource(R.string.calvivio_tools_selected) else "",
        onClick = onClick,
        modifier = modifier,
        trailingText = detail,
    )
}

@Composable
fun BackSlotChips(
    slot: AppSlot,
    onSelect: (AppSlot) -> Unit,
) {
    // Selection is derived from the slot alone, and the chips only report taps back to the caller.
    Row(
        horizontalArrangement = Arrangement.spacedBy(JarnTheme.space.s),
        verticalAlignment = Alignment.Top,
    ) {
        JarnChip(
            label = stringResource(R.string.calvivio_tools_slot_primary),
            selected = slot == AppSlot.Primary,
            onClick = { onSelect(AppSlot.Primary) },
        )
        JarnChip(
            label = stringResource(R.string.calvivio_tools_slot_secondary),
            selected = slot == AppSlot.Secondary,
            onClick = { onSelect(AppSlot.Secondary) },
        )
    }
}

@Composable
fun JarnBackShortcutsPanel(
    manager: VideoCacheManager,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The default JarnBackShortcuts() is shown until the manager's flow first emits.
    val shortcuts: JarnBackShortcuts by manager.stateFlow.collectAsState(JarnBackShortcuts())
    val apps by rememberPickableApps()
    var slot by remember { mutableStateOf(AppSlot.Primary) }
    var showPicker by remember { mutableStateOf(false) }
    // Set on both selecting and dismissing, and never reset here, so every later editor entry
    // focuses the APP row when shortcuts are enabled.
    var returnedFromPicker by remember { mutableStateOf(false) }
    if (showPicker) {
        BackShortcutAppPicker(
            apps = apps,
            onSelect = {
                val pkg = it.packageName
                if (slot == AppSlot.Primary) manager.setBackShortcutPrimaryApp(pkg) else manager.setBackShortcutSecondaryApp(pkg)
                returnedFromPicker = true
                showPicker = false
            },
            onDismiss = {
                returnedFromPicker = true
                showPicker = false
            },
            modifier = modifier,
        )
        // Returning early replaces the editor entirely, so it leaves composition. Its requesters
        // and focus effect are recreated when showPicker turns false.
        return
    }
    BackShortcutEditor(
        shortcuts = shortcuts,
        apps = apps,
        slot = slot,
        returnedFromPicker = returnedFromPicker,
        onSlotChange = { slot = it },
        onKindSelect = { kind ->
            if (kind == BackShortcutKind.APP) {
                // Choosing APP writes nothing yet. The manager is only updated once an app is
                // picked, and dismissing the picker leaves settings unchanged.
                showPicker = true
            } else {
                // Non-APP kinds are stored immediately for the current slot.
                manager.setBackShortcutKind(slot, kind)
            }
        },
        onEnabledChange = manager::setBackShortcutsEnabled,
        onBack = onClick,
        modifier = modifier,
    )
}

@Composable
private fun rememberPickableApps(): State<List<InstalledApp>> {
    val context = LocalContext.current
    // Keyed on context, so the flow is built once rather than on each recomposition. Without a
    // repository, the emptyFlow never emits, leaving the list empty. Sorting by lowercase label
    // puts "alpha" before "Beta".
    val appsFlow = remember(context) {
        appRepositoryOrNull(context)
            ?.installedApps
            ?.map { list -> list.sortedBy { it.label.lowercase() } }
            ?: emptyFlow()
    }
    return appsFlow.collectAsState(emptyList())
}

@Composable
fun ToolsInitialFocus(requester: FocusRequester) {
    val toolsFocus = LocalToolsFocus.current
    // The effect runs on first composition and again each time refocusCount changes, re-requesting
    // focus for the given requester.
    LaunchedEffect(toolsFocus.refocusCount.intValue) {
        runCatching { requester.requestFocus() }
    }
}
