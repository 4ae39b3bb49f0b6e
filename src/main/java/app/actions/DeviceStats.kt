/*
 * Collects device readings: a CPU tick snapshot parsed from /proc/stat, log records turned into
 * CrashEntry values, and battery state with a time estimate. readCpuStat is static and its result
 * can be kept in cpuUsage. getProcesses loads records from jarnCrashLogs on the IO dispatcher and
 * maps them afterwards. getBatteryInfo reads the sticky battery broadcast plus BatteryManager
 * properties.
 */
package app.actions

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.BatteryManager
import app.faq.CpuTicks
import app.faq.JarnCrashEntry as CrashEntry
import app.faq.JarnBattery
import app.launcher.LauncherUtils
import app.launcher4.FilterItem
import app.launcher4.PageTypeStore
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeviceStats(
    @JvmField val context: Context,
    private val preferences: PageTypeStore,
    val settings: FilterItem,
    val audioManager: AudioManager,
) {
    @JvmField var cpuUsage: CpuTicks? = null

    companion object {
        /**
         * Parses only the first line of /proc/stat, the aggregate cpu line, and turns any failure
         * into null.
         */
        fun readCpuStat(): CpuTicks? = try {
            File("/proc/stat").inputStream().bufferedReader().use { reader ->
                LauncherUtils.parseCpuStat(reader.readLine())
            }
        } catch (e: Throwable) {
            null
        }
    }

    suspend fun getProcesses(): List<CrashEntry> =
        withContext(Dispatchers.IO) {
            jarnCrashLogs()
        }.map { log ->
            CrashEntry(
                fileName = log.fileName,
                timestamp = log.timestamp,
                preview = log.preview,
                content = log.content,
            )
        }

    fun getBatteryInfo(): JarnBattery {
        // A null receiver registers nothing and just returns the current sticky
        // ACTION_BATTERY_CHANGED intent, or null if none.
        val intent =
            context.registerReceiver(
                null,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            )
        val level = intent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale = intent?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
        val status = intent?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
        // A full battery counts as charging, so a plugged-in full device reports the charge-time
        // branch.
        val charging =
            status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL
        val bm = context.getSystemService(BatteryManager::class.java)
        val remaining =
            when {
                bm == null -> null
                // Estimates under one minute (60,000 ms) are dropped to null, which also drops the
                // negative value returned when the estimate is unknown.
                charging -> bm.computeChargeTimeRemaining().takeIf { it >= 60_000L }
                else -> {
                    val currentUa = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)
                    val capacityUa =
                        bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)
                    // Estimate only while discharging (negative current) with a known charge
                    if (currentUa >= 0 || capacityUa <= 0) null
                    else (capacityUa / -currentUa.toDouble() * 3_600_000L)
                        .toLong()
                        .takeIf { it >= 60_000L }
                }
            }
        // Percent is level scaled to 100, e.g. level 45 of scale 200 gives 22; an unknown level or
        // scale gives null.
        return JarnBattery(
            percent = if (level >= 0 && scale > 0) level * 100 / scale else null,
            charging = charging,
            remainingMs = remaining,
        )
    }
}
