/*
 * Builds the Compose settings rows for the ES-DE library import: a settings group, a re-import row
 * and a read-gamelist toggle. The group renders only when an importer exists and its detection
 * result reports a found library. It then watches the import and shows its content through
 * NowSceneArtLoading. The re-import row picks its subtitle from the importer's live state and
 * falls back to the import summary persisted in the library setup. The toggle reads and writes the
 * gamelist setting supplied by the application.
 */
@file:JvmName("EsdeSettingsRows")

package app.settings2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.esde2.LibrarySetup
import app.input.LocalJarnScreen
import app.editor.navigateRow
import app.editor.toggleRow
import brian.home.BrirevanApplication
import brian.home.R

/**
 * Row that re-runs the ES-DE import. The subtitle shows the live progress text,
 * the current import state, or the last persisted import summary.
 */
@Composable
fun EsdeReimportRow(importer: EsdeImporter) {
    val screen = LocalJarnScreen.current
    val focusRequester = remember { FocusRequester() }
    // The same requester is attached to this row, passed to RefocusAfterFileAccess and handed to
    // triggerManualImport, so all three refer to this row's focus target.
    RefocusAfterFileAccess(importer = importer, requester = focusRequester)
    // Requires the container's setup to be a LibrarySetup; a setup of any other type throws
    // ClassCastException here.
    val importState = (importer.container.setup as LibrarySetup).importState
    val persisted by importState.collector.collectAsState()
    val state = importer.state
    val statusText = esdeImportProgressText(state)
    // Subtitle precedence: non-null progress text wins. Otherwise a Done state shows its own
    // summary, and only states not matched below fall back to the persisted summary, then to the
    // hint.
    navigateRow(
        label = stringResource(R.string.calvivio_esde_import_reimport),
        onClick = remember(importer, screen) {
            { importer.triggerManualImport(screen, focusRequester) }
        },
        modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
        subtitle = statusText
            ?: when (state) {
                is Done -> esdeLastImportText(state.summary)
                PermissionRequest -> stringResource(R.string.calvivio_esde_import_no_access)
                EmptyImportState -> stringResource(R.string.calvivio_esde_import_failed)
                else -> persisted?.let { esdeLastImportText(it) }
                    ?: stringResource(R.string.calvivio_esde_import_reimport_hint)
            },
    )
}

/**
 * Settings group for the ES-DE import. Renders nothing when no importer is
 * available or no ES-DE library was detected.
 */
@Composable
fun JarnEsdeSettingsGroup() {
    val jarnEsdeImporter = rememberJarnEsdeImporter() ?: return
    // Keyed on the importer, so priming reruns only when a different importer is returned. It is
    // launched before the detection check, so it starts even when no library is found.
    LaunchedEffect(jarnEsdeImporter) {
        jarnEsdeImporter.ensureImportedArtPrimed()
    }
    val detection = jarnEsdeImporter.result.value
    // Both a null result and a result with found set to false hide the group.
    if (detection == null || !detection.found) return
    WatchJarnEsdeImport(jarnEsdeImporter, true)
    SettingsGroup(
        { NowSceneArtLoading(jarnEsdeImporter = jarnEsdeImporter) },
        R.string.calvivio_esde_import_settings_group,
    )
}

/**
 * Toggle for reading the ES-DE gamelist. Renders nothing when the application
 * does not provide the gamelist setting.
 */
@Composable
fun ReadGamelistRow() {
    val context = LocalContext.current
    // Remembered per context. A non-host application yields null and the row renders nothing,
    // while a host that is not a BrirevanApplication throws on the cast.
    val gamelistSetting = remember(context) {
        (context.applicationContext as? SettingsComponentsHost)?.let {
            (it as BrirevanApplication).jarnGamelistSettingProvider.get()
        }
    } ?: return
    // The stored readGamelist value seeds the first frame until enabled emits.
    val currentReadGamelist by gamelistSetting.enabled.collectAsState(
        initial = gamelistSetting.settings.store.state.value.readGamelist,
    )
    toggleRow(
        label = stringResource(R.string.calvivio_esde_import_read_gamelist),
        subtitle = stringResource(R.string.calvivio_esde_import_read_gamelist_hint),
        checked = currentReadGamelist,
        onCheckedChange = remember(gamelistSetting) {
            { enabled: Boolean -> gamelistSetting.setEnabled(enabled) }
        },
        modifier = Modifier.fillMaxWidth(),
    )
}
