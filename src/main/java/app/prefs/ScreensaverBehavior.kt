package app.prefs

/** What the screensaver shows; stored by constant name, ShowContent by default. */
enum class ScreensaverBehavior {
    ShowContent,
    ShowAll,
    Floaty,
    PowerOff,
}
