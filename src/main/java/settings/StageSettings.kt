package settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.bridge.AppHelpers
import app.editor.JarnEmptyState
import app.editor.JarnTabs
import app.route.StageActions
import app.settings2.ArtSection
import app.settings2.GameFoldersSection
import app.sections.SettingsTab
import app.sections.settingsTabOrder
import app.ixtelor.theme.JarnTheme
import brian.home.R
import calvivio.scraper.scraperSetupHost
import flags.FeatureFlags

/** The stage's Settings route at its root: the settings' sections, one picked opening its page. */
@Composable
fun SettingsRoot() {
    SettingsPage(null)
}

/**
 * The stage's Settings route on [page]: the sections' tabs over the page. The Library page shows the library's game
 * folders (app.settings2.GameFolderUi over the application's library setup, as SettingsRoute's library settings hold
 * them), the Art page (the tab SettingsRoute fills from the library's data) its scrape of missing art; the other pages' controls (app.settings2's SettingsRoute and its sections) are not yet compiled, so those
 * show the settings' unavailable state, whose action leads back to the library.
 */
@Composable
fun SettingsPage(page: SettingsTab?) {
    val labels = settingsTabOrder.map { tab ->
        stringResource(
            when (tab) {
                SettingsTab.LIBRARY -> R.string.calvivio_settings_section_library
                SettingsTab.BACKUP -> R.string.calvivio_art_title
                SettingsTab.LOOK -> R.string.calvivio_look_title
                SettingsTab.DISPLAY -> R.string.calvivio_settings_section_display
                SettingsTab.APPS -> R.string.calvivio_settings_section_apps
                SettingsTab.GENERAL -> R.string.calvivio_settings_section_general
                SettingsTab.DATA -> R.string.calvivio_settings_section_data
            },
        )
    }
    Column(verticalArrangement = Arrangement.spacedBy(JarnTheme.space.md)) {
        JarnTabs(labels, settingsTabOrder.indexOf(page), { index ->
            FeatureFlags.editor.update { it.copy(settingsPage = settingsTabOrder[index]) }
        })
        val context = LocalContext.current
        val setup = remember(context) { AppHelpers.getLibrarySetup(context) }
        val data = remember(context) { AppHelpers.getLibraryData(context) }
        if (page == SettingsTab.LIBRARY && setup != null) {
            GameFoldersSection(setup)
        } else if (page == SettingsTab.BACKUP && data != null) {
            ArtSection(data)
        } else if (page != null) {
            JarnEmptyState(
                stringResource(R.string.calvivio_empty_settings_title),
                stringResource(R.string.calvivio_empty_settings_message),
                action = stringResource(R.string.calvivio_back_to_library),
                onAction = StageActions::backToLibrary,
            )
        }
    }
    // The scraper setup sheet over the page, as SettingsRoute's JarnSettingsScraperHost composes it after the controls.
    val context = LocalContext.current
    remember(context) { AppHelpers.getLibraryData(context) }?.let { scraperSetupHost(it) }
}
