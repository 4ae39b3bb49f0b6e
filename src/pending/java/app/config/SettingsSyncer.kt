/*
 * Exports launcher settings to one JSON document and imports them back. On export, writeJson
 * gathers three snapshots on the main dispatcher (UI settings, home-screen appearance with
 * positions and folders, and tab setup), encodes them with the injected Json and writes the bytes
 * on the IO dispatcher. On import, readJson decodes the whole document first and then applies it
 * through saveSettings, saveAppearance and updateTabs, in that order. Both lateinit fields must be
 * assigned before any method runs. Import replaces rather than merges: display prefs, app names,
 * and the hidden apps, positions, folders and hidden-page state of pages 0 to 5 are cleared before
 * the imported values are written.
 */
package app.config

import app.model2.AppPosition
import app.model2.Folder
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import managers.HomeScreenManagers
import app.launcher.ManagerContainer
import managers.TabManagers
import app.model.BackButtonShortcut
import app.model.GestureType
import app.model.GestureType as WakeMethod
import theme.ThemeMode
import util.saveBoolean

/**
 * Holds no state of its own beyond the two injected dependencies, so every call reads or writes
 * the managers directly.
 */
class SettingsSyncer {
    /**
     * Source and target of every value; the ui, page and app manager groups are the only ones
     * touched.
     */
    lateinit var settingsState: ManagerContainer
    /**
     * Must be able to encode and decode AppConfig, since writeJson and readJson use it with the
     * generated serializer.
     */
    lateinit var json: Json

    /**
     * Most values are read synchronously from state holders; only the icon pack read suspends, via
     * first() on its flow.
     */
    suspend fun loadSettings(): UiConfig {
        val state = settingsState.ui
        val power = state.power
        val grid = state.grid
        val gridSettings = GridSettingsConfig(
            columnCount = grid.columnCount.intValue,
            rowCount = grid.rowCount.intValue,
            unlimitedMode = grid.isUnlimitedMode(),
            notificationShadeEnabled = grid.isNotificationShadeEnabled(),
            tabTransitionAnimationName = grid.tabTransitionAnimationName.value,
            iconSnapEnabled = grid.iconSnapEnabled.value,
            bottomFlingAppDrawerEnabled = grid.bottomFlingAppDrawerEnabled.value
        )
        // Display prefs live under "display_pref_"-prefixed keys; the prefix is stripped for
        // export and re-added by saveSettings. For example, "display_pref_camera" holding
        // "SECONDARY" exports as "camera" to "SECONDARY", while a non-string value exports as
        // "CURRENT_DISPLAY".
        val displayPrefs = state.displayPrefs.prefs.all
            .filterKeys { it.startsWith("display_pref_") }
            .mapKeys { it.key.removePrefix("display_pref_") }
            .mapValues { it.value as? String ?: "CURRENT_DISPLAY" }
        // Enum values are exported by name, so saveSettings must parse them back with valueOf.
        val powerSettings = PowerSettingsConfig(
            powerButtonVisible = power.powerButtonVisible.value,
            quickDeleteVisible = power.quickDeleteVisible.value,
            headerVisible = power.headerVisible.value,
            wakeMethod = power.wakeMethod.value.name,
            backButtonShortcutEnabled = power.backButtonShortcutEnabled.value,
            backButtonShortcut = power.backButtonShortcut.value.name,
            backButtonShortcutAppPackage = power.backButtonShortcutAppPackage.value,
            poweredOffBrightness = power.poweredOffBrightness.value,
            appDrawerFilterByPage = power.appDrawerFilterByPage.value
        )
        // Takes the flow's first emission as the current value and suspends until one arrives.
        val selectedIconPackage = state.iconPacks.selectedIconPackage.first()
        val theme = state.theme
        // The theme goes in positionally as mode name, source, then primary, secondary and
        // tertiary colors.
        return UiConfig(
            gridSettings = gridSettings,
            displayPrefs = displayPrefs,
            powerSettings = powerSettings,
            selectedIconPackage = selectedIconPackage,
            theme = ThemeConfig(
                theme.currentTheme().mode.name,
                theme.currentTheme().source,
                theme.primary.value,
                theme.secondary.value,
                theme.tertiary.value
            ),
            layout = LayoutConfig(state.layout.horizontalLayout.value),
            appNames = state.appNames.names.value
        )
    }

