/*
 * Mutable record of one launch: its system id, path and launch time.
 */
package app.library

internal data class RecentLaunch(
    var systemId: String,
    var path: String,
    var launchedAt: Long
)
