package app.library5

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import brian.home.R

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
 * The part of the waiting `NowGameFacts.java` (the Now page's facts plate) that the library's sort reads
 * ([TitleSortUtils.parseTrackNumber]), a release date's year, and that a game's Now page calls in Kotlin's form (its
 * date, play time and players texts).
 */
object NowGameFacts {
    /** A 19xx or 20xx year not preceded by a digit. */
    private val yearPattern = Regex("(?<!\\d)(19|20)\\d{2}")

    @JvmStatic
    fun extractYear(date: String?): String? = date?.let { yearPattern.find(it)?.value }

    /** The day of [timeMs] in the locale's medium form, as the file's plate shows last played. */
    @Composable
    fun nowDateText(timeMs: Long): String = formatDate(timeMs)

    /** A count of players: digits, optionally a "-" or "+" and more digits ("2", "1-4", "2+"). */
    private val countPattern = Regex("\\d+(\\s*[-+]\\s*\\d*)?")

    /** Players as the plate says them: "1" in the singular, a count through the count string, anything else as given. */
    @Composable
    fun playersText(players: String): String = when {
        players == "1" -> stringResource(R.string.calvivio_now_players_one)
        countPattern.matches(players) -> stringResource(R.string.calvivio_now_players_count, players)
        else -> players
    }

    /** Play time in whole hours from 60 minutes on, else in minutes. */
    @Composable
    fun nowPlaytimeText(minutes: Long): String = playtimeText(minutes)
}
