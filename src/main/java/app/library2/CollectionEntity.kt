/*
 * Holds one named collection with its creation time, ordering position and optional image path.
 */
package app.library2

data class CollectionEntity(
    val id: Long,
    val name: String,
    val createdAt: Long,
    val position: Int,
    val imagePath: String?
)
