package config

import kotlinx.serialization.Serializable

/**
 * Exported box, frame and custom colors, each by key. customColors is null when none were
 * exported.
 */
@Serializable
data class JarnBoxColorsConfig(
    val boxColors: Map<String, JarnBoxColorConfig> = emptyMap(),
    val frameColors: Map<String, JarnBoxColorConfig> = emptyMap(),
    val customColors: Map<String, JarnBoxColorConfig>? = null,
)
