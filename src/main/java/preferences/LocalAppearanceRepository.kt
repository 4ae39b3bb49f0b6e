package preferences

import androidx.compose.runtime.staticCompositionLocalOf
import app.launcher.SettingsLoader

/** The launcher's settings (the app drawer's opacity among them), as the home pager reads them. */
val LocalAppearanceRepository = staticCompositionLocalOf<SettingsLoader> { error("No SettingsLoader provided") }
