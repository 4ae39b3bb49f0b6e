/*
 * Builds the settings rows for importing ESDE themes and a helper that turns a parsed theme into a
 * draft. JarnThemeImportRows creates an EsdeImportController and reads its mode; while the mode is
 * non-null, it shows EsdeImportPanel. That panel builds an EsdeThemeBrowserModel for the mode,
 * loads it, and passes any imported file back so it is applied to the preferences. The
 * restore-offer and pending-update cards read shared state from EsdeThemeUpdates and render
 * nothing when that state is absent. ThemeFileRow opens the system document picker, and
 * createThemeFromFile copies a parsed palette into a ThemeDraft.
 */
@file:JvmName("JarnThemeImportRowsKt")

package app.settings2

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import components.SettingsActionRow
import components.SettingsButtonRow
import esde.EsdeImportRequests
import esde.EsdeInstall
import esde.EsdeThemeBrowserModel
import esde.EsdeThemeUpdates
import brian.home.BrirevanApplication
import brian.home.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import notice.EsdeNoticeDialog
import palette.AccentColor
import palette.LauncherPalette
import prefs.JarnPreferences
import studio.ThemeDraft
import themekit.ParsedTheme
import themes.EsdeThemeRecord
import util.findComponentHost
import java.io.File
import androidx.compose.foundation.focusGroup
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Inline ESDE theme browser. The browser model is rebuilt whenever [mode] changes and starts
 * loading as soon as it is created.
 */
@Composable
fun EsdeImportPanel(
    mode: EsdeImportMode,
    onThemeSelected: (File) -> Unit,
    onClose: () -> Unit,
    onCopyScript: () -> Unit,
) {
    // The context is captured by the remembered lambdas below, and the model reads filesDir lazily
    // through a lambda rather than once at creation.
    val appCtx = LocalContext.current
    val loader = remember(mode) {
        // The locator is resolved once per mode; when findComponentHost returns null, the model is
        // given a provider that yields null.
        val locator = findComponentHost(appCtx)?.let { host ->
            (host as BrirevanApplication).jarnEsdeThemeLocatorProvider.get()
        }
        EsdeThemeBrowserModel({ locator }, { appCtx.filesDir }, Dispatchers.IO)
    }
    val scope = rememberCoroutineScope()
    // Keyed on the loader, so loading starts once per model; a new mode creates a new model, which
    // cancels this effect and loads again.
    LaunchedEffect(loader) { loader.load(mode) }
    val browserState = loader.state.value
    // Runs again each time the state value changes, so every new browser state is reported once.
    LaunchedEffect(browserState) { browserState.reportTo(appCtx) }
    // These callbacks are remembered so they stay the same across recompositions. Their coroutines
    // run in the composition scope and are cancelled when the panel leaves composition.
    val onEntryAction: (Any?, Any?) -> Unit = remember(scope, loader) {
        { entry, action -> scope.launch { loader.perform(entry, action) } }
    }
    val onRefresh: () -> Unit = remember(scope, loader) {
        { scope.launch { loader.refresh() } }
    }
    val onOpenFolder: () -> Unit = remember(appCtx) {
        { openEsdeThemesFolder(appCtx) }
    }
    // When importTheme returns null, onThemeSelected is not called and the panel stays open.
    val onImport: (Any?) -> Unit = remember(mode, scope, appCtx, onThemeSelected) {
        { entry -> scope.launch { mode.importTheme(appCtx, entry)?.let(onThemeSelected) } }
    }
    EsdeBrowserPanel(
        browserState,
        onEntryAction,
        onRefresh,
        onOpenFolder,
        onImport,
        onClose,
        onCopyScript,
        Modifier.fillMaxWidth().focusGroup(),
    )
}

/**
 * Copy-script row: always available so users can follow the setup instructions even
 * when they haven't imported anything yet.
 */
@Composable
fun JarnCopyScriptRow(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    SettingsActionRow(
        stringResource(R.string.calvivio_esde_script_entry),
        onClick,
        modifier.fillMaxWidth(),
        stringResource(R.string.calvivio_esde_script_entry_hint),
    )
}

/**
 * Import rows: restore offer, pending update, the import launcher with its notice, the inline
 * browser panel while open, the copy-script row and the theme file row.
 */
