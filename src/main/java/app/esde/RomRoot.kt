package app.esde

/**
 * Equality compares both path and systemIdHint.
 */
data class RomRoot(
    val path: String,
    val systemIdHint: String?,
)
