package app.game.flow

/** Whether a game's file is still where the library last found it. */
enum class GameFileStatus {
    Present,
    Missing,
}
