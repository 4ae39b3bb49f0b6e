package app.themes.importing

/** The import failed for [reason]. */
data class ThemeImportFailure(val reason: ThemeImportError) : ErrorKind
