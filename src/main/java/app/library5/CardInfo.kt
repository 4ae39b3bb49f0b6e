package app.library5

/** A card of the systems and collections tab, shown under its [title]. */
interface CardInfo {
    val title: String
}
