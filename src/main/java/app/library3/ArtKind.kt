package app.library3

/**
 * Kind of media a scraper can fetch.
 */
enum class ArtKind {
    COVER,
    MARQUEE,
    FANART,
    GAME_SCREENSHOT,
    TITLE_SCREENSHOT,
    GAME_PLAY_SCREENSHOT,
    VIDEO,
}
