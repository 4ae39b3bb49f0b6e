/*
 * Plugin-serialized settings with defaults; enabled and repos stay null when their keys are
 * absent.
 */
package config

import kotlinx.serialization.Serializable

@Serializable
data class LandatroConfig(
    val isMuted: Boolean = false,
    val volume: Float = 1.0f,
    val regexPriority: Boolean = false,
    val isNormalizationEnabled: Boolean = false,
    val enabled: Boolean? = null,
    val repos: List<String>? = null
)
