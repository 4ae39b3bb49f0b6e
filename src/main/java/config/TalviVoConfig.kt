/*
 * Serializable settings defaulting to no items, cameraSensitivity 0.05 and joystickMode
 * "RIGHT_ONLY".
 */
package config

import kotlinx.serialization.Serializable

@Serializable
data class TalviVoConfig(
    val items: List<String> = emptyList(),
    val cameraSensitivity: Float = 0.05f,
    val joystickMode: String = "RIGHT_ONLY"
)
