package app.prefs

import app.library3.ArtKind

/** Default media-type sets of the two scrapers, as stored: the names of [ArtKind] constants. */
object ScraperMediaTypes {
    /** ScreenScraper serves every kind of media, so all kinds are fetched by default. */
    @JvmStatic
    fun defaults(): Set<String> = ArtKind.entries.mapTo(LinkedHashSet()) { it.name }

    /** SteamGridDB serves grids, logos and heroes: covers, marquees and fanart. */
    @JvmStatic
    fun steamGridDbDefaults(): Set<String> =
        linkedSetOf(ArtKind.COVER.name, ArtKind.MARQUEE.name, ArtKind.FANART.name)
}
