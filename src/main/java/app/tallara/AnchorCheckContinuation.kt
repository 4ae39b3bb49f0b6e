package app.tallara

/**
 * Task for [PlaySessionStore.events] that settles the open session against
 * [coveredScreen].
 */
fun PlaySessionStore.checkAnchorTask(coveredScreen: String, nowMs: Long): suspend () -> Unit = {
    evaluateAnchor(nowMs, coveredScreen)
}
