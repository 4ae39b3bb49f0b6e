/*
 * Builds the settings screen from library data and setup objects fetched from the context.
 * JarnSettingsSingleScreen turns the available width into a side inset and passes it to
 * JarnSettingsControls. JarnSettingsControls shows an empty state when either object is missing.
 * While a saved category name is set, it shows a full-screen sub-route for that category instead
 * of the tabs. Otherwise it shows a tab row, a scrolling page for the chosen SettingsTab and a
 * dialog overlay. Callbacks in GamePageEvents are what set the category and the current dialog.
 */
@file:JvmName("SettingsRoute")

package app.settings2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import app.bridge.AppHelpers
import app.components.EmptyState
import app.editor.JarnTabs
import app.editor.JarnText as Text
import app.datahost.DataHostEffects
import app.datahost.JarnDataHost
import app.esde2.LibrarySetup
import app.library.GameRepository
import app.maintenance.MaintenanceRow
import app.maintenance.clearLibraryCache
import app.navigation.SettingsSectionRequests
import app.sections.SettingsTab
import app.sections.settingsTabOrder
import app.ixtelor.theme.JarnTheme
import app.ui.LocalPageFocusSignal
import app.ui.ScrollbarBox
import calvivio.scraper.scraperSetupHost
import brian.home.R

// Widest the settings column grows before it is centred with side insets.
val MaxSettingsWidth = 600.dp

/**
 * The width argument is a horizontal inset applied to both the tab row and the page, not the width
 * of the column.
 */
@Composable
internal fun JarnSettingsControls(section: SettingsTab, width: Dp) {
    val context = LocalContext.current
    val data = remember(context) { AppHelpers.getLibraryData(context) }
    val setup = remember(context) { AppHelpers.getLibrarySetup(context) }
    // If either lookup yields null, only the empty state is drawn and nothing below is composed.
    if (data == null || setup == null) {
        JarnSettingsUnavailable()
        return
    }
    var activeTab by rememberSaveable { mutableStateOf<String?>(null) }
    var openedFromRequest by rememberSaveable { mutableStateOf(false) }
    // A posted section request opens that category directly and marks that it came from a request.
    // onBack clears both values.
    SettingsSectionRequests { category ->
        activeTab = category.name
        openedFromRequest = true
    }
    val tab = activeTab?.let { SettingsCategory.valueOf(it) }
    // While a category is open, the route replaces the whole tab page. The dialog, focus and
    // events state below is created only when no category is open.
    if (tab != null) {
        SettingsScreenSectionRoute(
            tab = tab,
            onBack = {
                activeTab = null
                openedFromRequest = false
            },
        )
        return
    }

    var dialog by remember { mutableStateOf<SettingsDialog?>(null) }
    val contentFocus = remember { FocusRequester() }
    // Created once. The lambdas write through the state delegates, so later calls still update the
    // live activeTab and dialog. The same FocusRequester is shared with the dialog host.
    val events = remember {
        GamePageEvents(
            { category -> activeTab = category.name },
            { next -> dialog = next },
            contentFocus,
        )
    }

    Box(Modifier.fillMaxWidth()) {
        Column(Modifier.fillMaxWidth()) {
            SettingsSectionTabs(section, width)
            // Keying on section discards the page's remembered scroll and focus state when the tab
            // changes, so each section starts fresh.
            key(section) {
                SettingsSectionPage(width, Modifier.weight(1f).fillMaxSize()) {
                    SettingsSectionContent(section, data, setup, events)
                }
            }
        }
        // Drawn after the Column inside the Box, so the dialog sits on top. Dismissing sets dialog
        // back to null.
        SettingsDialogHost(dialog, contentFocus) { dialog = null }
    }
}

@Composable
fun JarnSettingsScraperHost() {
    val context = LocalContext.current
    DataHostEffects()
    // DataHostEffects runs even when data is missing. The elvis return only skips the scraper
    // host.
    val data = remember(context) { AppHelpers.getLibraryData(context) } ?: return
    scraperSetupHost(data)
}

@Composable
fun JarnSettingsSingleScreen(section: SettingsTab) {
    BoxWithConstraints(Modifier.fillMaxWidth()) {
        // Centre the settings column once the screen is wider than MaxSettingsWidth.
        val inset = ((maxWidth - MaxSettingsWidth) / 2).coerceAtLeast(0.dp)
        JarnSettingsControls(section, inset)
    }
    JarnSettingsScraperHost()
}

@Composable
fun JarnSettingsUnavailable() {
    EmptyState(
        headline = stringResource(R.string.calvivio_empty_settings_title),
        subhead = stringResource(R.string.calvivio_empty_settings_message),
        action = stringResource(R.string.calvivio_back_to_library),
        onAction = {},
    )
}

@Composable
fun LibrarySettings(setup: LibrarySetup) {
    LibrarySetupSection(setup)
    LibraryScanSection()
    MaintenanceRow(::clearLibraryCache)
}

@Composable
fun SettingsSectionContent(
    section: SettingsTab,
    data: GameRepository,
    setup: LibrarySetup,
    events: GamePageEvents,
) {
    when (section) {
        SettingsTab.LIBRARY -> LibrarySettings(setup)
        SettingsTab.BACKUP -> backupRow(data)
        SettingsTab.LOOK -> {
            // The look section's callback moves focus to the shared content FocusRequester held in
            // events.
            lookSectionContent { events.focusRequester.requestFocus() }
            WallpaperSettings(WallpaperTarget.Background, R.string.calvivio_wallpaper_title)
            LookOptionsSettings()
        }
        SettingsTab.DISPLAY -> displaySectionContent()
        SettingsTab.APPS -> appsSectionContent(events)
        SettingsTab.GENERAL -> generalSectionContent(events)
        SettingsTab.DATA -> JarnDataHost()
    }
}

@Composable
fun SettingsSectionPage(
    widthFraction: Dp,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    val pageFocus = remember { FocusRequester() }
    // Pull focus into the page each time a new focus request is posted.
    val focusSignal = LocalPageFocusSignal.current
    // Keyed on the counter value, so the effect runs on first composition and again whenever the
    // count changes.
    LaunchedEffect(focusSignal.requests.intValue) {
        pageFocus.requestFocus()
    }
    val scrollState = rememberScrollState()
    ScrollbarBox(scrollState) {
        // The padding comes after verticalScroll, so the inset is applied to the scrolled content
        // rather than to the scroll viewport.
        Column(
            modifier
                .focusRequester(pageFocus)
                .verticalScroll(scrollState)
                .padding(horizontal = widthFraction),
        ) {
            content()
        }
    }
}

@Composable
fun SettingsSectionTabs(section: SettingsTab, width: Dp) {
    val options = settingsTabOrder.map { tab ->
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
    // indexOf gives −1 when section is absent from settingsTabOrder.
    val selected = settingsTabOrder.indexOf(section)
    JarnTabs(
        options = options,
        selected = selected,
        onSelected = {},
        modifier = Modifier.padding(horizontal = width),
    )
}

@Composable
fun SettingsSectionTitle(id: Int) {
    // Titles are clipped to a single line.
    Text(
        text = stringResource(id),
        style = JarnTheme.type.labelStrong,
        color = JarnTheme.colors.text,
        maxLines = 1,
    )
}
