/*
 * Serializable record of a launched ROM with its last launch time and launch count.
 */
package app.launcher4

import app.pinned.PinnedRomInfo
import kotlinx.serialization.Serializable

@Serializable
data class RecentlyPlayedEntry(
    val rom: PinnedRomInfo,
    val launchedAt: Long,
    val launchCount: Int
)
