package app.esde

/**
 * Equality compares both path and systemId.
 */
data class EsdeRomRoot(
    val path: String,
    val systemId: String?,
)
