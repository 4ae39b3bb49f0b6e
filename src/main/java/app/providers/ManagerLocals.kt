@file:Suppress("UNCHECKED_CAST")

package app.providers

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.launcher4.AppDrawerSettings
import app.launcher4.AppRepository
import app.launcher4.AppearanceStores
import app.launcher4.BackgroundStorageHost
import app.launcher4.FolderRepository
import app.launcher4.HiddenAppsStore
import app.launcher4.ScreenLayoutStore

// The manager locals as Kotlin readers name them. Each is the very local its Locals class
// declares (so one provider serves Java and Kotlin readers, and a read with no provider throws the
// same message), typed as the manager group that provides it.

/** The dock manager: FeatureManagers.dockManager. */
val LocalDockManager = DockLocals.dockManager as ProvidableCompositionLocal<AppearanceStores>

/** The folder manager: AppManagers.folderManager. */
val LocalFolderManager = FolderLocals.folderManager as ProvidableCompositionLocal<FolderRepository>

/** The app position manager: AppManagers.appPositionManager. */
val LocalScreenLayoutStore = AppPositionLocals.appPositionManager as ProvidableCompositionLocal<ScreenLayoutStore>

/** The home folders' store (each page's tab's folders), as the folder dialogs read and write it. */
val LocalBackgroundStorageHost = staticCompositionLocalOf<BackgroundStorageHost> { error("No BackgroundStorageHost provided") }

/** The app visibility manager: AppManagers.appVisibilityManager. */
val LocalHiddenAppsManager = AppVisibilityProvider.appVisibilityManager as ProvidableCompositionLocal<HiddenAppsStore>

/** The grid settings manager, which Java readers take as the AppDrawerSettings. */
val LocalGridSettingsManager = GridSettingsLocals.gridSettingsManager as ProvidableCompositionLocal<AppDrawerSettings>

/** The app display preference manager, which Java readers take as the AppRepository. */
val LocalAppDisplayPreferenceManager =
    AppDisplayPreferenceLocals.appDisplayPreferenceManager as ProvidableCompositionLocal<AppRepository>
