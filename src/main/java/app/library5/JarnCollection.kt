/*
 * Holds one collection's id, name, game count and optional image path.
 */
package app.library5

data class JarnCollection(
    val id: Long,
    val name: String,
    val gameCount: Int,
    val imagePath: String?,
)
