package app.library5

/** Marks the primary action of a card; it has the primary focus requester. */
object PrimaryMarker : ItemMarker

/** Marks the secondary action of a card; it has the secondary focus requester. */
object SecondaryMarker : ItemMarker
