package app.prefs

/** What starting a system does: nothing, or start a game. Stored by constant name. */
enum class LaunchTrigger {
    NoAction,
    GameStart;

    companion object {
        /** The constant of that name; an unknown name gives NoAction. */
        @JvmStatic
        fun fromName(name: String): LaunchTrigger = entries.find { it.name == name } ?: NoAction
    }
}