    /**
     * Walks page indexes 0 to count-1 and both folder types, keying each non-empty list as
     * "<type>_<page>", so widget folders on page 2 land under "widgets_2". Empty lists are left
     * out, and a count of 0 yields an empty map.
     */
    suspend fun loadPagesByTab(tab: HomeScreenManagers, count: Int): Map<String, List<FolderItemConfig>> {
        val items = mutableMapOf<String, List<FolderItemConfig>>()
        for (pageIndex in 0..<count) {
            for (type in listOf("apps", "widgets")) {
                val tabItems = tab.folders.foldersFlow(pageIndex, type).first()
                if (tabItems.isNotEmpty()) {
                    items[type + "_" + pageIndex] = tabItems.map {
                        // The position is flattened to x, y and icon size; its name is dropped,
                        // and saveAppearance rebuilds it from the folder id.
                        FolderItemConfig(it.id, it.name, it.apps, it.position.x, it.position.y, it.position.iconSize, it.backgroundColorArgb, it.backgroundImagePath)
                    }
                }
            }
        }
        return items
    }

    /**
     * The tab count is taken from the size of the type list rather than read from separate state,
     * so both always agree in the export.
     */
    suspend fun loadTabs(): SettingsConfig {
        val state = settingsState.page
        val types = state.tabTypes.types.value
        val pages = loadPageVisibility(state, types.size)
        return SettingsConfig(types.size, types.map { it.name }, state.defaultTab.index.value, pages)
    }

    /**
     * Only pages with hidden apps or a mark are included, keyed by their index as a string; with
     * count 3 and only page 1 hiding apps, the result has the single key "1".
     */
    suspend fun loadPageVisibility(pages: TabManagers, count: Int): Map<String, PagePositionConfig> {
        var hiddenPages = mutableMapOf<String, PagePositionConfig>()
        for (i in 0..<count) {
            val hidden = pages.hiddenApps.hiddenAppsOf(i).first()
            val marked = pages.hiddenApps.isPageMarked(i).first()
            if (hidden.isNotEmpty() || marked) {
                hiddenPages[i.toString()] = PagePositionConfig(hidden.toList(), marked)
            }
        }

        return hiddenPages
    }

    /**
     * Pages 0 to 5 are the fixed range exported here and cleared again on import.
     */
    suspend fun loadPreferences(): AppVisibilityConfig {
        val state = settingsState.app
        // Pages with an empty hidden set are dropped and integer page keys become strings, because
        // JSON object keys are strings; saveAppearance parses them back with toIntOrNull.
        val hiddenAppsByPage = state.appSettings.hiddenApps.value
            .filter { it.value.isNotEmpty() }
            .mapKeys { it.key.toString() }
            .mapValues { it.value.toList() }
        val positions = LinkedHashMap<String, PageLayoutConfig>()
        for (i in 0..<6) {
            val pagePositions = state.positions
            val items = pagePositions.positionsByPage[i] ?: emptyMap()
            val freeMode = pagePositions.freeModeByPage.value[i] ?: false
            // Pages default to drag-locked, so the page counts as non-default only when it is
            // unlocked.
            val dragLocked = pagePositions.dragLockedByPage.value[i] ?: true
            val scrollDisabled = pagePositions.scrollDisabledByPage.value[i] ?: false
            val bottomFlingDisabled = pagePositions.bottomFlingDisabledByPage.value[i] ?: false
            // Only pages that differ from the defaults are exported
            if (items.isNotEmpty() || freeMode || !dragLocked || scrollDisabled || bottomFlingDisabled) {
                positions[i.toString()] = PageLayoutConfig(
                    freeMode,
                    dragLocked,
                    scrollDisabled,
                    bottomFlingDisabled,
                    items.mapValues { PositionConfig(it.value.x, it.value.y, it.value.iconSize) }
                )
            }
        }
        // Folders are read from the same app manager group for the same six pages.
        val folders = loadPagesByTab(state, 6)
        val appSettings = state.appSettings
        return AppVisibilityConfig(
            AppearanceConfig(
                hiddenAppsByPage,
                appSettings.newAppsVisibleByDefault.value,
                appSettings.showsAppNames(),
                appSettings.showsHomeScreenAppNames(),
                appSettings.appLabelFontSize.value,
                appSettings.showsFolderNames(),
                appSettings.showsSettingsBackButton()
            ),
            positions,
            folders
        )
    }

