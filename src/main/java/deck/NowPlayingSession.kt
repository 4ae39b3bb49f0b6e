/*
 * Immutable snapshot of a launched game with launch times, host modes, dismissal and companions.
 */
package deck

import app.input.CompanionMode

data class NowPlayingSession(
    val game: NowPlayingGame,
    val launchedAtUptimeMs: Long,
    val startedAtWallMs: Long,
    val gameHost: CompanionMode?,
    val expectedHost: CompanionMode?,
    val dismissed: Boolean,
    val companions: List<String>
)
