package app.settings3

/**
 * What the spotlight previews with: the game's video or its art.
 * [key] is the name SettingsStore stores it by; [parse] gives the first entry for a missing or unknown key.
 */
enum class SpotlightPreview(@JvmField val key: String) {
    Video("video"),
    Art("art"),
    ;

    companion object {
        @JvmStatic
        fun parse(key: String?): SpotlightPreview = entries.firstOrNull { it.key == key } ?: entries.first()
    }
}