    /**
     * Fields without a setter get their in-memory value and their preference key written side by
     * side, so the UI changes at once and the stored value matches; fields with a setter are
     * handed to it.
     */
    suspend fun saveSettings(settings: UiConfig) {
        val state = settingsState.ui
        val grid = state.grid
        val power = state.power
        val prefs = grid.prefs
        grid.setColumnCount(settings.gridSettings.columnCount)
        grid.setRowCount(settings.gridSettings.rowCount)
        grid.unlimitedMode.value = settings.gridSettings.unlimitedMode
        // Each field uses its own edit and apply, and apply writes to storage asynchronously.
        prefs.edit().putBoolean("unlimited_mode", settings.gridSettings.unlimitedMode).apply()
        grid.notificationShadeEnabled.value = settings.gridSettings.notificationShadeEnabled
        prefs.edit().putBoolean("notification_shade_enabled", settings.gridSettings.notificationShadeEnabled).apply()
        grid.tabTransitionAnimationName.value = settings.gridSettings.tabTransitionAnimationName
        prefs.edit().putString("tab_transition_animation", settings.gridSettings.tabTransitionAnimationName).apply()
        grid.iconSnapEnabled.value = settings.gridSettings.iconSnapEnabled
        prefs.edit().putBoolean("icon_snap_enabled", settings.gridSettings.iconSnapEnabled).apply()
        grid.bottomFlingAppDrawerEnabled.value = settings.gridSettings.bottomFlingAppDrawerEnabled
        prefs.edit().putBoolean("bottom_fling_app_drawer_enabled", settings.gridSettings.bottomFlingAppDrawerEnabled).apply()

        // Replace all stored display prefs with the imported ones
        val displayPrefs = state.displayPrefs.prefs
        val editor = displayPrefs.edit()
        // Removals and insertions share one editor and one apply, so prefixed keys absent from the
        // import end up deleted.
        displayPrefs.all.keys.filter { it.startsWith("display_pref_") }.forEach { editor.remove(it) }
        for ((key, value) in settings.displayPrefs) {
            editor.putString("display_pref_$key", value)
        }
        editor.apply()

        val powerPrefs = power.prefs
        power._powerButtonVisible.value = settings.powerSettings.powerButtonVisible
        powerPrefs.edit().putBoolean("power_button_visible", settings.powerSettings.powerButtonVisible).apply()
        power._quickDeleteVisible.value = settings.powerSettings.quickDeleteVisible
        powerPrefs.edit().putBoolean("beltelio_visible", settings.powerSettings.quickDeleteVisible).apply()
        power.setHeaderVisible(settings.powerSettings.headerVisible)
        // valueOf throws on an unknown name; runCatching swallows it so the wake method stays
        // unchanged and the rest of the import continues. WakeMethod is GestureType under an
        // import alias.
        runCatching {
            power.setWakeMethod(WakeMethod.valueOf(settings.powerSettings.wakeMethod))
        }
        power._backButtonShortcutEnabled.value = settings.powerSettings.backButtonShortcutEnabled
        powerPrefs.edit().putBoolean("back_button_shortcut_enabled", settings.powerSettings.backButtonShortcutEnabled).apply()
        runCatching {
            power.setBackButtonShortcut(BackButtonShortcut.valueOf(settings.powerSettings.backButtonShortcut))
        }
        power._backButtonShortcutAppPackage.value = settings.powerSettings.backButtonShortcutAppPackage
        powerPrefs.edit().putString("back_button_shortcut_app_package", settings.powerSettings.backButtonShortcutAppPackage).apply()
        power.setPoweredOffBrightness(settings.powerSettings.poweredOffBrightness)
        power._appDrawerFilterByPage.value = settings.powerSettings.appDrawerFilterByPage
        powerPrefs.edit().putBoolean("app_drawer_filter_by_page", settings.powerSettings.appDrawerFilterByPage).apply()
        state.iconPacks.setSelectedIconPackage(settings.selectedIconPackage)

        val theme = settings.theme
        state.theme.setPrimary(theme.primary)
        state.theme.setSecondary(theme.secondary)
        state.theme.setTertiary(theme.tertiary)
        // The three colors are applied before this, so an unknown mode name still leaves the
        // imported colors in place.
        runCatching {
            state.theme.setTheme(theme.source, ThemeMode.valueOf(theme.modeName))
        }

        val horizontalLayout = settings.layout.horizontalLayout
        state.layout.horizontalLayout.value = horizontalLayout
        saveBoolean(state.layout.prefs, "is_horizontal_layout", horizontalLayout)

        val appNames = state.appNames
        // The keys are copied to a list first so the removals run over a fixed snapshot instead of
        // the live map.
        for (key in appNames.names.value.keys.toList()) {
            appNames.removeName(key)
        }
        for ((key, value) in settings.appNames) {
            appNames.setName(key, value)
        }
    }

