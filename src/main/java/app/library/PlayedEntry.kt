package app.library

/** One play of the history: the game's system and its file (relative path), and when it was played. */
data class PlayedEntry(val systemSlug: String, val fileName: String, val playedAt: Long)
