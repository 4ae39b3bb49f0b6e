package app.prefs

/** What background music does while a video plays; stored by [key] ("duck" by default). */
enum class MusicVideoBehavior(val key: String) {
    Continue("continue"),
    Duck("duck"),
    Pause("pause");

    companion object {
        /** The constant with that key; an unknown key gives Continue. */
        @JvmStatic
        fun parseFilter(key: String): MusicVideoBehavior = entries.find { it.key == key } ?: Continue
    }
}
