package app.settings3

/**
 * How the continue playing row is shown: large, compact, or not at all.
 * [key] is the name SettingsStore stores it by; [parse] gives the first entry for a missing or unknown key.
 */
enum class ContinuePlaying(@JvmField val key: String) {
    Large("large"),
    Compact("compact"),
    Off("off"),
    ;

    companion object {
        @JvmStatic
        fun parse(key: String?): ContinuePlaying = entries.firstOrNull { it.key == key } ?: entries.first()
    }
}
