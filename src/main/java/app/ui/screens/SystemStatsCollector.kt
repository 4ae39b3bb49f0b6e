/*
 * Samples memory, CPU load, battery and storage once a second and writes each result into Compose
 * state holders supplied by the caller, so any UI reading them recomposes on each pass. Each pass
 * reads the sources in a fixed order. CPU load needs two samples, so the previous /proc/stat
 * totals live in the shared CpuHistory and the first reading from an empty history reports 0. The
 * loop has no exit condition and ends only when the calling coroutine is cancelled.
 */
package app.ui.screens

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Environment
import android.os.StatFs
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.home.tasks.CpuHistory
import app.model.CpuInfo
import kotlinx.coroutines.delay
import java.io.RandomAccessFile
import kotlin.math.abs

class SystemStatsCollector(
    private val context: Context,
    private val cpuHistory: CpuHistory,
    private val memoryPercent: MutableFloatState,
    private val usedMemory: MutableFloatState,
    private val totalMemory: MutableFloatState,
    private val cpuPercent: MutableFloatState,
    private val batteryPercent: MutableFloatState,
    private val batteryStatus: MutableState<String>,
    private val storagePercent: MutableFloatState,
    private val storageUsed: MutableFloatState,
    private val storageTotal: MutableFloatState
) {
    suspend fun collect() {
        while (true) {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memInfo = ActivityManager.MemoryInfo()
            am.getMemoryInfo(memInfo)
            // Byte counts become GiB by dividing by 1024^3, so 8589934592 bytes gives 8.0.
            val totalMem = memInfo.totalMem / (1024f * 1024f * 1024f)
            val availMem = memInfo.availMem / (1024f * 1024f * 1024f)
            val usedMem = totalMem - availMem
            memoryPercent.floatValue = (usedMem / totalMem) * 100f
            usedMemory.floatValue = usedMem
            totalMemory.floatValue = totalMem

            // Any failure reading or parsing /proc/stat yields null; the CPU percent then shows 0
            // and the stored history is left untouched.
            val cpu = try {
                val reader = RandomAccessFile("/proc/stat", "r")
                val load = reader.readLine()
                reader.close()

                // The first line splits into the cpu label followed by cumulative tick counters;
                // fields 1 to 8 are summed as total time and field 4 is idle time.
                val toks = load.split(" +".toRegex())
                val total = toks[1].toLong() + toks[2].toLong() + toks[3].toLong() + toks[4].toLong() +
                        toks[5].toLong() + toks[6].toLong() + toks[7].toLong() + toks[8].toLong()
                val idle = toks[4].toLong()

                CpuInfo().apply {
                    this.total = total
                    this.idle = idle
                }
            } catch (e: Exception) {
                null
            }

            // Load is the non-idle share of ticks since the previous sample: totals 1000/800 then
            // 1100/860 give (100 - 60) / 100 = 40%.
            cpuPercent.floatValue = if (cpu != null) {
                val last = cpuHistory.last
                val percent = if (last != null) {
                    val totalDiff = cpu.total - last.total
                    val idleDiff = cpu.idle - last.idle
                    if (totalDiff > 0) ((totalDiff - idleDiff).toFloat() / totalDiff) * 100f else 0f
                } else {
                    0f
                }
                // The new sample is stored even when no percentage could be computed, so the next
                // pass has a baseline.
                cpuHistory.last = cpu
                percent.coerceIn(0f, 100f)
            } else {
                0f
            }

            val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            // A null receiver returns the current sticky battery broadcast without registering
            // anything; if it is null, level and scale stay -1.
            val batteryStatusIntent = context.registerReceiver(null, intentFilter)
            val level = batteryStatusIntent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
            val scale = batteryStatusIntent?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
            val chargeStatus = batteryStatusIntent?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1

            // Level 45 with scale 100 gives 45%; missing or invalid extras give 0.
            val percent = if (level >= 0 && scale > 0) (level.toFloat() / scale.toFloat() * 100f) else 0f
            val isCharging =
                (chargeStatus == BatteryManager.BATTERY_STATUS_CHARGING || chargeStatus == BatteryManager.BATTERY_STATUS_FULL)

            val bm = context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
            val statusText = if (isCharging) {
                if (bm != null) {
                    // The result is in milliseconds and negative when unknown; 5400000 becomes 1h
                    // 30m.
                    val timeToFull = bm.computeChargeTimeRemaining()
                    val h = timeToFull / (1000 * 60 * 60)
                    val m = (timeToFull % (1000 * 60 * 60)) / (1000 * 60)
                    if (timeToFull >= 0) "${h}h ${m}m until full" else "Charging"
                } else {
                    "Charging"
                }
            } else {
                val current = bm?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW) ?: 0
                val capacity = bm?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER) ?: 0

                // Negative current is taken as draining; charge counter over current magnitude
                // gives hours, so 3000000 over -1500000 is 2.0, shown as 2h 0m remaining.
                if (current < 0 && capacity > 0) {
                    val hours = capacity / abs(current.toFloat())
                    val h = hours.toInt()
                    val m = ((hours - h) * 60).toInt()
                    if (h > 0 || m > 0) "${h}h ${m}m remaining" else "Calculating..."
                } else {
                    "On Battery"
                }
            }

            batteryPercent.floatValue = percent
            batteryStatus.value = statusText

            // Storage figures cover the volume holding the data directory.
            val path = Environment.getDataDirectory()
            val statFs = StatFs(path.path)
            val totalStorage = statFs.totalBytes
            val availStorage = statFs.availableBytes
            val usedStorage = totalStorage - availStorage

            val totalStorageGb = totalStorage / (1024f * 1024f * 1024f)
            val usedStorageGb = usedStorage / (1024f * 1024f * 1024f)

            storagePercent.floatValue = (usedStorageGb / totalStorageGb) * 100f
            storageUsed.floatValue = usedStorageGb
            storageTotal.floatValue = totalStorageGb

            // Only this suspension point lets cancellation stop the loop.
            delay(1000)
        }
    }
}
