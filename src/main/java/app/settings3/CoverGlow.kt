package app.settings3

/**
 * The cover glow setting; the settings row labels its entries off and full.
 * [key] is the name SettingsStore stores it by; [parse] gives the first entry for a missing or unknown key.
 */
enum class CoverGlow(@JvmField val key: String) {
    Off("off"),
    Full("full"),
    ;

    companion object {
        @JvmStatic
        fun parse(key: String?): CoverGlow = entries.firstOrNull { it.key == key } ?: entries.first()
    }
}
