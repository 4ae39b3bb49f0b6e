package app.library

/**
 * Which group of a system's shelf a game came from, as SystemRecentsCollector tags them: the
 * system's recent launches, its most-played games, or the rest of the system's games.
 */
enum class DrawableSelectionContent { Recent, MostPlayed, InSystem }
