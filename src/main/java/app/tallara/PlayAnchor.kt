/*
 * Holds the open session's id, its launch uptime, its boot count, and the screen covering it, if
 * any.
 */
package app.tallara

data class PlayAnchor(
    val sessionId: Long,
    val startedUptimeMs: Long,
    val bootCount: Int?,
    val coveredScreen: String?,
)
