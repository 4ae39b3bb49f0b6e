package config

import kotlinx.serialization.Serializable

/**
 * Top/bottom art choices, by system and by game.
 */
@Serializable
data class JarnArtChoicesConfig(
    var topBySystem: MutableMap<String, String>,
    var bottomBySystem: MutableMap<String, String>,
    var topByGame: MutableMap<String, String>,
    var bottomByGame: MutableMap<String, String>
)
