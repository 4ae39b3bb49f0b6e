package app.esde

/**
 * Why an ES-DE alternative emulator entry was not imported: its label names no known app, the app
 * is not installed, or the emulator is not supported.
 */
enum class SkipReason {
    UnknownLabel,
    NotInstalled,
    Unsupported,
}