    /**
     * Every visible value is set on the state holder and persisted under its preference key,
     * mirroring what loadPreferences exported.
     */
    suspend fun saveAppearance(appearance: AppVisibilityConfig) {
        val state = settingsState.app
        val appSettings = state.appSettings
        val settings = appearance.appearance
        val prefs = appSettings.prefs

        appSettings._newAppsVisibleByDefault.value = settings.newAppsVisibleByDefault
        prefs.edit().putBoolean("new_apps_visible_by_default", settings.newAppsVisibleByDefault).apply()

        // App names
        appSettings.showAppNames.value = settings.showAppNames
        prefs.edit().putBoolean("show_app_names", settings.showAppNames).apply()
        appSettings.showHomeScreenAppNames.value = settings.showHomeScreenAppNames
        prefs.edit().putBoolean("show_home_screen_app_names", settings.showHomeScreenAppNames).apply()
        appSettings.setAppLabelFontSize(settings.appLabelFontSize)
        appSettings.showFolderNames.value = settings.showFolderNames
        prefs.edit().putBoolean("show_folder_names", settings.showFolderNames).apply()
        appSettings.showSettingsBackButton.value = settings.showSettingsBackButton
        prefs.edit().putBoolean("show_settings_back_button", settings.showSettingsBackButton).apply()
        //delete all hidden app prefs and load imported
        for (i in 0..<6) {
            appSettings.setHiddenApps(i, emptySet())
        }
        settings.hiddenAppsByPage.forEach { (pageIndex, names) ->
            pageIndex.toIntOrNull()?.let {
                appSettings.setHiddenApps(it, names.toSet())
            }
        }
        for (i in 0..<6) {
            state.positions.clearPositions(i)
        }
        appearance.positions.forEach { (pageIndex, pagePositions) ->
            pageIndex.toIntOrNull()?.let {
                // Flags and positions are applied only to pages present in the import, after every
                // page's positions were cleared above.
                state.positions.setFreeMode(it, pagePositions.freeMode)
                state.positions.setDragLocked(it, pagePositions.dragLocked)
                state.positions.setScrollDisabled(it, pagePositions.scrollDisabled)
                state.positions.setBottomFlingDisabled(it, pagePositions.bottomFlingDisabled)
                for (pos in pagePositions.items) {
                    val entry = pos.value
                    // The map key becomes the position's name, as loadPreferences used the
                    // position map keys.
                    state.positions.savePosition(it, AppPosition(pos.key, entry.x, entry.y, entry.iconSize))
                }
            }
        }

        // Both folder types are emptied on each of the six pages before the imported folders are
        // written.
        for (i in 0..<6){
            for (type in listOf("apps", "widgets")) {
                state.folders.saveFolders(i, type, emptyList())
            }
        }

        // Folder keys have the form "<type>_<page>"
        appearance.folders.forEach { (folder, items) ->
            val firstSep = folder.indexOf('_')
            // Keys are split at the first underscore, so "apps_3" gives type "apps" and page 3,
            // while a key with no underscore is skipped.
            if (firstSep == -1) {
                return@forEach
            }
            val type = folder.substring(0, firstSep)
            // A non-numeric page part such as "widgets_x" skips the entry; the type itself is
            // passed on as found.
            val index = folder.substring(firstSep + 1).toIntOrNull() ?: return@forEach

            state.folders.saveFolders(
                index,
                type,
                items.map {
                    // The folder id doubles as the position name, since the export carried no
                    // separate position name.
                    Folder(
                        id = it.id,
                        name = it.name,
                        apps = it.apps,
                        position = AppPosition(
                            name = it.id,
                            x = it.x,
                            y = it.y,
                            iconSize = it.iconSize
                        ),
                        backgroundColorArgb = it.backgroundColorArgb,
                        backgroundImagePath = it.backgroundImagePath
                    )
                }
            )
        }
    }

