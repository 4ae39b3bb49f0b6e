package app.commandpanel

/**
 * What the command panel match card says. The card's status line is picked by ordinal, so the
 * order is fixed; [accentAllowed] is true where a match was found that matching can be turned on
 * for.
 */
enum class MatchCommandStatus(@JvmField val accentAllowed: Boolean) {
    Hidden(false),
    Checking(false),
    Available(true),
    AvailableAccentOnly(true),
    Waiting(false),
    MatchingFull(true),
    MatchingAccentOnly(true),
    Unavailable(false),
    Unverified(false),
    Unreadable(false),
}
