package app.settings3

/**
 * How a video preview fills its box: fit inside it, or crop to fill it.
 * [key] is the name SettingsStore stores it by; [parse] gives the first entry for a missing or unknown key.
 */
enum class VideoFit(@JvmField val key: String) {
    Fit("fit"),
    Crop("crop"),
    ;

    companion object {
        @JvmStatic
        fun parse(key: String?): VideoFit = entries.firstOrNull { it.key == key } ?: entries.first()
    }
}
