package flags

/**
 * What the stage knows of the play around it: whether the stage is on screen, sent to the
 * background or left for another app, and, for the deck, how it last ended (covered by the screen
 * going off), its retry count and when it started.
 */
data class PlayState(
    @JvmField val onScreen: Boolean = false,
    @JvmField val backgrounded: Boolean = false,
    @JvmField val inExternalApp: Boolean = false,
    @JvmField val covered: Boolean = false,
    @JvmField val retryCount: Int = 0,
    @JvmField val startedAt: Long? = null,
) {
    /** The deck's form: covered, retry count and start time; the last value is not read. */
    constructor(covered: Boolean, retryCount: Int, startedAt: Long?, unused: Int) :
        this(false, false, false, covered, retryCount, startedAt)
}
