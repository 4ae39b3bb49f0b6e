package app.ui

import android.content.Context
import androidx.compose.runtime.staticCompositionLocalOf
import app.model2.RecentAppInfo
import app.usage.getRecentlyUsedApps

/**
 * The recent apps screen's list, kept in memory between visits: [load] reads the apps used lately from the usage
 * stats (newest first), [getRecentApps] gives the last list read (null before a load), [invalidate] drops it so that
 * the next visit reads again.
 */
class RecentAppsMemoryCache {
    @Volatile
    private var apps: List<RecentAppInfo>? = null

    val isLoaded: Boolean
        get() = apps != null

    fun getRecentApps(): List<RecentAppInfo>? = apps

    /** Reads the recent apps and keeps them; null when the usage stats can't be read (no usage access). */
    fun load(context: Context): List<RecentAppInfo>? {
        val loaded = try {
            getRecentlyUsedApps(context).map { RecentAppInfo(it.packageName, it.label, it.icon, it.usageTimeMs) }
        } catch (e: SecurityException) {
            return null
        }
        apps = loaded
        return loaded
    }

    fun invalidate() {
        apps = null
    }
}

/** The one recent apps cache of the process, which the recent apps screen reads. */
val LocalRecentAppsMemoryCache = staticCompositionLocalOf { RecentAppsMemoryCache() }
