package app.library5

/**
 * Which carousel of the library a view shows: the systems or the games (as SyncStatus names the
 * two views a theme describes).
 */
enum class ScreenView {
    Systems,
    Games,
}
