package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.locals.IconShapeLocal.localIconShapeManager as IconShapeLocal
import app.locals.LocalThemeSettings
import app.locals.OledModeLocal.localOledModeManager as OledModeLocal
import app.locals.OledModeManager as OledModeSettings
import app.locals.SettingsViewModel as ThemeSettings
import app.providers.IconShapeState as IconShapeSettings
import app.providers.LocalTabAnimationManager as LocalTabAnimation
import app.providers.TabAnimationState as TabAnimationSettings

/**
 * The theme root: provides the theme settings, OLED mode, icon shape and tab animation holders
 * that the screens below read, each made once per entry into composition, and Material's colour
 * scheme in the current theme's colours. (It stood in the
 * v4.AppUtils companion (not yet compiled); the settings classes it names are the build's
 * SettingsViewModel, OledModeManager, IconShapeState and TabAnimationState, and their locals.)
 */
@Composable
fun LauncherTheme(
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    val themeSettings = remember { ThemeSettings(context) }
    val oledModeSettings = remember { OledModeSettings(context) }
    val iconShapeSettings = remember { IconShapeSettings(context) }
    val tabAnimationSettings = remember { TabAnimationSettings(context) }
    CompositionLocalProvider(
        LocalThemeSettings provides themeSettings,
        OledModeLocal provides oledModeSettings,
        IconShapeLocal provides iconShapeSettings,
        LocalTabAnimation provides tabAnimationSettings,
    ) {
        // The user's current theme in Material's scheme (its accent as tertiary), which app.feed.ThemeColors reads.
        val theme = themeSettings.currentTheme
        MaterialTheme(MaterialTheme.colorScheme.copy(primary = theme.primaryColor, secondary = theme.secondaryColor, tertiary = theme.accentColor), content = content)
    }
}
