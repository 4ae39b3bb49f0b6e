/*
 * Builds a BrirevanConfig snapshot from the device's stored launcher state, and writes such a
 * config back into that state. loadSettings reads the appearance repository, the widget host, the
 * app list, sort and palette stores, the collection and favorite backups, and a theme folder's
 * import record. applySettings pushes each non-null section of a config into the same stores and
 * SharedPreferences files ("gaming_launcher_prefs", "icon_shape_prefs", and the keys
 * "landatro_enabled" and "jingle_repos" in prefsProvider.prefs). Both methods read current stored
 * values, so what one writes is what the other later reads.
 */
package config

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.edit
import app.backup.BackedUpCollection
import app.backup.BackedUpCollectionMember
import app.backup.CollectionsBackup
import app.launcher.model.WidgetItem
import app.colors.ColorPreferenceStore
import colors.ColorPreferences
import favorites.backup.BackedUpFavorite
import favorites.backup.FavoritesBackup
import kotlinx.coroutines.flow.update
import app.library.GameSortPreferences
import mapping.toConfigColor
import mapping.toStoreColors
import app.theme4.EsdeRestoreOffer
import app.theme4.EsdeStorage
import app.theme4.RestoreOfferFiles
import app.providers.IconShape
import app.providers.PreferenceStateHolder
import app.providers.StoredCustomTheme
import util.toLinkedMap
import java.io.File

/**
 * Moves launcher settings between on-device storage and a BrirevanConfig, one way in each
 * direction.
 */
