package app.library2

/**
 * Equality and hash code compare all five fields; absolutePath may be null.
 */
data class GameSearchRow(
    var id: Long,
    var systemId: String,
    var displayName: String,
    var relativePath: String,
    var absolutePath: String?
)
