package model

/** A ROM as the ROM search's details show it: the library's game entry under the name the details import. */
typealias RomEntry = app.prefs.GameInfo
