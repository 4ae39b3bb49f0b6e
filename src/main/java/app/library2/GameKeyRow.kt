/*
 * Mutable holder of a system id, optional absolute path and relative path.
 */
package app.library2

data class GameKeyRow(
    var systemId: String,

    var absolutePath: String?,

    var relativePath: String
)
