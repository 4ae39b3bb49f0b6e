package app.settings3

/**
 * The tap control setting; the display settings label its entries follow, follow without tap, top and bottom.
 * [key] is the name SettingsStore stores it by; [parse] gives the first entry for a missing or unknown key.
 */
enum class TapControl(@JvmField val key: String) {
    Follow("follow"),
    FollowNoTap("follow_no_tap"),
    Top("top"),
    Bottom("bottom"),
    ;

    companion object {
        @JvmStatic
        fun parse(key: String?): TapControl = entries.firstOrNull { it.key == key } ?: entries.first()
    }
}
