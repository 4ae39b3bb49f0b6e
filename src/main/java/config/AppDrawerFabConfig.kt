/*
 * Serializable settings for an app drawer floating button: colour, visibility, shown pages and
 * position.
 */
package config

import kotlinx.serialization.Serializable

@Serializable
data class AppDrawerFabConfig(
    var colorArgb: Int = 0xFFFF0000.toInt(),
    var enabled: Boolean = true,
    var visiblePages: List<String>? = emptyList(),
    var explicitPages: Boolean = false,
    var position: String = "LEFT",
)
