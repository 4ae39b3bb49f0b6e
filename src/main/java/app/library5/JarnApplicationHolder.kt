package app.library5

/**
 * A library feed's status once loading has finished (the empty sources hand it out with their
 * empty feeds, and the game list waits for it before reading a system's games).
 */
object JarnApplicationHolder : FeedStatus
