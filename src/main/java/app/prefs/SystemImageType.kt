package app.prefs

/** Which image stands behind a system; stored by constant name, Fanart by default. */
enum class SystemImageType {
    Fanart,
}
