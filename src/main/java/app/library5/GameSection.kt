package app.library5

/** The section of a system's shelf that a game is listed under. */
enum class GameSection {
    Recent,
    MostPlayed,
    InSystem,
}
