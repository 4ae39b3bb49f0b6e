package app.emulator

import app.systems.SystemDef

/** A library game's key in its parts (source id, system, relative path). */
typealias LibraryKeyParts = app.library.ParsedGameKey

/** The system's id, as the emulator options' scanner names it. */
val SystemDef.systemId: String get() = id
