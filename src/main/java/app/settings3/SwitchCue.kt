package app.settings3

/**
 * The cue shown when the screen switches: a pulse, a dim, or a mark on the tab.
 * [key] is the name SettingsStore stores it by; [parse] gives the first entry for a missing or unknown key.
 */
enum class SwitchCue(@JvmField val key: String) {
    Pulse("pulse"),
    Dim("dim"),
    TabMark("tab_mark"),
    ;

    companion object {
        @JvmStatic
        fun parse(key: String?): SwitchCue = entries.firstOrNull { it.key == key } ?: entries.first()
    }
}
