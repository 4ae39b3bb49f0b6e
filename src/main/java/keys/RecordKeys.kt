package keys

import app.launcher.JarnHelpers
import app.library.ParsedGameKey

/** A library game's key ("12:snes:dir/a.sfc") as its source id, system and relative path; null when malformed. */
fun parseRecordKey(key: String): ParsedGameKey? = JarnHelpers.parseTriple(key)
