package app.library5

/**
 * Each fact is nullable on its own; null means that value is absent.
 */
data class GameFacts(
    val genre: String?,
    val year: String?,
    val players: String?,
    val playtimeMinutes: Long?,
    val lastPlayedAtMs: Long?,
    val rating: String?,
)

/**
 * The part of the waiting `NowGameFacts.java` (the Now page's facts plate, ruling 20) that the library's sort reads
 * ([TitleSortUtils.parseTrackNumber]): a release date's year. It goes when that file comes in (ruling 16).
 */
object NowGameFacts {
    /** A 19xx or 20xx year not preceded by a digit. */
    private val yearPattern = Regex("(?<!\\d)(19|20)\\d{2}")

    @JvmStatic
    fun extractYear(date: String?): String? = date?.let { yearPattern.find(it)?.value }
}
