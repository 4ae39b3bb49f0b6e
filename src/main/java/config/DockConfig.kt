/*
 * Serializable dock settings; every field has a default, so any field missing from the input takes
 * its default when decoded.
 */
package config

import kotlinx.serialization.Serializable

@Serializable
data class DockConfig(
    var apps:         List<String> = emptyList(),
    var colorArgb:    Int          = 0xFF000000.toInt(),
    var size:         String       = "MEDIUM",
    var visible:      Boolean      = true,
    var visiblePages: List<Int>    = emptyList(),
    var maxApps:      Int          = 5,
)