class ThemeSettingsSync(
    val context: Context,
    val repository: SettingsLoader,
    val appListRepository: AppListRepository,
    val prefsProvider: JinglePreferences,
    val sortPreferences: GameSortPreferences,
    val collectionsBackup: CollectionsBackup,
    val favoritesBackup: FavoritesBackup,
    val paletteStore: ColorPreferenceStore,
) {
    /**
     * Looked up only on the first providerOf call; the nullable type lets providerOf treat a
     * missing manager like an unknown widget.
     */
    private val appWidgetManager: AppWidgetManager? by lazy { AppWidgetManager.getInstance(context) }

    /**
     * Returns a copy of the given config with ui, page and feature sections refreshed; anything
     * not set here, such as the canvas layouts, passes through from the input unchanged.
     */
    suspend fun loadSettings(config: BrirevanConfig): BrirevanConfig {
        // Appearance comes from the repository, while appDisplayPreferences and gridSettings are
        // cleared to null in the returned config.
        val ui = config.ui.copy(
            appearance = repository.loadSettings(),
            appDisplayPreferences = null,
            gridSettings = null,
        )

        // Widget ids are gathered from every canvas layout, invalid and repeated ids dropped, and
        // ids with no provider skipped; for ids 5, 5, INVALID and 7 where 7 has no provider, the
        // map is {"5" to provider of 5}.
        val page = config.page.copy(
            widgetProviders = config.page.canvasLayouts.values
                .flatMap { it.items }
                .filterIsInstance<WidgetItem>()
                .map { it.widgetId }
                .filter { it != AppWidgetManager.INVALID_APPWIDGET_ID }
                .distinct()
                .mapNotNull { appWidgetId ->
                    val provider = providerOf(appWidgetId) ?: return@mapNotNull null
                    // The key is the id's decimal text, so id 12 becomes "12".
                    appWidgetId.toString() to provider
                }
                .toMap(),
        )

        val feature = config.feature
        val apps = appListRepository.loadApps()
        val sorts = sortPreferences.state.value

        // Each palette map keeps its keys; only the values are converted with toConfigColor.
        val colorPrefs = paletteStore.state.value
        val boxColors = JarnBoxColors(
            boxColors = colorPrefs.boxColors.mapValues { toConfigColor(it.value) },
            frameColors = colorPrefs.frameColors.mapValues { toConfigColor(it.value) },
            customColors = colorPrefs.customColors.mapValues { toConfigColor(it.value) },
        )

        // Null is passed to safely as the fallback, so jarnCollections can be null; each member
        // becomes a GameRef of its system and path.
        val collections = collectionsBackup.safely(null) { collectionsBackup.snapshotLocal() }?.map { collection ->
            CollectionConfig(
                name = collection.name,
                order = collection.order,
                members = collection.members.map { GameRef(it.system, it.path) },
                description = collection.description,
            )
        }

        // Favorites follow the same pattern, with null as the fallback passed to safely.
        val favorites = favoritesBackup.safely(null) { favoritesBackup.snapshotLocal() }?.map { favorite ->
            GameRef(favorite.system, favorite.path)
        }

        val jinglePrefs = prefsProvider.prefs
        // Landatro default to enabled when nothing is stored. Repos come from a string set, so
        // their order is not guaranteed.
        val landatro = feature.landatro.copy(
            enabled = jinglePrefs.getBoolean("landatro_enabled", true),
            repos = (prefsProvider.prefs.getStringSet("jingle_repos", emptySet()) ?: emptySet()).toList(),
        )

        // A present theme is rebuilt from its folder's import record when one exists; the rebuilt
        // config carries only the id and the ES-DE source fields from that record.
        var jarnTheme = feature.jarnTheme
        if (jarnTheme != null) {
            val themesRoot = File(context.filesDir, "themes")
            val id = jarnTheme.themeId
            var dir: File? = null
            if (id != null) {
                // Only plain folder names inside the themes directory are read.
                val folderName = if (!id.isBlank() && !id.contains('/') && !id.startsWith(".")) id else null
                // Examples: "retro" is accepted, while "a/b", ".hidden", "" and "  " are rejected
                // and leave dir null.
                if (folderName != null) {
                    dir = File(themesRoot, folderName)
                }
            }
            // With no usable folder or no record, jarnTheme stays exactly as it came in.
            if (dir != null) {
                val record = EsdeStorage.readImportRecord(dir)
                if (record != null) {
                    jarnTheme = JarnThemeConfig(
                        themeId = id,
                        esde = JarnThemeEsdeSourceConfig(
                            sourceFolder = record.sourceFolder,
                            variant = record.variant,
                            colorScheme = record.colorScheme,
                            aspectRatio = record.aspectRatio,
                        ),
                    )
                }
            }
        } else {
            jarnTheme = null
        }

        return config.copy(
            ui = ui,
            page = page,
            feature = feature.copy(
                landatro = landatro,
                jarnSystemSorts = sorts,
                apps = apps,
                jarnCollections = collections,
                jarnFavorites = favorites,
                jarnTheme = jarnTheme,
                jarnBoxColors = boxColors,
            ),
        )
    }

    /**
     * Each section is applied only when present, so a null field leaves the matching stored value
     * untouched; apps are restored on every call, whether or not appearance is present.
     */
    suspend fun applySettings(config: BrirevanConfig) {
        val ctx = context
        val appearance = config.ui.appearance
        val prefsContext = repository.context

        if (appearance != null) {
            // Incoming appearance is merged with the currently stored settings, and the merged
            // result drives every write in this block.
            val merged = mergeAppearance(appearance, repository.loadSettings())
            val selectedTheme = merged.selectedTheme
            val customThemes = merged.customThemes ?: emptyList()
            val storedThemes = customThemes.map {
                StoredCustomTheme(it.id, it.name, it.primary, it.secondary, it.dark)
            }
            // Themes are stored as their serialize() outputs joined by "|||", so two themes give
            // "A|||B" and an empty list stores an empty string; selected_theme is written only
            // when non-null.
            prefsContext.getSharedPreferences("gaming_launcher_prefs", Context.MODE_PRIVATE).edit {
                putString("custom_themes", storedThemes.joinToString("|||") { it.serialize() })
                if (selectedTheme != null) {
                    putString("selected_theme", selectedTheme)
                }
            }

            val oledMode = mutableStateOf(
                prefsContext.getSharedPreferences("gaming_launcher_prefs", Context.MODE_PRIVATE)
                    .getBoolean("oled_mode_enabled", false)
            )
            val keyboardOledExempt = mutableStateOf(
                prefsContext.getSharedPreferences("gaming_launcher_prefs", Context.MODE_PRIVATE)
                    .getBoolean("keyboard_oled_exempt", false)
            )

            // Each nullable appearance flag overwrites its stored boolean only when the merged
            // value is non-null.
            merged.oledModeEnabled?.let { enabled ->
                oledMode.value = enabled
                prefsContext.getSharedPreferences("gaming_launcher_prefs", Context.MODE_PRIVATE).edit {
                    putBoolean("oled_mode_enabled", enabled)
                }
            }

            merged.keyboardOledExempt?.let { exempt ->
                keyboardOledExempt.value = exempt
                prefsContext.getSharedPreferences("gaming_launcher_prefs", Context.MODE_PRIVATE).edit {
                    putBoolean("keyboard_oled_exempt", exempt)
                }
            }

            // The name must match an IconShape entry exactly, including case, or the block is
            // skipped.
            merged.iconShape?.takeIf { name -> IconShape.entries.any { it.name == name } }?.let { shapeName ->
                val storedShape = prefsContext.getSharedPreferences("icon_shape_prefs", Context.MODE_PRIVATE)
                    .getString("icon_shape", "ROUNDED") ?: "ROUNDED"
                // A stored name that no longer matches an entry falls back to ROUNDED instead of
                // throwing.
                val currentShape = try {
                    IconShape.valueOf(storedShape)
                } catch (e: IllegalArgumentException) {
                    IconShape.ROUNDED
                }
                val iconShape = mutableStateOf(currentShape)
                // An incoming name that this version's IconShape lacks is skipped above, as a null one is.
                val shape = IconShape.valueOf(shapeName)
                iconShape.value = shape
                prefsContext.getSharedPreferences("icon_shape_prefs", Context.MODE_PRIVATE).edit {
                    putString("icon_shape", shape.name)
                }
            }

            // Tab animation follows the same rule: written only when the merged value is non-null.
            merged.tabAnimationEnabled?.let { enabled ->
                val tabAnimation = mutableStateOf(
                    prefsContext.getSharedPreferences("gaming_launcher_prefs", Context.MODE_PRIVATE)
                        .getBoolean("tab_animation_enabled", false)
                )
                tabAnimation.value = enabled
                prefsContext.getSharedPreferences("gaming_launcher_prefs", Context.MODE_PRIVATE).edit {
                    putBoolean("tab_animation_enabled", enabled)
                }
            }

            // Signals observers that the stored appearance changed.
            PreferenceStateHolder.revision.update { it + 1 }
        }

        appListRepository.restoreApps(config.feature.apps)

        val feature = config.feature
        val landatro = feature.landatro
        val landatroEnabled = landatro.enabled
        val repos = landatro.repos
        val storedRepos = prefsProvider.prefs.getStringSet("jingle_repos", emptySet()) ?: emptySet()
        // Stored and incoming repos are combined by mergeJingleRepos, but the result is written
        // only when the incoming list is non-null; the enabled flag is likewise written only when
        // non-null.
        val mergedRepos = mergeJingleRepos(storedRepos.toList(), repos)
        prefsProvider.prefs.edit {
            if (landatroEnabled != null) {
                putBoolean("landatro_enabled", landatroEnabled)
            }
            if (repos != null) {
                putStringSet("jingle_repos", mergedRepos)
            }
        }

        // The incoming sorts replace the stored sort state as a whole.
        feature.jarnSystemSorts?.let { sorts ->
            sortPreferences.update { sorts }
        }

        // Box and frame colors are replaced outright, but custom colors are merged: with Kotlin's
        // map plus, incoming keys win, so current {a: red, b: blue} and incoming {b: green} give
        // {a: red, b: green}, and null incoming keeps the current map.
        feature.jarnBoxColors?.let { colors ->
            val currentCustom = paletteStore.state.value.customColors
            val boxColors = toStoreColors(colors.boxColors)
            val frameColors = toStoreColors(colors.frameColors)
            val customColors = currentCustom + toStoreColors(colors.customColors ?: emptyMap())
            val updated = ColorPreferences(
                toLinkedMap(boxColors),
                toLinkedMap(frameColors),
                toLinkedMap(customColors),
            )
            paletteStore.update { updated }
        }

        // Collections are converted back to backup records and applied through safely with Unit as
        // the fallback.
        feature.jarnCollections?.let { collections ->
            val backups = collections.map { collection ->
                BackedUpCollection(
                    collection.name,
                    collection.order,
                    collection.members.map { BackedUpCollectionMember(it.system, it.path) },
                    collection.description,
                )
            }
            collectionsBackup.safely(Unit) { collectionsBackup.applyLocal(backups) }
        }

        // Favorites are converted and applied the same way as collections.
        config.feature.jarnFavorites?.let { favorites ->
            val backups = favorites.map { BackedUpFavorite(it.system, it.path) }
            favoritesBackup.safely(Unit) { favoritesBackup.applyLocal(backups) }
        }

        val jarnTheme = config.feature.jarnTheme
        val themesRoot = File(ctx.filesDir, "themes")
        // The restore offer is written to this fixed file under filesDir.
        val offerFile = File(ctx.filesDir, "jarn_esde_restore_offer.json")

        if (jarnTheme != null) {
            val id = jarnTheme.themeId
            if (id != null) {
                val esde = jarnTheme.esde
                // A missing theme folder leaves an offer to re-import it from ES-DE.
                if (esde != null && !File(themesRoot, id).isDirectory) {
                    val offer = EsdeRestoreOffer(
                        themeId = id,
                        sourceFolder = esde.sourceFolder,
                        variant = esde.variant,
                        colorScheme = esde.colorScheme,
                        aspectRatio = esde.aspectRatio,
                    )
                    // A failed write is caught here, so applySettings still returns normally and
                    // simply leaves no offer behind.
                    runCatching {
                        RestoreOfferFiles.writeRestoreOffer(offerFile, offer)
                    }
                }
            }
        }
    }

    /**
     * Returns the provider as ComponentName.flattenToString() text, or null when the manager is
     * missing, the id has no widget info, or the lookup throws.
     */
    private fun providerOf(appWidgetId: Int): String? = runCatching {
        appWidgetManager?.getAppWidgetInfo(appWidgetId)?.provider?.flattenToString()
    }.getOrNull()
}
