package app.themes.importing

/** No import result to report. */
object EmptyImportState : ErrorKind
