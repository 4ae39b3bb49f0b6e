package managers

import androidx.compose.runtime.ProvidableCompositionLocal
import app.locals.LocalOledMode
import app.locals.OledModeManager

/** The OLED mode manager's composition local, the one LocalOledMode provides. */
val LocalOledModeManager: ProvidableCompositionLocal<OledModeManager> get() = LocalOledMode.provider
