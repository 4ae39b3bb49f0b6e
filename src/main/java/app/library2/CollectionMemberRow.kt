/*
 * Mutable row pairing a collection id with a game's system id, relative path and absolute path.
 */
package app.library2

data class CollectionMemberRow(
    var collectionId: Long = 0,
    var systemId: String? = null,
    var relativePath: String? = null,
    var absolutePath: String? = null,
)
