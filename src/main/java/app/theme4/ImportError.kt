package app.theme4

/** The archive checks throw the import's own exception, so a refused archive reaches the caller's reason. */
typealias ImportError = ThemeImportException

/** Why the archive checks refuse a theme ZIP: the import's failure reasons. */
typealias ImportErrorKind = ImportFailure
