package app.library3

/**
 * Kind of media a scraper can fetch. [folderName] is the media folder a fetched file of this kind
 * lands in, as the scrapers name it (ES-DE's downloaded_media layout).
 */
enum class ArtKind(val folderName: String) {
    COVER("covers"),
    MARQUEE("marquees"),
    FANART("fanart"),
    GAME_SCREENSHOT("screenshots"),
    TITLE_SCREENSHOT("titlescreens"),
    GAME_PLAY_SCREENSHOT("miximages"),
    VIDEO("videos"),
    ;

    companion object helpers {
        /** The kinds in order, as Java reads them (AccountRepository.filterByNames). */
        @JvmField
        val entries: List<ArtKind> = ArtKind.entries

        /** The kind stored under [name] (the settings' scraper media types), or null for a name no kind has. */
        @JvmStatic
        fun findActionByName(name: String): ArtKind? = entries.firstOrNull { it.name == name }
    }
}
