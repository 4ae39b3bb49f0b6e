package app.theme4

/** The theme was refused for [reason]; nothing was installed. */
data class ImportRejected(val reason: ImportFailure) : ImportResult
