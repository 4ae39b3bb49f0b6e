/*
 * Serializable play statistics for one path under a system; every field is required.
 */
package config

import kotlinx.serialization.Serializable

@Serializable
data class JarnPlayStatConfig(
    var systemId:        String,
    var relativePath:    String,
    var playCount:       Int,
    var playTimeMinutes: Int,
)
