package app.audio

/**
 * Window and media facts that gate audio. [isClear] holds when some window is on
 * top, no window is covered, no video is open and no other media is playing.
 */
data class JarnAudioGate(
    val topWindows: Set<Int> = emptySet(),
    val coveredWindows: Set<Int> = emptySet(),
    val videoOpen: Boolean = false,
    val otherMediaPlaying: Boolean = false,
    /** Id of the game being previewed, if any. */
    val previewGameId: String? = null
) {
    /**
     * False when there is no top window, so the default instance is not clear.
     */
    val isClear: Boolean get() {
            return topWindows.isNotEmpty() && coveredWindows.isEmpty() && !videoOpen && !otherMediaPlaying
        }

    /**
     * Set semantics, not a count: covering window 3 twice and then uncovering it once leaves it
     * uncovered.
     */
    fun withCoveredWindow(windowId: Int, covered: Boolean): JarnAudioGate {
            return copy(
                coveredWindows = if (covered) coveredWindows + windowId else coveredWindows - windowId
            )
        }

    fun withTopWindow(windowId: Int, isTop: Boolean): JarnAudioGate {
            return copy(
                topWindows = if (isTop) topWindows + windowId else topWindows - windowId
            )
        }
}
