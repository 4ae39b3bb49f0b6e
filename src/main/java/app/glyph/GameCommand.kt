package app.glyph

import kotlinx.serialization.Serializable

/** The game event that sets off the konfetti burst of a [GameKonfettiConfig]; [label] names it on the editor's chips. */
@Serializable
enum class GameCommand(val label: String) {
    GAME_START("Game start"),
    GAME_SELECT("Game select"),
}
