/*
 * Samples device RAM, CPU, battery and storage once a second and writes each reading into Compose
 * state holders passed in by the caller. It also runs a one-shot home-screen startup sequence.
 * run() computes CPU load from the difference between the current /proc/stat counters and the
 * previous sample kept in the shared CpuUsageTracker, so its first pass reports 0. loadStatus()
 * sets up the widget host and pages, publishes the app version and calls JarnFeGate.enforce. It
 * then checks for updates and waits for the gate state to stop checking, after which it may show
 * the update dialog and then the notification-access dialog.
 */
package app.ui

import android.app.ActivityManager
import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import android.widget.Toast
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.EntryPointAccessors
import dialog.DialogRequest
import gate.JarnFeGate
import calvivio.CalviVioEntryPoint
import calvivio.CalviVioGateState
import jr.brian.home.service.AppNotificationListenerService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.CpuSample
import app.jingle.model.HomeTab
import prefs.UpdatePreferences
import prefs.WhatsNewTracker
import app.canvas2.WidgetHostRegistry
import system.CpuUsageTracker
import system.UpdateChecker
import viewmodel.HomeViewModel
import app.home.WidgetViewModel
import widget.model.WidgetPage
import java.io.RandomAccessFile
import java.util.regex.Pattern
import kotlin.math.abs

/**
 * Holds no readings itself. Every value run() computes goes straight into the injected state
 * objects, so any UI observing them sees each write. apkState carries the previous CPU sample from
 * one iteration to the next.
 */
