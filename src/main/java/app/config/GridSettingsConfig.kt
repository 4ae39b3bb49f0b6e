/*
 * Serializable grid settings; any field absent from decoded input takes the default shown.
 */
package app.config

import kotlinx.serialization.Serializable

/**
 * With no SerialName, the encoded name is the fully qualified Kotlin class name.
 */
@Serializable
data class GridSettingsConfig(
    var columnCount: Int = 4,
    var rowCount: Int = 6,
    var unlimitedMode: Boolean = true,
    var notificationShadeEnabled: Boolean = false,
    var tabTransitionAnimationName: String = "",
    var iconSnapEnabled: Boolean = true,
    var bottomFlingAppDrawerEnabled: Boolean = true
)
