@file:JvmName("JarnUtils")

package app.usage

import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.PackageManager
import app.launcher.model2.RecentAppInfo

/**
 * The apps used in the last ten minutes, newest first, each package once, without this app and
 * without packages that have no launch intent, at most 20, for its callers
 * (`app.ui.PermissionLoader`, `app.faq.UsageSampler`) and by the same query that
 * `app.core.PermissionStateLoader` makes inline: the daily usage buckets of the last 24
 * hours, apps with time in the foreground.
 */
fun getRecentlyUsedApps(context: Context): List<RecentAppInfo> {
    val manager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
    val now = System.currentTimeMillis()
    val threshold = now - 10 * 60 * 1000
    val stats = manager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, now - 24L * 60 * 60 * 1000, now)
    val pm = context.packageManager
    val seen = HashSet<String>()
    val infos = ArrayList<RecentAppInfo>()
    stats.filter { it.totalTimeInForeground > 0L && it.lastTimeUsed > threshold }
        .sortedByDescending { it.lastTimeUsed }
        .filter { seen.add(it.packageName) && it.packageName != context.packageName }
        .forEach { stat ->
            try {
                val appInfo = pm.getApplicationInfo(stat.packageName, 0)
                if (pm.getLaunchIntentForPackage(stat.packageName) == null) return@forEach
                infos.add(
                    RecentAppInfo().apply {
                        packageName = stat.packageName
                        label = pm.getApplicationLabel(appInfo).toString()
                        icon = pm.getApplicationIcon(appInfo)
                        usageTimeMs = stat.totalTimeInForeground
                    },
                )
            } catch (e: PackageManager.NameNotFoundException) {
            }
        }
    return infos.take(20)
}
