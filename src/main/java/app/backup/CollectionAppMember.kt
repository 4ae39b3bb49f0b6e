/*
 * Mutable link from a collection id to a package name; every parameter has a default, so it can be
 * built with no arguments.
 */
package app.backup

data class CollectionAppMember(
    var collectionId: Long = 0,
    var packageName: String = "",
)
