package app.library

import media.MediaSource

/** One media folder as the art settings list it: whether any game has art there, and how many. */
data class SourceSummary(val source: MediaSource, val hasMedia: Boolean, val count: Int)
