/*
 * Builds the settings panels and overlays and chooses which one to compose. JarnSettingsPanelHost
 * maps each ScreenType to a panel, and JarnSettingsOverlayHost shows at most one SettingsOverlay
 * at a time, above whatever panel is open. The dock apps path runs from JarnDockAppsPanel through
 * DockAppsContent to DockAppList. Each tap in that list flows back out through prefs.setDockApps.
 * The overlay host keeps one remembered flag across recompositions, so it can tell a closed
 * overlay apart from one that was never opened.
 */
package app.settings2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.actions.AppInfo
import app.actions.AppRepository
import app.audio.JarnAudioPanel
import app.bridge.AppHelpers
import app.faq.JarnUtilitiesPanel
import app.faq.JarnUtilityPagePanel
import app.faq.Status2
import app.faq.UtilityLayer
import app.faq.UtilityNote
import app.faq.UtilityReader
import app.dranenor.JarnBackShortcutsEntry
import app.dranenor.JarnDraneNorPanel
import app.dranenor.ToolsInitialFocus
import app.input.LocalJarnScreen
import app.options.AppEntry
import app.options.LayoutHelper
import app.options.iconPackListSheet
import app.refresh.indicator.revealLazyItems
import app.ui.compose2.clearPositionsDialog
import brian.home.R
import kotlinx.coroutines.launch

/**
 * Every ScreenType shown here maps to exactly one panel, and each panel gets the same dismiss
 * callback. RecentApps, Monitor and Volume share JarnUtilityPagePanel and differ only in the
 * Status2 value passed.
 */
@Composable
internal fun JarnSettingsPanelHost(screen: ScreenType, onDismiss: () -> Unit) {
    when (screen) {
        ScreenType.Tools -> JarnDraneNorPanel(onClose = onDismiss)
        ScreenType.Utilities -> JarnUtilitiesPanel(onDismiss = onDismiss)
        ScreenType.Audio -> JarnAudioPanel(onDismiss = onDismiss)
        ScreenType.DockApps -> JarnDockAppsPanel(onDismiss)
        ScreenType.WhatsNew -> JarnWhatsNewPanel(onDismiss)
        ScreenType.CopyScript -> copyScriptPanel(onDismiss)
        ScreenType.BackShortcuts -> JarnBackShortcutsEntry(onClose = onDismiss)
        ScreenType.RecentApps -> JarnUtilityPagePanel(Status2.RecentApps, onDismiss)
        ScreenType.Monitor -> JarnUtilityPagePanel(Status2.Monitor, onDismiss)
        ScreenType.Volume -> JarnUtilityPagePanel(Status2.Volume, onDismiss)
    }
}

@Composable
internal fun JarnSettingsOverlayHost(overlay: SettingsOverlay?, focusRequester: FocusRequester, onDismiss: () -> Unit) {
    // The flag makes focus return only when the overlay changes from shown to null, not on first
    // composition. For example, the sequence null, IconPack, null requests focus once, on the
    // second null.
    val overlayShown = remember { mutableStateOf(false) }
    // Hand focus back to the panel once an overlay has been closed.
    LaunchedEffect(overlay) {
        if (overlay != null) {
            overlayShown.value = true
        } else if (overlayShown.value) {
            overlayShown.value = false
            focusRequester.requestFocus()
        }
    }
    when (overlay) {
        null -> {}
        SettingsOverlay.IconPack -> IconPackOverlay(onDismiss)
        SettingsOverlay.ClearRss -> ClearRssOverlay(onDismiss)
    }
}

@Composable
private fun JarnWhatsNewPanel(onDismiss: () -> Unit) {
    val context = LocalContext.current
    val settings = remember(context) { context.resolveSettings() }
    val screen = LocalJarnScreen.current
    // The text edit candidate stays true only while this panel is in composition; onDispose puts
    // it back to false when the panel leaves.
    DisposableEffect(Unit) {
        screen.setTextEditCandidate(true)
        onDispose { screen.setTextEditCandidate(false) }
    }
    val close: () -> Unit = {
        onDismiss()
    }
    // The state starts at null and reloads whenever settings changes. While it is null, only the
    // title note is shown; once the text is read, the reader replaces it.
    val loadState = produceState<String?>(null, settings) {
        value = settings.readWhatsNewText()
    }
    val title = stringResource(R.string.calvivio_launcher_whats_new)
    val text = loadState.value
    if (text == null) {
        UtilityLayer(onDismiss = close) { UtilityNote(title) }
    } else {
        UtilityReader(title = title, text = text, onClose = close)
    }
}

@Composable
private fun JarnDockAppsPanel(onDismiss: () -> Unit) {
    val context = LocalContext.current
    val settings = remember(context) { context.resolveSettings() }
    // A null result from getAppsData makes this composable return early and draw nothing. Keying
    // remember on context means the lookup runs once per context.
    val appsData = remember(context) { LayoutHelper.getAppsData(context) } ?: return
    UtilityLayer(onDismiss, { false }) {
        DockAppsContent(settings, appsData)
    }
}

@Composable
private fun ClearRssOverlay(onDismiss: () -> Unit) {
    val context = LocalContext.current
    // If no RSS data resolves, nothing is drawn and the dialog is skipped.
    val feeds = remember(context) { AppHelpers.resolveRssData(context) } ?: return
    clearPositionsDialog(feeds, onDismiss)
}

@Composable
private fun IconPackOverlay(onDismiss: () -> Unit) {
    val context = LocalContext.current
    val appsData = remember(context) { LayoutHelper.getAppsData(context) } ?: return
    val scope = rememberCoroutineScope()
    // The chosen pack is applied inside a coroutine from the remembered scope, and onDismiss runs
    // only after setIconPack returns. That scope is cancelled if this overlay leaves composition.
    iconPackListSheet(appsData, true, { iconPack ->
        scope.launch {
            appsData.setIconPack(iconPack)
            onDismiss()
        }
    }, onDismiss)
}

@Composable
private fun DockAppsContent(prefs: AppRepository, appsData: AppInfo) {
    val dockState = rememberDockState()
    val appsFlow = remember(appsData) { appsData.appsFlow }
    // Collection starts at null, so the loading note shows until the flow first emits.
    val apps = appsFlow.collectAsState(null)
    UtilityNote(stringResource(R.string.calvivio_launcher_dock_count, dockState.countDockApps(), dockState.maxDockApps))
    // The sort runs again only when the collected value changes and ignores case. For example,
    // labels "b", "A", "c" become "A", "b", "c". A null value or null apps gives a null list,
    // which shows as loading.
    val list = remember(apps.value) {
        apps.value?.apps?.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.label })
    }
    when {
        list == null -> UtilityNote(stringResource(R.string.calvivio_utilities_loading))
        list.isEmpty() -> UtilityNote(stringResource(R.string.calvivio_launcher_dock_no_apps))
        else -> DockAppList(list, dockState.dockApps) { packageName, docked -> prefs.setDockApps(packageName, docked) }
    }
}

@Composable
private fun DockAppList(apps: List<AppEntry>, dockApps: List<String>, onToggle: (String, Boolean) -> Unit) {
    val focusRequester = remember { FocusRequester() }
    val listState = rememberLazyListState()
    ToolsInitialFocus(focusRequester)
    revealLazyItems(listState) {
        LazyColumn(state = listState) {
            itemsIndexed(apps) { index, app ->
                val docked = app.packageName in dockApps
                Text(
                    text = app.label,
                    modifier = Modifier
                        .then(if (index == 0) Modifier.focusRequester(focusRequester) else Modifier)
                        .clickable { onToggle(app.packageName, !docked) },
                )
            }
        }
    }
}
