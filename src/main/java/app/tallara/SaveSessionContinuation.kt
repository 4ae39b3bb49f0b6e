package app.tallara

/**
 * Task for [PlaySessionStore.events] that records a launch.
 */
fun PlaySessionStore.saveSessionTask(
    startedUptimeMs: Long,
    systemId: String,
    relativePath: String,
): suspend () -> Unit = {
    saveSession(startedUptimeMs, systemId, relativePath)
}
