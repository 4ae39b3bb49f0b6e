package app.prefs

/** The type that [Game], a launched game's system and file name, is handled as. */
interface CanvasFolderSheets
