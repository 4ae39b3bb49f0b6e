package util

import app.launcher.JarnHelpers
import app.library.LibraryGame
import app.library2.GameEntity

/** A game key ("12:snes:dir/a.sfc") as its source id, system and relative path, as the hub parses it; null when malformed. */
fun parseTriple(key: String): Triple<Long, String, String>? =
    JarnHelpers.parseTriple(key)?.let { Triple(it.sourceId, it.systemId, it.relativePath) }

/** The games table's row as the library's game, as the hub converts it. */
fun GameEntity.toLibraryGame(): LibraryGame = JarnHelpers.toRecord(this)
