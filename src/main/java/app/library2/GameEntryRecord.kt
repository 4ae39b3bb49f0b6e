package app.library2

/** A game's row as the ES-DE collection import reads it (one class, two names). */
typealias GameEntryRecord = GameEntity
