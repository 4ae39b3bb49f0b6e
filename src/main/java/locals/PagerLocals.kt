@file:Suppress("UNCHECKED_CAST")

package locals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.launcher4.AppDrawerFabSettings
import app.launcher4.HomeTabManager
import app.locals.LocalAppsConfig
import app.locals.LocalKeyboardSettings
import app.providers.AppDrawerFabLocals
import app.providers.HomeTabLocals
import app.providers.IntCounter
import app.providers.LocalPowerSettingsManager

// The home pager's locals as its screen names them. Each is the very local that the build declares
// for that manager (so one provider serves every reader), typed as the manager that provides it.

/** The home page the home button returns to: the page group's HomeTabManager. */
val LocalHomePageManager = HomeTabLocals.homeTabManager as ProvidableCompositionLocal<HomeTabManager>

/** The app grid's settings, which hold the pager's tab transition animation. */
val LocalFontManager = LocalAppsConfig.local

/** The home wallpaper and its kind. */
val LocalWallpaperManager = LocalKeyboardSettings.local

/** The app drawer button: whether and on which pages it shows, and its side. */
val LocalDrawerButtonSettings = AppDrawerFabLocals.appDrawerFabManager as ProvidableCompositionLocal<AppDrawerFabSettings>

/** The home's behaviour settings: swipe sensitivity, the back button's shortcut, the drawer's page filter. */
val LocalHomeSettings = LocalPowerSettingsManager

/**
 * The counter whose bumps rebuild the pages' tab content (the compiled page keys it by its value);
 * with none provided the page keeps its content.
 */
val LocalPageLayout = staticCompositionLocalOf<IntCounter?> { null }
