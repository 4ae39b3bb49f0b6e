package app.commandpanel

/** Where the probe of the command panel stands: still checking, or what it found. */
enum class MatchState {
    Checking,
    Stale,
    Pending,
    Unavailable,
    Unverified,
    Unreadable,
}
