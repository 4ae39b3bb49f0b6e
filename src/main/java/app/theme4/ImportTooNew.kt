package app.theme4

/** The theme speaks schema [version], newer than this build reads; nothing was installed. */
data class ImportTooNew(val version: Int) : ImportResult
