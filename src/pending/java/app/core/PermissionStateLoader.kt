/*
 * Runs one of three suspend tasks, chosen by the constructor used: the action for a configured
 * button, loading recently used apps, or reading write-settings and volume state. Each constructor
 * stores its arguments in the same untyped fields and sets caseIndex. invoke casts those fields
 * back to the types that constructor passed, so a field's meaning depends on the case. Results
 * leave only through the Compose states and the callback given at construction.
 */
package app.core

import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Process
import android.provider.Settings
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import apps.AppLauncher
import home.ShortcutViewModel
import kotlinx.coroutines.CoroutineScope
import launcher.AppLaunchSettings
import app.launcher.TimedListCache
import nav.NavigationController
import app.model2.RecentAppInfo
import app.prefs.PrefsState

class PermissionStateLoader : suspend (CoroutineScope) -> Unit {
    /**
     * Selects the branch in invoke: 0 for the button action, 1 for recent apps, and any other
     * value for the volume task. Each constructor sets it to one fixed value.
     */
    val caseIndex: Int
    val context: Context
    /**
     * In cases 0 and 2 a false value makes invoke do nothing. In case 1 it lets a cached list be
     * used instead of querying usage stats.
     */
    val forceLoad: Boolean
    /**
     * Holds the navigation controller, the cache or the audio manager, depending on the case. The
     * other untyped fields are likewise reused with a different type per case, as the constructors
     * show.
     */
    val source: Any?
    val callback: Any?
    val onDone: Any?
    val stateHolder: State<*>
    val cacheState: Any?