@Composable
fun JarnThemeImportRows(
    preferences: JarnPreferences,
    esdeImport: EsdeInstall,
    onCopyScript: () -> Unit,
) {
    // The controller is recreated only when the preferences instance changes, so the open request
    // below is read only at creation.
    val controller = remember(preferences) {
        val noticeAlreadyShown = { preferences.isEsdeThemeNoticeShown() }
        // A pending request to open the panel is consumed exactly once.
        val openRequested = EsdeImportRequests.openPanelRequested
        EsdeImportRequests.openPanelRequested = false
        EsdeImportController(noticeAlreadyShown, preferences::markEsdeThemeNoticeShown).also { created ->
            if (openRequested) {
                // A pending open goes straight to browse mode only if the notice was already
                // shown; otherwise the notice is shown first and the panel stays closed.
                if (noticeAlreadyShown()) {
                    created.open(EsdeBrowseMode)
                } else {
                    created.noticeVisible.value = true
                }
            }
        }
    }
    // Reading mode.value here makes this composable recompose when the controller opens or closes
    // the panel.
    val mode = controller.mode.value
    // Attached to the import row, so focus can be returned there after the panel closes.
    val requester = remember { FocusRequester() }
    RestoreOfferRows(remember(controller) { { record: EsdeThemeRecord -> controller.restore(record) } })
    PendingUpdateRows(esdeImport, remember(controller) { { record: EsdeThemeRecord -> controller.reimport(record) } })
    SettingsActionRow(
        stringResource(R.string.calvivio_esde_import_entry),
        controller::toggle,
        Modifier.fillMaxWidth().focusRequester(requester),
        stringResource(R.string.calvivio_esde_import_entry_hint),
    )
    EsdeNoticeDialog(controller, requester)
    if (mode != null) {
        val closePanel: () -> Unit = remember(controller) {
            {
                // Clearing the mode removes the panel on the next recomposition. Focus is moved
                // back to the import row because the focused panel content disappears.
                controller.mode.value = null
                requester.requestFocus()
            }
        }
        // The theme is applied before the panel closes, so closing never happens without applying
        // a selected file.
        val onThemeSelected: (File) -> Unit = remember(preferences, esdeImport, closePanel) {
            { file ->
                preferences.applyEsdeTheme(esdeImport, file)
                closePanel()
            }
        }
        EsdeImportPanel(mode, onThemeSelected, closePanel, onCopyScript)
    }
    JarnCopyScriptRow(onCopyScript)
    ThemeFileRow()
}

/**
 * Update card shown while a pending theme update matches this install's theme.
 */
@Composable
fun PendingUpdateRows(
    esdeImport: EsdeInstall,
    onReimport: (EsdeThemeRecord) -> Unit,
) {
    // Returns early, rendering nothing, when there is no pending update or its id differs from the
    // installed theme's id. For example, a pending update for another theme shows no card.
    val pending = EsdeThemeUpdates.pendingUpdate.value
        ?.takeIf { it.id == esdeImport.theme.id } ?: return
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    SettingsButtonRow(
        stringResource(R.string.calvivio_esde_theme_updated),
        stringResource(R.string.calvivio_esde_theme_reimport),
        remember(onReimport, pending) { { onReimport(pending) } },
        Modifier.fillMaxWidth(),
    )
    // Keyed on pending, so the dismissal always targets the update currently shown; it runs in a
    // coroutine on the composition scope.
    SettingsActionRow(
        stringResource(R.string.calvivio_esde_import_not_now),
        remember(scope, context, pending) {
            { scope.launch { EsdeThemeUpdates.dismissPendingUpdate(context, pending) } }
        },
        Modifier.fillMaxWidth(),
    )
}

/**
 * Restore-offer card, shown while a restore offer is available.
 */
@Composable
fun RestoreOfferRows(
    onRestore: (EsdeThemeRecord) -> Unit,
) {
    // With no restore offer the composable returns before rendering any row.
    val offer = EsdeThemeUpdates.restoreOffer.value ?: return
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    SettingsButtonRow(
        stringResource(R.string.calvivio_esde_theme_restore),
        stringResource(R.string.calvivio_esde_theme_reimport),
        remember(onRestore, offer) { { onRestore(offer) } },
        Modifier.fillMaxWidth(),
    )
    // Not keyed on the offer, because dismissRestoreOffer takes only the context.
    SettingsActionRow(
        stringResource(R.string.calvivio_esde_import_not_now),
        remember(scope, context) {
            { scope.launch { EsdeThemeUpdates.dismissRestoreOffer(context) } }
        },
        Modifier.fillMaxWidth(),
    )
}

/**
 * "Import theme file" row: opens the system file picker and hands the picked file on.
 */
@Composable
fun ThemeFileRow() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The picker delivers a null Uri when the user cancels, and that case is ignored.
    val onThemeFilePicked: (Uri?) -> Unit = remember(context, scope) {
        { uri -> if (uri != null) scope.launch { importThemeFile(context, uri) } }
    }
    // The result callback always reaches the latest handler.
    val latestOnPicked = rememberUpdatedState(onThemeFilePicked)
    // The launcher is registered once, so its callback reads the latest handler through the
    // updated state instead of capturing the first one.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri -> latestOnPicked.value(uri) }
    val pickThemeFile: () -> Unit = remember(launcher) { { launcher.launch(arrayOf("*/*")) } }
    SettingsActionRow(
        stringResource(R.string.calvivio_theme_file_entry),
        pickThemeFile,
        Modifier.fillMaxWidth(),
        stringResource(R.string.calvivio_theme_file_entry_hint),
    )
}

/**
 * Turns a parsed theme into a [ThemeDraft] named after [file].
 */
fun createThemeFromFile(
    parsed: ParsedTheme,
    file: File,
): ThemeDraft {
    val palette = parsed.palette
    // Arguments are positional, so their order must match LauncherPalette's parameters. toArgb
    // packs each Compose Color into an Int, and only the accent is wrapped in AccentColor.
    val colors = LauncherPalette(
        palette.base.toArgb(),
        palette.text.toArgb(),
        palette.textLight.toArgb(),
        palette.dividers.toArgb(),
        palette.sectionLabels.toArgb(),
        palette.clockAccent.toArgb(),
        palette.clockGradientEnd.toArgb(),
        palette.widgetResize.toArgb(),
        palette.nowLabel.toArgb(),
        AccentColor(palette.accent.toArgb()),
    )
    // The draft uses the file's full name including its extension, so "night.theme" becomes the
    // draft name "night.theme".
    return ThemeDraft(colors, file.name)
}
