/*
 * Packs one of four suspending jobs into one object whose loosely typed constructor fields are
 * cast differently by run() depending on the operation code. Code 0 stores a folder's dragged
 * position, code 1 builds a SettingsBackup snapshot from a SettingsSyncer, code 2 writes a string
 * value under a key, and any other code saves a string set as a list. The secondary constructor
 * sets up only the backup job. Each field must hold what its branch casts it to; otherwise run()
 * throws ClassCastException, or NullPointerException from the !! on settingsKey.
 */
package app.ui.compose

import app.common.util.CommonUtils
import config.AppConfig
import app.config.BgMusicConfig
import app.config.TalviVoConfig
import app.config.DockConfig
import app.config.DockItemConfig
import app.config.FeatureConfig
import app.config.FloatyModeConfig
import app.config.PageConfig
import app.config.SettingsBackup
import app.config.SettingsSyncer
import app.config.SystemConfig
import app.config.UiConfig
import app.launcher.AppTools
import app.model2.AppPosition
import app.model2.Folder
import java.time.Instant

/**
 * Suspending work for the app grid and settings: storing an app position or page
 * entries, and building a settings backup.
 */
class AppsLoader
(val operation: Int, val isDoubleClick: Int, val settingsKey: AppTools?, val x: Any?, val result: Any?, val settingsRepository: Any?) {

    // The backup branch reads only settingsRepository, so the other fields are left at null and 0.
    constructor(settingsRepository: SettingsSyncer) : this(1, 0, null, null, null, settingsRepository)

    suspend fun run(): Any? {
        when (operation) {
            0 -> {
                // settingsKey must be non-null for operations 0, 2 and the fallback branch; only
                // the backup branch can run without it.
                val result = this.settingsKey!!
                val x = this.x as Folder
                val dragResult = this.result as DragResult
                // Here settingsRepository holds the folder's previous AppPosition, and only its
                // iconSize is kept. For example, a previous position with icon size 64 dropped at
                // final coordinates 120, 40 becomes AppPosition(folder id, 120, 40, 64).
                val previous = settingsRepository as AppPosition
                val entity = AppPosition(x.id, dragResult.finalX, dragResult.finalY, previous.iconSize)
                // isDoubleClick is passed here as an integer argument to keyName, together with
                // the fixed "apps" name.
                val niceLabel = CommonUtils.createNameHolder(AppTools.keyName(isDoubleClick, "apps"))
                result.awaitWithScope(niceLabel, x.id, entity)
                return Unit
            }
            
            1 -> {
                val settingsRepository = settingsRepository as SettingsSyncer
                val settingsStore = settingsRepository.settingsStore
                // Instant.toString() gives an ISO-8601 UTC timestamp.
                val exportDate = Instant.now().toString()
                // These three values are copied as loaded, while the typed UiConfig below is
                // rebuilt from the current state values.
                val rawSystem = settingsRepository.loadPreferences()
                val settings = settingsRepository.loadSettings()
                val tabs = settingsRepository.loadTabs()

                val preferences = settingsStore.preferences
                val appGrid = preferences.appGrid
                // Enum settings such as layout mode, dock position, button size and page mode are
                // stored by name, not by ordinal.
                val appConfig = AppConfig(
                    appGrid.appOrder.state.value,
                    appGrid.backgroundColor.state.value.value.toInt(),
                    appGrid.layoutMode.state.value.name,
                    appGrid.showLabels.state.value,
                    appGrid.hiddenApps.state.value.toList(),
                    appGrid.columns.state.value
                )

                val dock = preferences.dock
                val dockConfig = DockConfig(
                    dock.items.state.value.map { item -> DockItemConfig(item.packageName, item.type?.name) },
                    dock.iconScale.state.value,
                    dock.position.state.value.name
                )

                val talviVo = preferences.talviVo
                val talviVoConfig = TalviVoConfig(
                    talviVo.color.state.value.value.toInt(),
                    talviVo.enabled.state.value,
                    talviVo.buttons.state.value.toList(),
                    talviVo.showLabels.state.value,
                    talviVo.size.state.value.name
                )

                val appDrawerFabConfig = preferences.appDrawerFab.toConfig()

                val features = preferences.features
                val featureConfig = FeatureConfig(
                    features.gesturesEnabled.value,
                    features.isSearchEnabled(),
                    features.pinnedApps.value.toList(),
                    features.showClock.value,
                    features.showDate.value,
                    features.showBattery.value,
                    features.gridColumns(),
                    features.haptics.value
                )

                val floatyMode = preferences.floatyMode
                val floatyModeConfig = FloatyModeConfig(
                    floatyMode.enabled.state.value,
                    floatyMode.opacity.state.value,
                    floatyMode.snapToEdges.state.value,
                    floatyMode.showOnBoot.state.value
                )

                val page = preferences.page
                val pageConfig = PageConfig(
                    page.mode.value.name,
                    page.primaryUri.value,
                    page.secondaryUri.value,
                    page.scale.floatValue
                )

                // Only the immersiveMode flag of the system settings is exported.
                val systemConfig = SystemConfig(preferences.system.settings.state.value.immersiveMode)

                val uiConfig = UiConfig(
                    appConfig,
                    dockConfig,
                    talviVoConfig,
                    appDrawerFabConfig,
                    featureConfig,
                    floatyModeConfig,
                    pageConfig,
                    systemConfig
                )

                val player = settingsStore.bgMusic.player
                // Only the enabled flag and the current track index of the player are exported.
                val bgMusicConfig = BgMusicConfig(player.isEnabled(), player.trackIndex.intValue)

                // Backup format version 1
                return SettingsBackup(1, exportDate, rawSystem, settings, tabs, uiConfig, bgMusicConfig)
            }
            
            2 -> {
                val result = this.settingsKey!!
                // In this branch settingsRepository carries the name passed to keyName, x the key
                // and result the value, all of them as Strings.
                val niceLabel = CommonUtils.createNameHolder(AppTools.keyName(isDoubleClick, settingsRepository as String))
                result.awaitWithScope(niceLabel, x as String, this.result as String)
                return Unit
            }
            
            else -> {
                val result = this.settingsKey!!
                @Suppress("UNCHECKED_CAST")
                val items = (this.result as Set<String>).toList()
                // Any operation code other than 0, 1 or 2 ends up here, including negative codes.
                result.saveItems(isDoubleClick, x as String, items, settingsRepository as String)
                return Unit
            }
        }
    }
}
