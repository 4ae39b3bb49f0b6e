package app.tallara

import android.content.Context
import app.library2.PlayHistoryDao
import app.library2.PlayHistoryEntity
import app.nav.BootCountInitializer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Records play sessions in the database and keeps an anchor for the open
 * session in shared preferences.
 */
class PlaySessionStore(
    context: Context,
    val database: PlayHistoryDao,
    val gate: TallaRaBackup,
) {
    /**
     * Unbounded, so sending never suspends; the one loop below runs tasks in send order.
     */
    val events = Channel<suspend () -> Unit>(Channel.UNLIMITED)

    val anchorPrefs = AppWidgetManagerHolder(context)
    val bootCount = BootCountInitializer(context)

    init {
        // Runs the queued tasks in order.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            for (task in events) {
                try {
                    task()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // A failed task is dropped so later tasks still run.
                }
            }
        }
    }

    suspend fun saveSession(
        startedUptimeMs: Long,
        systemId: String,
        relativePath: String,
    ) {
        val currentBootCount = bootCount()

        // Settle a session left open by an earlier launch first.
        anchorPrefs.currentAnchor()?.let { stale ->
            val action = if (stale.coveredScreen != null && isSameBoot(stale, startedUptimeMs, currentBootCount)) {
                resolveAction(stale, startedUptimeMs)
            } else {
                SessionCloseAction.Cancel
            }
            applyAnchorAction(stale, action)
        }

        // Clear launch rows that never got a session.
        database.deleteLaunchesWithoutSession()

        // With no launch row, no session is opened and no new anchor is written.
        val launchId = database.findLaunchId(systemId, relativePath) ?: return
        // The row stores wall-clock time; the anchor keeps uptime, which is only comparable within
        // one boot.
        val startedAt = bootCount.currentTimeMillis()
        val sessionId = database.insertSession(PlayHistoryEntity(launchId = launchId, startedAt = startedAt))
        // commit() writes synchronously, so later queued tasks see this anchor; -1 marks an
        // unknown boot count.
        anchorPrefs.prefs().edit()
            .putLong("session_id", sessionId)
            .putLong("started_uptime_ms", startedUptimeMs)
            .putInt("boot_count", currentBootCount ?: -1)
            .putString("covered_screen", null)
            .commit()
    }

    /**
     * Settles the anchored session when [screen] is shown at [nowMs]: within the
     * same boot an uncovered session is kept for 30 seconds after launch, a
     * session covered by another screen is kept, and one covered by [screen]
     * is resolved; anything else is cancelled.
     */
    suspend fun evaluateAnchor(nowMs: Long, screen: String) {
        gate.awaitIdle()
        val anchor = anchorPrefs.currentAnchor() ?: return
        val currentBootCount = bootCount()
        val action = if (!isSameBoot(anchor, nowMs, currentBootCount)) {
            SessionCloseAction.Cancel
        } else {
            val covered = anchor.coveredScreen
            if (covered == null) {
                // Started at uptime 10_000: a screen at 40_000 keeps it, at 40_001 cancels it.
                if (nowMs - anchor.startedUptimeMs <= 30_000L) SessionCloseAction.Keep else SessionCloseAction.Cancel
            } else if (covered == screen) {
                resolveAction(anchor, nowMs)
            } else {
                SessionCloseAction.Keep
            }
        }
        applyAnchorAction(anchor, action)
    }

    /**
     * Applies [action] to the session of [anchor] and clears the anchor. A kept
     * session leaves its anchor in place.
     */
    suspend fun applyAnchorAction(anchor: PlayAnchor, action: SessionCloseAction) {
        when (action) {
            SessionCloseAction.Keep -> return
            SessionCloseAction.Cancel -> database.deleteSession(anchor.sessionId)
            is SessionCloseAction.Finalize -> database.recordPlayTime(anchor.sessionId, action.seconds)
        }
        // Clears every key in these preferences, not just the anchor's.
        anchorPrefs.prefs().edit().clear().commit()
    }
}
