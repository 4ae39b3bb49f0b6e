/*
 * Links one game, given by system id and relative path, to a collection with its added time.
 */
package app.library2

data class CollectionGameEntity(
    val collectionId: Long,
    val systemId: String,
    val relativePath: String,
    val addedAt: Long
)
