/*
 * Pairs a source and a system with the number of games counted for them.
 */
package app.library2

data class SourceGameCount(
    val sourceId: Long,
    val systemId: String,
    val gameCount: Int
)
