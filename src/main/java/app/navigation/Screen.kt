package app.navigation

/**
 * The routes of the front end. LibraryState.resolveSelection reads the ordinal: 0 the library
 * tabs, 1 an open system's games, 3 search, 5 an open collection; the others expose no
 * selection. The stage's route table lists them in this order too.
 */
enum class Screen {
    Library,
    GameList,
    Settings,
    Search,
    Systems,
    Collection,
    ThemeEditor,
}
