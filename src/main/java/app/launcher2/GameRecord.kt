package app.launcher2

/**
 * Where a game's art files come from: the ES-DE media folders, the RetroHrai folders, the
 * scraper's downloads, or unknown when a saved name matches none of them.
 */
enum class GameRecord {
    EsDe,
    RetroHrai,
    Scraped,
    UNKNOWN,
}
