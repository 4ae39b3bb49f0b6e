package app.library5

// Moved here from the waiting LibraryCollectionsKt.kt, so that LibraryState, which reads it, builds.

/**
 * Focus key of a collection tile.
 */
fun collectionKey(collectionId: Long?): String? = collectionId?.let { id: Long -> "collection:$id" }
