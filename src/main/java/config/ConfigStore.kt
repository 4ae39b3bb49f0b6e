package config

import android.content.Context
import app.jingle.model.HomeTab
import app.launcher4.AppManagers
import app.launcher4.HomeTabManager
import app.launcher4.PageTypeStore
import app.launcher4.PrefStores
import java.io.InputStream
import java.io.OutputStream
import java.time.Instant
import kotlinx.serialization.json.Json

/**
 * Exports the launcher's settings as one BrirevanConfig JSON file and imports such a file back
 * into the stores. The sections it fills are the appearance, the app visibility and the pages;
 * every other section is written with its defaults and left alone on import.
 */
class ConfigStore(
    val context: Context,
    private val prefStores: PrefStores,
    private val appManagers: AppManagers,
    private val pageTypeStore: PageTypeStore,
    private val homeTabManager: HomeTabManager,
) {
    /** Reads configs written by other versions too: keys this version lacks are skipped. */
    val json = Json { ignoreUnknownKeys = true }

    /** Writes the current settings to [output] and returns the number of bytes written. */
    suspend fun exportConfigJson(output: OutputStream): Int {
        val bytes = json.encodeToString(BrirevanConfig.serializer(), snapshot()).encodeToByteArray()
        output.write(bytes)
        output.flush()
        return bytes.size
    }

    /** Reads a config from [input] and applies it; a file that does not parse changes nothing. */
    suspend fun importConfigJson(input: InputStream): Result<Unit> = runCatching {
        apply(json.decodeFromString(BrirevanConfig.serializer(), input.readBytes().decodeToString()))
    }

    private fun snapshot(): BrirevanConfig {
        val hiddenApps = appManagers.appVisibilityManager
        val hiddenByPage = (hiddenApps.hiddenAppsState.value as Map<*, *>).entries
            .associate { (page, packages) -> page.toString() to (packages as Set<*>).map { it.toString() } }
        val pages = pageTypeStore.pages.value as List<*>
        return BrirevanConfig(
            version = 93,
            exportedAt = Instant.now().toString(),
            ui = UiConfig(appearance = prefStores.appearance),
            app = AppConfig(
                visibility = AppVisibilityConfig(
                    hiddenAppsByPage = hiddenByPage,
                    newAppsVisibleByDefault = hiddenApps.newAppsVisible.value,
                    appLabelFontSize = hiddenApps.labelFontSize,
                ),
            ),
            page = PageConfig(
                pageCount = pages.size,
                pageTypes = pages.map { (it as HomeTab).name },
                homeTabIndex = homeTabManager.homeTabIndex.value,
            ),
            feature = FeatureConfig(),
            system = SystemConfig(),
        )
    }

    private fun apply(config: BrirevanConfig) {
        config.ui.appearance?.let { prefStores.appearance = it }
        val hiddenApps = appManagers.appVisibilityManager
        val visibility = config.app.visibility
        val imported = visibility.hiddenAppsByPage.entries
            .mapNotNull { (page, packages) -> page.toIntOrNull()?.let { it to packages.toSet() } }.toMap()
        // Pages hidden now but absent from the file are cleared, so the file's lists replace them.
        for (page in (hiddenApps.hiddenAppsState.value as Map<*, *>).keys.filterIsInstance<Int>()) {
            if (page !in imported) hiddenApps.saveHiddenApps(page, emptySet<String>())
        }
        imported.forEach { (page, packages) -> hiddenApps.saveHiddenApps(page, packages) }
        hiddenApps.setNewAppsVisible(visibility.newAppsVisibleByDefault)
        hiddenApps.labelFontSizeState.value = visibility.appLabelFontSize
        hiddenApps.prefs.edit().putInt("app_label_font_size", visibility.appLabelFontSize).apply()
        // Page types this version does not know are skipped.
        val pages = config.page.pageTypes.mapNotNull { name -> HomeTab.entries.firstOrNull { it.name == name } }
        if (pages.isNotEmpty()) pageTypeStore.setPages(pages)
        val homeTab = config.page.homeTabIndex.coerceIn(0, maxOf(pages.size - 1, 0))
        homeTabManager.mutableHomeTabIndex.value = homeTab
        homeTabManager.prefs.edit().putInt("home_tab_index", homeTab).apply()
    }
}
