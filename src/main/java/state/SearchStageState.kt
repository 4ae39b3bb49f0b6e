package state

/**
 * The stage's state as the stage and the deck read it through [SettingsEditor]: whether the deck
 * may be opened by the stage on its own ([autoLaunch]), a deck launch in progress, the second
 * display (kept while [displayPinned]), and whether the deck is up ([enabled]). [active] and
 * [finished] tell a search stage in use, which the deck's close classification reads.
 */
data class SearchStageState(
    @JvmField val active: Boolean = false,
    @JvmField val finished: Boolean = false,
    @JvmField val autoLaunch: Boolean = true,
    @JvmField val deckLaunching: Boolean = false,
    @JvmField val displayPinned: Boolean = false,
    @JvmField val secondaryDisplay: Boolean = false,
    @JvmField val enabled: Boolean = false,
) {
    fun withSecondaryDisplay(present: Boolean): SearchStageState = copy(secondaryDisplay = present)

    fun withEnabled(up: Boolean): SearchStageState = copy(enabled = up)

    fun withActive(inUse: Boolean): SearchStageState = copy(active = inUse)

    /** Ends a deck launch: the launch flag goes, the rest stays. */
    fun cleared(): SearchStageState = copy(deckLaunching = false)

    fun clear(): SearchStageState = cleared()

    /**
     * The deck ended while a search stage was in use (not deliberately): the search stage closes
     * and is cleared ([cleared]), as the first commit's app.update.UiCallbacks kind 2 collapses an
     * expanded or showing one.
     */
    fun collapsed(): SearchStageState = copy(active = false, finished = false).cleared()
}
