/*
 * Builds the status readout: clock time, battery percentage and, in compact power-save mode, the
 * battery-saver icon. rememberDeviceStatus takes an initial snapshot through readDeviceStatus,
 * then refreshes it from a broadcast receiver on minute ticks and battery changes. The receiver
 * stays registered only while the readout is composed. JarnStatusReadout combines that snapshot
 * with the power-save and display flags, and JarnTopScreenStatus composes it only while visible.
 */
package app.shell

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.text.format.DateFormat
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.editor.JarnText
import brirevan.helpers.HomeUtils
import app.ixtelor.theme.JarnTheme
import brian.home.R
import androidx.compose.runtime.currentComposer
import app.input.JarnInputComposeKt
import wallpaper.WallpaperStateStore
import java.util.Date

/**
 * The status readout: reads the power-save state and the display, and shows the
 * battery-saver icon only when power saving is on and the display is compact.
 */
@Composable
fun JarnStatusReadout() {
    val batterySaver = WallpaperStateStore.powerSaveState.value
    val compact = HomeUtils.rememberJarnDisplay().compact
    // Both flags are required: power saving on with a non-compact display gives false and no icon.
    JarnStatusReadoutContent(rememberDeviceStatus(), batterySaver && compact)
}

/** The time and, when known, the battery percentage, led by the battery-saver icon when [batterySaver]. */
@Composable
fun JarnStatusReadoutContent(status: JarnDeviceStatus, batterySaver: Boolean) {
    Row(
        modifier = Modifier.testTag("jarn_status_readout"),
        horizontalArrangement = Arrangement.spacedBy(JarnTheme.space.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (batterySaver) {
            JarnBatterySaverIcon()
        }
        JarnText(status.time, JarnTheme.typography.body, JarnTheme.colors.primary, maxLines = 1)
        // The percentage text is left out when no valid capacity was read.
        status.batteryPercent?.let {
            JarnText(
                stringResource(R.string.calvivio_battery_percent, it),
                JarnTheme.typography.body,
                JarnTheme.colors.primary,
                maxLines = 1,
            )
        }
    }
}

/**
 * Shows the status readout in the top-start corner of [modifier] while [visible];
 * [visible] defaults to whether the top screen is showing.
 */
@Composable
fun JarnTopScreenStatus(
    modifier: Modifier = Modifier,
    visible: Boolean = JarnInputComposeKt.isOnTopScreen(currentComposer),
) {
    // When not visible nothing is emitted, so the readout leaves composition and its receiver is
    // unregistered.
    if (visible) {
        Box(
            modifier,
            contentAlignment = Alignment.TopStart,
        ) { JarnStatusReadout() }
    }
}

/**
 * A snapshot in which batteryPercent is null when the capacity couldn't be read or fell outside 0
 * to 100.
 */
data class JarnDeviceStatus(
    val time: String,
    val batteryPercent: Int?,
    val isCharging: Boolean,
)

private fun readDeviceStatus(context: Context): JarnDeviceStatus {
    val battery = context.getSystemService(BatteryManager::class.java)
    /**
     * The service lookup and the reading may both be null, and an out-of-range value such as 101
     * becomes null as well.
     */
    val percent =
        battery
            ?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            ?.takeIf { it in 0..100 }
    /**
     * The time is formatted with the device's 12- or 24-hour setting at the moment of the read.
     */
    return JarnDeviceStatus(
        time = DateFormat.getTimeFormat(context).format(Date()),
        batteryPercent = percent,
        isCharging = battery?.isCharging == true,
    )
}

@Composable
private fun rememberDeviceStatus(): JarnDeviceStatus {
    val context = LocalContext.current
    // Keyed on context so a new context rebuilds the state, and the first read means the readout
    // has values before any broadcast arrives.
    val status = remember(context) { mutableStateOf(readDeviceStatus(context)) }
    DisposableEffect(context) {
        val receiver =
            object : BroadcastReceiver() {
                override fun onReceive(c: Context, intent: Intent) {
                    status.value = readDeviceStatus(c)
                }
            }
        val filter =
            IntentFilter().apply {
                // TIME_TICK fires once a minute, which keeps the displayed time current.
                addAction(Intent.ACTION_TIME_TICK)
                addAction(Intent.ACTION_BATTERY_CHANGED)
            }
        context.registerReceiver(receiver, filter)
        // Unregistering on dispose pairs with the registration above, so the receiver doesn't
        // outlive the composition.
        onDispose { context.unregisterReceiver(receiver) }
    }
    // Reading the state here makes callers recompose whenever the receiver replaces the snapshot.
    return status.value
}
