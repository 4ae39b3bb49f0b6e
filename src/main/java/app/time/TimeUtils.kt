package app.time

import java.text.SimpleDateFormat
import java.util.Locale

/** Dates as ES-DE writes them in its gamelists. */
object TimeUtils {
    /**
     * Reads an ES-DE timestamp such as `20230115T123045` (local time) as epoch milliseconds.
     * Throws [java.text.ParseException] when [text] is not one.
     */
    fun parseTimestamp(text: String): Long {
        val format = SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.ROOT)
        format.isLenient = false
        return format.parse(text.trim())!!.time
    }
}
