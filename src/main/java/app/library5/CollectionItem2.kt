package app.library5

/** Shelf target for an open collection. */
data class CollectionItem2(val collection: JarnCollection) : Marker4 {
    /**
     * Prints "Collection(...)" rather than the data-class name.
     */
    override fun toString(): String = "Collection(collection=$collection)"
}
