package config

import android.content.Context
import app.jingle.model.HomeTab
import app.launcher4.AppManagers
import app.launcher4.HomeTabManager
import app.launcher4.PageTypeStore
import app.launcher4.PrefStores
import app.launcher4.ConfettiConfigStore
import app.providers.IconShape
import core.ActivityEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.io.InputStream
import java.io.OutputStream
import java.time.Instant
import kotlinx.serialization.json.Json

/**
 * Exports the launcher's settings as one BrirevanConfig JSON file and imports such a file back
 * into the stores. The sections it fills are the appearance (the theme, the custom themes, OLED mode, the icon
 * shape and the tab animation, as the settings' stores keep them), the app visibility, the pages, the game
 * konfetti and the jingles' switch and repos; every other section is written with its defaults and left alone on import.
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
            ui = UiConfig(appearance = storedAppearance()),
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
            feature = FeatureConfig(gameKonfetti = konfetti().config, landatro = storedLandatro()),
            system = SystemConfig(),
        )
    }

    private fun apply(config: BrirevanConfig) {
        config.ui.appearance?.let { prefStores.appearance = it; storeAppearance(it) }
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
        konfetti().saveConfig(config.feature.gameKonfetti)
        storeLandatro(config.feature.landatro)
    }

    /** Whether jingles play (on when never set) and the jingle repos, as the jingles' manager keeps them. */
    private fun storedLandatro(): LandatroConfig {
        val prefs = entryPoint().landatroManager().prefs
        return LandatroConfig(
            enabled = prefs.getBoolean("landatro_enabled", true),
            repos = prefs.getStringSet("jingle_repos", emptySet()).orEmpty().sorted(),
        )
    }

    /** Stores [landatro]'s switch when the file holds it, and adds its repos to the stored ones. */
    private fun storeLandatro(landatro: LandatroConfig) {
        val prefs = entryPoint().landatroManager().prefs
        val editor = prefs.edit()
        landatro.enabled?.let { editor.putBoolean("landatro_enabled", it) }
        landatro.repos?.let { editor.putStringSet("jingle_repos", prefs.getStringSet("jingle_repos", emptySet()).orEmpty() + it) }
        editor.apply()
    }

    /** The konfetti settings store that the konfetti editor and the game bursts share (the feature managers' one). */
    private fun konfetti(): ConfettiConfigStore = entryPoint().gameKonfettiManager()

    private fun entryPoint(): ActivityEntryPoint = EntryPointAccessors.fromApplication(context, ActivityEntryPoint::class.java)

    /**
     * The appearance as the settings' stores keep it: the selected theme and the custom themes (each as
     * ThemeStore stores it, "id:::name:::primary:::secondary:::solid") and the OLED, keyboard and tab animation
     * switches in "gaming_launcher_prefs", the icon shape in "icon_shape_prefs".
     */
    private fun storedAppearance(): AppearanceConfig {
        val prefs = context.getSharedPreferences("gaming_launcher_prefs", Context.MODE_PRIVATE)
        return AppearanceConfig(
            themeId = prefs.getString("selected_theme", null),
            customThemes = prefs.getString("custom_themes", "").orEmpty().split("|||").filter { it.isNotEmpty() },
            oledMode = prefs.getBoolean("oled_mode_enabled", false),
            keyboardOledExempt = prefs.getBoolean("keyboard_oled_exempt", false),
            iconShape = context.getSharedPreferences("icon_shape_prefs", Context.MODE_PRIVATE)
                .getString("icon_shape", IconShape.ROUNDED.name),
            tabAnimation = prefs.getBoolean("tab_animation_enabled", false),
        )
    }

    /**
     * Writes [appearance] back to those stores, read again at the next start: a field the file leaves out keeps
     * the stored value, the file's custom themes replace the stored ones, and an icon shape this version lacks
     * is skipped.
     */
    private fun storeAppearance(appearance: AppearanceConfig) {
        val editor = context.getSharedPreferences("gaming_launcher_prefs", Context.MODE_PRIVATE).edit()
        appearance.themeId?.let { editor.putString("selected_theme", it) }
        appearance.customThemes?.let { editor.putString("custom_themes", it.joinToString("|||")) }
        appearance.oledMode?.let { editor.putBoolean("oled_mode_enabled", it) }
        appearance.keyboardOledExempt?.let { editor.putBoolean("keyboard_oled_exempt", it) }
        appearance.tabAnimation?.let { editor.putBoolean("tab_animation_enabled", it) }
        editor.apply()
        appearance.iconShape?.takeIf { name -> IconShape.entries.any { it.name == name } }?.let {
            context.getSharedPreferences("icon_shape_prefs", Context.MODE_PRIVATE).edit().putString("icon_shape", it).apply()
        }
    }
}
