package app.glyph

import kotlinx.serialization.Serializable

/** The game event that sets off the konfetti burst of a [GameKonfettiConfig]. */
@Serializable
enum class GameCommand {
    GAME_START,
    GAME_SELECT,
}
