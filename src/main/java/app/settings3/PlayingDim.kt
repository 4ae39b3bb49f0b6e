package app.settings3

/**
 * After how long the now playing screen dims; [seconds] is null for never, and the settings row
 * shows it in seconds under a minute and in whole minutes from there.
 * [key] is the name SettingsStore stores it by; [parse] gives the first entry for a missing or unknown key.
 */
enum class PlayingDim(@JvmField val key: String, @JvmField val seconds: Int?) {
    Never("never", null),
    Seconds30("seconds_30", 30),
    Minute1("minute_1", 60),
    Minutes5("minutes_5", 300),
    ;

    companion object {
        @JvmStatic
        fun parse(key: String?): PlayingDim = entries.firstOrNull { it.key == key } ?: entries.first()
    }
}
