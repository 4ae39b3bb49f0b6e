package app.glyph

import kotlinx.serialization.Serializable

/** What fires the game confetti: a game starting, or a game being selected. */
@Serializable
enum class GameCommand {
    GAME_START,
    GAME_SELECT,
}
