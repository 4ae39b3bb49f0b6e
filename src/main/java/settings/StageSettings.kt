package settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.editor.JarnEmptyState
import app.editor.JarnTabs
import app.route.StageActions
import app.sections.SettingsTab
import app.sections.settingsTabOrder
import app.ixtelor.theme.JarnTheme
import brian.home.R
import flags.FeatureFlags

/** The stage's Settings route at its root: the settings' sections, one picked opening its page. */
@Composable
fun SettingsRoot() {
    SettingsPage(null)
}

/**
 * The stage's Settings route on [page]: the sections' tabs over the page. The pages' controls (app.settings2's
 * SettingsRoute) wait outside the build, so a page shows the settings' unavailable state, whose action leads back to
 * the library, as theirs does.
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
        if (page != null) {
            JarnEmptyState(
                stringResource(R.string.calvivio_empty_settings_title),
                stringResource(R.string.calvivio_empty_settings_message),
                action = stringResource(R.string.calvivio_back_to_library),
                onAction = StageActions::backToLibrary,
            )
        }
    }
}