    /**
     * Unknown tab names are dropped, and if none remain a single APPS_TAB is used; ["APPS_TAB",
     * "BOGUS"] gives one tab. The tab count is then taken from this filtered list.
     */
    suspend fun updateTabs(settings: SettingsConfig) {
        val state = settingsState.page
        val types = settings.tabs.mapNotNull { name ->
            runCatching {
                GestureType.valueOf(name)
            }.getOrNull()
        }.ifEmpty {
            listOf(GestureType.APPS_TAB)
        }
        state.tabTypes.update(types)
        state.tabCount.update(types.size)
        // The default tab index is applied as exported.
        state.defaultTab.update(settings.defaultTabIndex)

        // Hidden-page state for pages 0 to 5 is cleared, so only pages listed in the import end up
        // hidden or marked.
        for (i in 0..<6){
            state.hiddenApps.clearPage(i)
        }

        for ((key, page) in settings.pages) {
            // Page keys that are not integers are skipped.
            val pageIndex = key.toIntOrNull() ?: continue
            for (app in page.apps) {
                state.hiddenApps.hideApp(pageIndex, app)
            }
            if (page.marked) {
                state.hiddenApps.markPage(pageIndex)
            }
        }
    }

    /**
     * The loaders run on the main dispatcher, where the state holders are read; encoding runs on
     * the caller's dispatcher. The stream is neither flushed nor closed here.
     */
    suspend fun writeJson(outputStream: OutputStream) {
        val appConfig = withContext(Dispatchers.Main) {
            AppConfig(loadSettings(), loadPreferences(), loadTabs())
        }
        // AppConfig.serializer() is the serializer generated by kotlinx.serialization for the
        // AppConfig class.
        val jsonSettings = json.encodeToString(AppConfig.serializer(), appConfig)

        withContext(Dispatchers.IO) {
            outputStream.write(jsonSettings.toByteArray())
        }
    }

    /**
     * Any exception from reading, decoding or applying is returned as a failed Result instead of
     * being thrown.
     */
    suspend fun readJson(inputStream: InputStream): Result<Unit> = runCatching {
        val jsonSettings = withContext(Dispatchers.IO) {
            // The bytes are decoded as UTF-8, matching the UTF-8 produced by toByteArray in
            // writeJson.
            inputStream.readBytes().decodeToString()
        }

        // The whole document is decoded before anything is applied, so malformed JSON changes no
        // settings.
        val data = json.decodeFromString(AppConfig.serializer(), jsonSettings)
        withContext(Dispatchers.Main) {
            // Sections are applied one after another; if a later one throws, the earlier ones stay
            // applied.
            saveSettings(data.settings)
            saveAppearance(data.homeScreen)
            updateTabs(data.tabs)
        }
    }
}
