package app.settings3

/**
 * Which tab focus setting is chosen; the settings row labels its entries shoulders, d-pad, both and neither.
 * [key] is the name SettingsStore stores it by; [parse] gives the first entry for a missing or unknown key.
 */
enum class TabFocus(@JvmField val key: String) {
    Shoulders("shoulders"),
    Dpad("dpad"),
    Both("both"),
    Neither("neither"),
    ;

    companion object {
        @JvmStatic
        fun parse(key: String?): TabFocus = entries.firstOrNull { it.key == key } ?: entries.first()
    }
}
