package app.theme5

/** The two views a theme describes: the system carousel and the game carousel. */
enum class SyncStatus {
    Systems,
    Games,
}
