/*
 * A game's identity by system id and relative path, compared by value.
 */
package app.esde

data class EsdeCollectionKey(
    val systemId: String,
    val relativePath: String,
)
