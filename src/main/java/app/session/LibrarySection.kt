package app.session

/**
 * The tabs of the library screen. LibraryState.resolveSelection reads the ordinal (0 the systems
 * lane, then all games, favorites, recent and collections), and the stage titles them in this
 * order.
 */
enum class LibrarySection {
    Systems,
    AllGames,
    Favorites,
    Recent,
    Collections,
    ;

    companion object {
        /** The section of that name, or null for an unknown one. */
        @JvmStatic
        fun fromName(name: String): LibrarySection? = entries.firstOrNull { it.name == name }
    }
}
