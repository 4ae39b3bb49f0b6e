package app.providers

import androidx.compose.runtime.ProvidableCompositionLocal
import app.launcher4.ButtonStores

/** [PowerSettingsLocals.powerSettingsManager] with its type, for Kotlin readers. */
@Suppress("UNCHECKED_CAST")
val LocalPowerSettingsManager: ProvidableCompositionLocal<ButtonStores> =
    PowerSettingsLocals.powerSettingsManager as ProvidableCompositionLocal<ButtonStores>
