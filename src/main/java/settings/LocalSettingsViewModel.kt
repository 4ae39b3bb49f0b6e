package settings

import androidx.compose.runtime.ProvidableCompositionLocal
import app.locals.LocalThemeSettings
import app.locals.SettingsViewModel

/** The settings view model's composition local, the one LocalThemeSettings provides. */
val LocalSettingsViewModel: ProvidableCompositionLocal<SettingsViewModel> get() = LocalThemeSettings.provider
