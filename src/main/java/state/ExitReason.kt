package state

/** How the deck ended, as JarnDeckActivity.onDestroy classifies it. */
enum class ExitReason {
    Deliberate,
    Covered,
    Unexpected,
}