class SystemStatsLoader(
    private val context: Context,
    private val apkState: CpuUsageTracker,
    private val memPercent: MutableFloatState,
    private val memUsedGb: MutableFloatState,
    private val memTotalGb: MutableFloatState,
    private val cpuLoad: MutableFloatState,
    private val batteryPercent: MutableFloatState,
    private val statusText: MutableState<String>,
    private val storagePercent: MutableFloatState,
    private val storageUsedGb: MutableFloatState,
    private val storageTotalGb: MutableFloatState,
) {
    /**
     * Never returns normally. It ends only when the calling coroutine is cancelled, which takes
     * effect at the delay at the bottom of each pass.
     */
    suspend fun run() {
        while (true) {
            // ── RAM ─────────────────────────────────────────────────
            val mi = ActivityManager.MemoryInfo()
            (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(mi)
            // Dividing the Long byte counts by the Float G gives fractional GiB. For example,
            // totalMem of 8 GiB and availMem of 3 GiB give used 5, so memPercent is 62.5.
            val total = mi.totalMem / G
            val used = total - mi.availMem / G
            memPercent.floatValue = used / total * 100f
            memUsedGb.floatValue = used
            memTotalGb.floatValue = total

            // ── CPU ──────────────────────────────────────────────────
            val snap = readCpuTimes()
            val cpu =
                if (snap != null) {
                    val last = apkState.lastSample
                    val load =
                        if (last != null) {
                            // Load is the non-idle share of the time counted since the last
                            // sample. For example, totals going from 1000 to 1100 and idle from
                            // 800 to 860 give dt 100 and di 60, so the load is 40%. A dt of zero
                            // or less yields 0 instead of dividing by zero.
                            val dt = snap.total - last.total
                            val di = snap.idle - last.idle
                            if (dt > 0) (dt - di).toFloat() / dt * 100f else 0f
                        } else {
                            0f
                        }
                    // The sample is stored even on the first pass, so the next iteration has a
                    // baseline. The result is then clamped to 0–100.
                    apkState.lastSample = snap
                    load.coerceIn(0f, 100f)
                } else {
                    0f
                }
            cpuLoad.floatValue = cpu

            // ── Battery ──────────────────────────────────────────────
            val bi = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            // Passing a null receiver returns the current sticky ACTION_BATTERY_CHANGED intent
            // without registering anything. If that intent is null, every extra falls back to -1
            // and the percentage becomes 0.
            val level = bi?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
            val scale = bi?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
            val status = bi?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
            // For example, level 45 with scale 100 gives 45%. Checking scale first avoids dividing
            // by zero.
            val bp = if (level >= 0 && scale > 0) level / scale.toFloat() * 100f else 0f
            // A full battery is treated as charging, so it takes the time-to-full branch rather
            // than the discharge estimate.
            val charging =
                status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL
            val bm = context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
            val st =
                if (charging) {
                    bm
                        ?.let {
                            // computeChargeTimeRemaining returns milliseconds, so 5_400_000 ms
                            // prints 1h 30m until full. A missing BatteryManager or a missing
                            // estimate falls back to Charging.
                            val t = it.computeChargeTimeRemaining()
                            // A negative value means no estimate is available yet.
                            if (t >= 0) "${t / 3600_000}h ${t % 3600_000 / 60_000}m until full" else null
                        }
                        ?: "Charging"
                } else {
                    val cur = bm?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW) ?: 0
                    val cap =
                        bm?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER) ?: 0
                    if (cur < 0 && cap > 0) {
                        // The charge counter in microampere-hours divided by the discharge current
                        // in microamperes gives hours left. For example, 3_000_000 over 1_500_000
                        // gives 2.0, shown as 2h 0m remaining. A zero or positive current, or no
                        // charge counter, shows On Battery instead.
                        val h = cap / abs(cur.toFloat())
                        val hr = h.toInt()
                        val mn = ((h - hr) * 60).toInt()
                        // An estimate under one minute truncates to 0h 0m, so it is shown as
                        // Calculating... instead.
                        if (hr > 0 || mn > 0) "${hr}h ${mn}m remaining" else "Calculating..."
                    } else {
                        "On Battery"
                    }
                }
            batteryPercent.floatValue = bp
            statusText.value = st

            // ── Storage ──────────────────────────────────────────────
            val stat = StatFs(Environment.getDataDirectory().path)
            // Measures the partition holding the data directory. Used space is the total minus the
            // bytes available to apps.
            val storTot = stat.totalBytes
            val storUsed = storTot - stat.availableBytes
            val storTotGb = storTot / G
            val storUsedGb = storUsed / G
            storagePercent.floatValue = storUsedGb / storTotGb * 100f
            storageUsedGb.floatValue = storUsedGb
            storageTotalGb.floatValue = storTotGb
            // Sets the one-second sampling interval and is also the loop's cancellation point.
            delay(1_000L)
        }
    }

    // Reads the aggregate CPU line of /proc/stat; returns null if it can't be read or parsed.
    private fun readCpuTimes(): CpuSample? =
        try {
            // Only the first line, the aggregate cpu line, is read, and the file is closed right
            // after.
            val line = RandomAccessFile("/proc/stat", "r").let { it.readLine().also { _ -> it.close() } }
            // Splitting on runs of spaces makes parts[0] the cpu label and parts[1] to parts[8]
            // user, nice, system, idle, iowait, irq, softirq and steal. This means iowait counts
            // as busy time. A shorter line or a non-numeric field throws, and the catch returns
            // null, which run() reports as 0 load.
            val parts = line.split(Pattern.compile(" +"))
            val idle = parts[4].toLong()
            val total = parts.subList(1, 9).sumOf { it.toLong() }
            CpuSample().apply {
                this.total = total
                this.idle = idle
            }
        } catch (e: Exception) {
            null
        }

    /**
     * Runs its steps in a fixed order. Both dialogs are considered only after the gate state has
     * stopped checking.
     */
    suspend fun loadStatus(
        viewModel: HomeViewModel,
        colorScheme: WidgetViewModel,
        zenlaTroState: CalviVioGateState,
        lastSeen: WhatsNewTracker,
        updatePrefs: UpdatePreferences,
        haptics: DialogRequest,
        scrollHaptics: DialogRequest,
        versionState: MutableState<String>,
    ) {
        HomeViewModel.fetchWallpapers(viewModel, context)

        // The host id 1024 scopes which bound widget ids belong to this host.
        colorScheme.appWidgetHost = AppWidgetHost(context, 1024)
        colorScheme.appWidgetManager = AppWidgetManager.getInstance(context)
        colorScheme.appWidgetHost?.startListening()

        // Setting sharedHost and restarting shellHost happen together under
        // WidgetHostRegistry.lock. A failing startListening on shellHost is swallowed by
        // runCatching, so it cannot abort startup.
        colorScheme.appWidgetHost?.let { h ->
            synchronized(WidgetHostRegistry.lock) {
                WidgetHostRegistry.sharedHost = h
                WidgetHostRegistry.shellHost?.let { runCatching { it.startListening() } }
            }
        }

        // Creates one widget page per visible tab other than the apps tab. For example, four
        // visible tabs including APPS_TAB give pages 0, 1 and 2.
        val pageCount = colorScheme.settings.tabs.visibleTabs.value.count { it != HomeTab.APPS_TAB }
        colorScheme.uiState.value =
            colorScheme.uiState.value.copy((0 until pageCount).map { WidgetPage(it) }, null)

        // These coroutines start only after the page list is set, and they run alongside the rest
        // of this method in the view model's scope.
        colorScheme.viewModelScope.launch { colorScheme.loadSavedWidgets() }
        colorScheme.viewModelScope.launch { colorScheme.observeWidgetChanges() }

        // A null versionName is published as Unknown. The same string is passed to the gate, the
        // What's new comparison and the update check.
        val currentVer = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "Unknown"
        versionState.value = currentVer

        val _zenlaTroEntry =
            EntryPointAccessors.fromApplication(
                context.applicationContext,
                CalviVioEntryPoint::class.java,
            )
        JarnFeGate.enforce(
            zenlaTroState,
            currentVer,
            _zenlaTroEntry.installer(),
            Intent()
                .setClassName(context, "jr.brian.calvivio.shell.JarnStageActivity")
                .resolveActivityInfo(context.packageManager, 0) != null,
        ) { msg: String ->
            withContext(Dispatchers.Main) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
            }
        }

        // Flag "What's new" when the installed version differs from the last seen one
        val lastSeenVer = lastSeen.prefs.getString("last_seen_version", "") ?: ""
        lastSeen.showWhatsNew.value = currentVer != lastSeenVer

        // The network check runs on IO before waiting for the gate, so the two overlap.
        // snapshotFlow emits the current value first, so if isChecking is already false the wait
        // returns at once.
        val updateResult =
            withContext(Dispatchers.IO) {
                UpdateChecker.checkForUpdate(
                    "example-dev",
                    "Brirevan",
                    currentVer,
                    updatePrefs.includePrereleases(),
                )
            }

        // Suspend until the gate check has finished before prompting for updates
        snapshotFlow { zenlaTroState.isChecking }
            .first { !it }

        // The update prompt appears only when neither the skipped nor the downloaded version
        // equals the latest. For example, latest 2.1 with skipped_version 2.1 shows nothing.
        if (updateResult.updateAvailable) {
            val prefs =
                context.getSharedPreferences(
                    "update_prefs",
                    Context.MODE_PRIVATE,
                )
            val skipped = prefs.getString("skipped_version", null)
            val downloaded = prefs.getString("downloaded_version", null)

            // Only show the prompt if it hasn't been handled already.
            if (skipped != updateResult.latestVersion && downloaded != updateResult.latestVersion) {
                haptics.show(updateResult)
            }
        }

        // ── Notification access gate ──────────────────────────────────────────
        // Prompt the user to enable notification access if it hasn't been granted.
        // Respects the "never ask again" preference.
        val notifListenerCn =
            ComponentName(
                context,
                AppNotificationListenerService::class.java,
            )
        val enabledListeners =
            Settings.Secure.getString(
                context.contentResolver,
                "enabled_notification_listeners",
            )
        // The setting lists enabled listeners as flattened component names, so a substring match
        // on this service's flattened name decides access. A null setting counts as not granted.
        val notifAccessGranted = enabledListeners?.contains(notifListenerCn.flattenToString()) == true
        if (!notifAccessGranted) {
            val notifPrefs =
                context.getSharedPreferences(
                    "notification_access_prefs",
                    Context.MODE_PRIVATE,
                )
            val neverAsk = notifPrefs.getBoolean("never_ask_notification_access", false)
            if (!neverAsk) {
                // This prompt carries no payload and is requested only after the update prompt
                // decision.
                scrollHaptics.show(null)
            }
        }
    }

    /**
     * G is a Float, so Long byte counts divide into fractional GiB instead of truncating.
     */
    companion object {
        // Bytes per gibibyte
        private const val G = 1_073_741_824f
    }
}
