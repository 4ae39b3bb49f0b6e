package app.library5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import java.text.DateFormat
import java.util.Date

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
 * ([TitleSortUtils.parseTrackNumber]), a release date's year, and that a game's Now page calls in Kotlin's form (its
 * date and play time texts). It goes when that file comes in (ruling 16).
 */
object NowGameFacts {
    /** A 19xx or 20xx year not preceded by a digit. */
    private val yearPattern = Regex("(?<!\\d)(19|20)\\d{2}")

    @JvmStatic
    fun extractYear(date: String?): String? = date?.let { yearPattern.find(it)?.value }

    /** The day of [timeMs] in the locale's medium form, as the file's plate shows last played. */
    @Composable
    fun nowDateText(timeMs: Long): String = remember(timeMs) { DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(timeMs)) }

    /** Play time in whole hours from 60 minutes on, else in minutes. */
    @Composable
    fun nowPlaytimeText(minutes: Long): String = playtimeText(minutes)
}
