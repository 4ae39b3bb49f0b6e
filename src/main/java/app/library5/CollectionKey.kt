// Part of LibraryCollectionsKt.kt (not yet compiled), kept here for LibraryState, which reads it; under that
// file's class name, as CollectionItem calls it.
@file:JvmName("LibraryCollectionsKt")
package app.library5

/**
 * Focus key of a collection tile.
 */
fun collectionKey(collectionId: Long?): String? = collectionId?.let { id: Long -> "collection:$id" }
