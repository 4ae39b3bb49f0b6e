/*
 * Gathers small launcher helpers: a factory that copies a SQLite configuration into a new
 * FrameworkSQLiteOpenHelper, enum lookups with fixed fallbacks, a per-key throttle over
 * PingService's shared seenDevices map, a navigation back-stack entry builder, and an
 * orientation-to-direction mapping.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.launcher2

import android.os.Bundle
import app.launcher.model.Orientation
import app.settings3.PageTransition as ComposeSelectionState
import grid2.Direction
import java.util.UUID
import jr.brian.ping.PingService
import ping.PingProfile
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavViewModelStoreProvider
import androidx.navigation.internal.NavContext

/**
 * Builds a FrameworkSQLiteOpenHelper from the fields of p.
 */
class LaunchHelper : SupportSQLiteOpenHelper.Factory {
    /**
     * Passes context, name and callback, then useNoBackupDirectory and allowDataLossOnRecovery by
     * position, so the argument order must match the helper's constructor.
     */
    override fun create(p: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val context = p.context
        val name = p.name
        val config = p.callback
        val forceNew = p.useNoBackupDirectory
        val trackUsage = p.allowDataLossOnRecovery
        // The helper binds its own deferred initializer.
        return FrameworkSQLiteOpenHelper(context, name, config, forceNew, trackUsage)
    }

    companion object {
        /**
         * Returns the first entry whose key equals value; an unknown value falls back to JarnSlide
         * instead of throwing.
         */
        fun findByValue(value: String): ComposeSelectionState =
                ComposeSelectionState.entries.firstOrNull { it.key == value }
                        ?: ComposeSelectionState.JarnSlide

        /**
         * Matches the exact enum constant name; null or unknown names give UNKNOWN.
         */
        fun findByName(key: String?): GameRecord =
                GameRecord.entries.find { it.name == key } ?: GameRecord.UNKNOWN

        fun findGroupByName(name: String?): ArtSource =
                ArtSource.entries.find { it.name == name } ?: ArtSource.DEFAULT

        /**
         * Forwards k and args to PingService.instance at most once per scanWindowMillis for each
         * k. For example, with a window of 5000 and k last seen at 1000, a call at 4000 (3000
         * elapsed) is dropped and a call at 7000 (6000 elapsed) is forwarded.
         */
        fun throttle(k: String, args: PingProfile) {
            val now = System.currentTimeMillis()
            if (now - (PingService.seenDevices[k] ?: 0L) > PingService.scanWindowMillis) {
                // The time is stored before the call and even when instance is null, so the window
                // restarts either way.
                PingService.seenDevices[k] = now
                PingService.instance?.invoke(k, args)
            }
        }

        /**
         * Each call gets a new random UUID as the entry id, so calls with the same destination
         * still make distinct entries.
         */
        fun createSession(
                initializer: NavContext?,
                destination: NavDestination,
                arguments: Bundle?,
                lifecycleOwner: Lifecycle.State,
                selectionState: NavViewModelStoreProvider?
        ): NavBackStackEntry =
                NavBackStackEntry.create(
                        initializer,
                        destination,
                        arguments,
                        lifecycleOwner,
                        selectionState,
                        UUID.randomUUID().toString(),
                        null
                )

        fun toDirection(orientation: Orientation): Direction =
                when (orientation) {
                    Orientation.HORIZONTAL -> Direction.RIGHT
                    Orientation.VERTICAL -> Direction.DOWN
                }
    }
}
