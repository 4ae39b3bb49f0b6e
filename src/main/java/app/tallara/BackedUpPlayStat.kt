/*
 * Serializable play count and minutes for one game, keyed by system id and relative path.
 */
package app.tallara

import kotlinx.serialization.Serializable

@Serializable
data class BackedUpPlayStat(
    var systemId: String,
    var relativePath: String,
    var playCount: Int,
    var playTimeMinutes: Int,
)
