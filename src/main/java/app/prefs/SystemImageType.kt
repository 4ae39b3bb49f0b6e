package app.prefs

/** Which image stands behind a system; stored by constant name, Fanart by default. */
enum class SystemImageType {
    None,
    All,
    Fanart,
    Screenshots,
    Titlescreens,
}
