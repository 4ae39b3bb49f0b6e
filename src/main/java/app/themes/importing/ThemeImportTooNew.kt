package app.themes.importing

/** The theme was made by a newer version than this one reads. */
object ThemeImportTooNew : ErrorKind
