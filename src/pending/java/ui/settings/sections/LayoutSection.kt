/*
 * Draws the rows of the layout settings screen. Expandable items share one expandedItem holder
 * that stores the key of the single open item, and clicks that leave the screen clear it first.
 * Toggle rows read their current value from AppDrawerSettings, ButtonStores or a passed-in State,
 * and write changes back through the matching setter. The per-tab sections at the end appear only
 * when tabTypes contains a qualifying tab.
 */
package ui.settings.sections

import android.support.v4.media.session.b
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.icons.HomePageIcon
import app.icons.TransitionIcon
import app.launcher4.AppDrawerSettings
import app.launcher4.ButtonStores
import app.launcher4.DisplayMode
import app.launcher4.ScreenLayoutStore
import app.jingle.model.HomeTab
import app.ui.components.SettingsRow
import app.ui.components.SettingsSection
import brian.home.R
import ui.components.settings.AppDrawerFabSettingsItem
import app.ui.settings2.BackButtonShortcutItem
import app.ui.settings2.GridColumnSelectorItem
import app.ui.settings2.SnapModeSelector
import app.ui.settings2.SwipeSensitivitySliderItem
import app.ui.settings2.ThorSettingsItem
import ui.components.settings.VisibilitySettingsItem

@Composable
fun LayoutSectionContent(
    onBackPressed: () -> Unit,
    onAppDrawerClick: () -> Unit,
    tabs: List<HomeTab>,
    currentTransition: String,
    onTransitionChange: () -> Unit,
    appDrawerSettings: AppDrawerSettings,
    filterSettings: ButtonStores,
    layoutConfig: ScreenLayoutStore,
    expandedItem: MutableState<String?>,
    currentPage: State<Int>,
    showHomePageDialog: MutableState<Boolean>,
    filterByPage: State<Boolean>,
    tabTypes: State<List<HomeTab>>,
    scrollPerTab: State<Set<Int>>,
) {
    // Each expandable item compares expandedItem with its own key, and expanding stores that key.
    // So expanding "grid" while "thor" is open replaces "thor", and at most one item is open at a
    // time.
    val backButtonExpanded = expandedItem.value == "back_button"
    // Remember with no keys keeps the same lambda instance across recompositions. That lambda
    // captures the expandedItem passed on first composition.
    val onBackButtonExpandedChange = remember {
        { expanded: Boolean -> expandedItem.value = if (expanded) "back_button" else null }
    }
    // This is keyed on onBackPressed so that a new callback replaces the lambda. The open item is
    // collapsed before leaving, so nothing is still expanded on return.
    val onBackButtonClick = remember(onBackPressed) {
        {
            expandedItem.value = null
            onBackPressed()
        }
    }
    BackButtonShortcutItem(backButtonExpanded, onBackButtonExpandedChange, onBackButtonClick)

    // As with the back button, the open item is cleared before the app drawer callback runs.
    val onAppDrawerItemClick = remember(onAppDrawerClick) {
        {
            expandedItem.value = null
            onAppDrawerClick()
        }
    }
    b(onAppDrawerItemClick)

    val appDrawerFabExpanded = expandedItem.value == "app_drawer_fab"
    val onAppDrawerFabExpandedChange = remember {
        { expanded: Boolean -> expandedItem.value = if (expanded) "app_drawer_fab" else null }
    }
    AppDrawerFabSettingsItem(appDrawerFabExpanded, onAppDrawerFabExpandedChange)

    val gridExpanded = expandedItem.value == "grid"
    val onGridExpandedChange = remember {
        { expanded: Boolean -> expandedItem.value = if (expanded) "grid" else null }
    }
    // The number of tabs is passed as the first argument.
    GridColumnSelectorItem(tabs.size, onGridExpandedChange, gridExpanded)

    SettingsRow(
        stringResource(R.string.settings_layout_notification_tab_transition_animation),
        "Current: " + currentTransition,
        false,
        highlighted = false,
        onClick = remember(onTransitionChange) { { onTransitionChange() } },
        icon = TransitionIcon,
    )

    SettingsRow(
        stringResource(R.string.settings_layout_home_page),
        stringResource(R.string.settings_layout_home_page_current, currentPage.value + 1),
        false,
        highlighted = false,
        onClick = remember { { showHomePageDialog.value = true } },
        icon = HomePageIcon,
    )

    val thorExpanded = expandedItem.value == "thor"
    val onThorExpandedChange = remember {
        { expanded: Boolean -> expandedItem.value = if (expanded) "thor" else null }
    }
    ThorSettingsItem(thorExpanded, onThorExpandedChange)

    SettingsRow(
        stringResource(R.string.settings_layout_bottom_fling_app_drawer),
        stringResource(R.string.settings_layout_bottom_fling_app_drawer_description),
        appDrawerSettings.bottomFlingState.value,
        remember(appDrawerSettings) { { enabled: Boolean -> appDrawerSettings.setBottomFlingEnabled(enabled) } },
    )

    SettingsRow(
        stringResource(R.string.settings_layout_app_drawer_filter_by_page),
        stringResource(R.string.settings_layout_app_drawer_filter_by_page_description),
        filterByPage.value,
        remember(filterSettings) { { enabled: Boolean -> filterSettings.setFilterByPage(enabled) } },
    )

    SwipeSensitivitySliderItem()

    SettingsRow(
        stringResource(R.string.settings_layout_icon_snap),
        stringResource(R.string.settings_layout_icon_snap_description),
        appDrawerSettings.isIconSnapEnabled(),
        remember(appDrawerSettings) { { enabled: Boolean -> appDrawerSettings.setIconSnapEnabled(enabled) } },
    )
    // The snap mode selector is shown only while icon snap is enabled, and it reads its mode from
    // snapModeState.
    if (appDrawerSettings.isIconSnapEnabled()) {
        SnapModeSelector(
            appDrawerSettings.snapModeState.value,
            remember(appDrawerSettings) { { mode: DisplayMode -> appDrawerSettings.setSnapMode(mode) } },
        )
    }

    SettingsRow(
        stringResource(R.string.settings_layout_notification_shade),
        stringResource(R.string.settings_layout_notification_shade_description),
        appDrawerSettings.isNotificationShadeEnabled(),
        remember(appDrawerSettings) { { enabled: Boolean -> appDrawerSettings.setNotificationShadeEnabled(enabled) } },
    )

    VisibilitySettingsItem()

    // Indices of the tabs that show all apps
    val scrollTabs = tabTypes.value.mapIndexedNotNull { index, tab ->
        if (tab == HomeTab.APPS_TAB) index else null
    }
    // When no tab qualifies, the whole section and its heading are left out.
    if (!scrollTabs.isEmpty()) {
        SettingsSection(stringResource(R.string.settings_layout_scroll_per_tab)) {
            TabScrollToggles(scrollTabs, layoutConfig, scrollPerTab)
        }
    }

    // This flow is collected here from layoutConfig, while scroll-per-tab arrives as an already
    // collected State from the caller.
    val bottomFlingPerTab = layoutConfig.bottomFlingPerTab.collectAsStateWithLifecycle()
    // Indices of the tabs that show apps, with or without widgets
    val flingTabs = tabTypes.value.mapIndexedNotNull { index, tab ->
        if (tab == HomeTab.APPS_TAB || tab == HomeTab.APPS_AND_WIDGETS_TAB) index else null
    }
    if (!flingTabs.isEmpty()) {
        SettingsSection(stringResource(R.string.settings_layout_bottom_fling_per_tab)) {
            TabBottomFlingToggles(flingTabs, layoutConfig, bottomFlingPerTab)
        }
    }
}
