package app.datahost

/**
 * The areas a backup holds, in the order the restore preview labels them (JarnRestorePreviewSheet
 * reads the ordinal): the home screen, folders, dock, pins, game folders, hidden systems and games,
 * art, collections, favorites, recent games, layout, look, wallpaper, scraper settings and the rest.
 */
enum class CardLayout {
    Home,
    Folders,
    Dock,
    Pins,
    GameFolders,
    HiddenSystems,
    HiddenGames,
    Art,
    Collections,
    Favorites,
    Recent,
    Layout,
    Look,
    Wallpaper,
    Scraper,
    Other,
}