    constructor(
        context: Context,
        forceLoad: Boolean,
        cache: TimedListCache,
        permissionState: MutableState<Boolean>,
        appsState: MutableState<List<RecentAppInfo>>,
        loadingState: MutableState<Boolean>,
        refreshingState: MutableState<Boolean>,
    ) {
        // Case 1 is recent apps: loadingState is raised while the list is empty, and
        // refreshingState while an existing list is being replaced.
        caseIndex = 1
        this.context = context
        this.forceLoad = forceLoad
        source = cache
        callback = permissionState
        onDone = appsState
        stateHolder = loadingState
        cacheState = refreshingState
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                // Runs the action bound to the configured button
                val navController = source as NavigationController
                if (forceLoad) {
                    // Branches on the ordinal of lastSelectedSystem in the current preferences.
                    // Ordinal 5 does nothing but still reaches onDone. An ordinal above 11 throws
                    // before onDone runs.
                    when ((stateHolder.value as PrefsState).lastSelectedSystem.ordinal) {
                        0 -> navController.navigate("esde_settings")
                        1 -> navController.navigate("settings")
                        2 -> navController.navigate("app_search")
                        3 -> navController.navigate("rom_search")
                        4 -> (callback as ShortcutViewModel).trigger()
                        5 -> {}
                        6 -> navController.navigate("custom_theme")
                        7 -> navController.navigate("monitor")
                        8 -> navController.navigate("control_pad")
                        9 -> navController.navigate("volume_controls")
                        10 -> navController.navigate("recent_apps")
                        11 -> {
                            val packageName = (stateHolder.value as PrefsState).selectedPackage
                            if (packageName != null) {
                                // Runs only for ordinal 11, and only when a package is selected.
                                // The launch uses that package's own options from the launch
                                // settings.
                                AppLauncher.launch(
                                    context,
                                    packageName,
                                    (cacheState as AppLaunchSettings).optionsFor(packageName),
                                    null
                                )
                            }
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                    (onDone as () -> Unit).invoke()
                }
            }

            1 -> {
                // Loads the recently used apps from the usage stats
                val appOps = context.getSystemService("appops") as AppOpsManager
                // Access counts as granted only when the app-op mode equals MODE_ALLOWED (0).
                // Every other mode is treated as denied.
                val granted = appOps.checkOpNoThrow(
                    "android:get_usage_stats",
                    Process.myUid(),
                    context.packageName
                ) == 0
                (callback as MutableState<Boolean>).value = granted
                // Without access, the list is set empty and the loading flag is cleared before
                // returning, so no usage query is made.
                if (!granted) {
                    (onDone as MutableState<Any>).value = emptyList<Any?>()
                    (stateHolder as MutableState<Boolean>).value = false
                    return
                }
                if (!forceLoad) {
                    val cached = (source as TimedListCache).currentEntries()
                    // A non-null cached list is published and ends the load. A null one falls
                    // through to a fresh query.
                    if (cached != null) {
                        (onDone as MutableState<Any>).value = cached
                        (stateHolder as MutableState<Boolean>).value = false
                        return
                    }
                }
                val listState = onDone as MutableState<List<*>>
                // An empty list raises the loading flag and a non-empty one raises the refreshing
                // flag, so existing entries stay in place during a reload. Both flags are cleared
                // at the end.
                if (listState.value.isEmpty()) {
                    (stateHolder as MutableState<Boolean>).value = true
                } else {
                    (cacheState as MutableState<Boolean>).value = true
                }
                val manager = context.getSystemService("usagestats") as UsageStatsManager
                val now = System.currentTimeMillis()
                // The threshold is ten minutes in milliseconds before now. With now =
                // 1,000,000,000 it is 999,400,000, so only apps last used after that are kept,
                // even though the query covers the past 24 hours.
                val threshold = now - 10 * 60 * 1000
                val stats = manager.queryUsageStats(
                    UsageStatsManager.INTERVAL_DAILY,
                    now - 24L * 60 * 60 * 1000,
                    now
                )
                val pm = context.packageManager
                val ownPackage = context.packageName
                // The filters drop entries with no foreground time, keep those used after the
                // threshold, order newest first and keep one entry per package. Because sorting
                // comes before deduplication, the entry kept is each package's most recent one.
                // This app's own package is removed last.
                val foreground = stats.filter { it.totalTimeInForeground > 0L }
                val recent = foreground.filter { it.lastTimeUsed > threshold }
                val sorted = recent.sortedByDescending { it.lastTimeUsed }
                val seen = HashSet<String>()
                val unique = sorted.filter { seen.add(it.packageName) }
                val others = unique.filter { it.packageName != ownPackage }
                val infos = ArrayList<RecentAppInfo>()
                for (stat in others) {
                    try {
                        val appInfo = pm.getApplicationInfo(
                            stat.packageName,
                            PackageManager.ApplicationInfoFlags.of(0L)
                        )
                        // Packages without a launch intent are skipped. Packages that no longer
                        // resolve are skipped as well, since their NameNotFoundException is
                        // swallowed.
                        if (pm.getLaunchIntentForPackage(stat.packageName) == null) continue
                        val label = pm.getApplicationLabel(appInfo).toString()
                        val icon = pm.getApplicationIcon(appInfo)
                        infos.add(
                            RecentAppInfo(
                                packageName = stat.packageName,
                                label = label,
                                icon = icon,
                                usageTimeMs = stat.totalTimeInForeground
                            )
                        )
                    } catch (e: PackageManager.NameNotFoundException) {
                    }
                }
                // At most 20 apps are kept, counted after filtering, so every kept app is
                // launchable. The same list is stored in the cache with the current time and then
                // published.
                val limited = infos.take(20)
                val cache = source as TimedListCache
                cache.entries = limited
                cache.timestamp = System.currentTimeMillis()
                listState.value = limited
                (stateHolder as MutableState<Boolean>).value = false
                (cacheState as MutableState<Boolean>).value = false
            }

            else -> {
                val fState = stateHolder as MutableFloatState
                // When forceLoad is false, only the cast to a float state happens; nothing is read
                // or written.
                if (!forceLoad) return

                (callback as MutableState<Boolean>).value = Settings.System.canWrite(context)
                val writeState = onDone as MutableState<Boolean>
                var granted = false
                try {
                    // Probes write access to global settings by writing 1 and reading it back.
                    // granted stays false if either call throws or the value read back differs.
                    Settings.Global.putInt(
                        context.contentResolver,
                        "test_dual_volume_permission",
                        1
                    )
                    granted = Settings.Global.getInt(
                        context.contentResolver,
                        "test_dual_volume_permission"
                    ) == 1
                } catch (e: Exception) {
                }
                writeState.value = granted
                // The primary volume is the music stream's current index, stored as a float.
                fState.floatValue = (source as AudioManager).getStreamVolume(AudioManager.STREAM_MUSIC).toFloat()
                val secondary = cacheState as MutableFloatState
                // The secondary level comes from a global setting. When that setting is missing,
                // it falls back to the primary volume just read, so both values start equal.
                val level: Float = try {
                    Settings.Global.getInt(
                        context.contentResolver,
                        "secondary_screen_volume_level"
                    ).toFloat()
                } catch (e: Settings.SettingNotFoundException) {
                    fState.floatValue
                }
                secondary.floatValue = level
            }
        }
    }

    constructor(
        forceLoad: Boolean,
        context: Context,
        manager: AudioManager,
        writeSettingsState: MutableState<Boolean>,
        dualVolumeState: MutableState<Boolean>,
        volumeState: MutableFloatState,
        secondaryVolumeState: MutableFloatState,
    ) {
        // Case 2 handles the write-settings flag, the dual-volume flag and the two volume levels.
        caseIndex = 2
        this.forceLoad = forceLoad
        this.context = context
        source = manager
        callback = writeSettingsState
        onDone = dualVolumeState
        stateHolder = volumeState
        cacheState = secondaryVolumeState
    }

    constructor(
        forceLoad: Boolean,
        navController: NavigationController,
        shortcuts: ShortcutViewModel,
        onDone: () -> Unit,
        prefsState: State<PrefsState>,
        context: Context,
        launchSettings: AppLaunchSettings,
    ) {
        // Case 0 is the button action. Here onDone is a plain callback rather than a state.
        caseIndex = 0
        this.forceLoad = forceLoad
        source = navController
        callback = shortcuts
        this.onDone = onDone
        stateHolder = prefsState
        this.context = context
        cacheState = launchSettings
    }
}
