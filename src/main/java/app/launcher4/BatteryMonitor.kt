package app.launcher4

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The battery's charge and charging state as the launcher shows them. */
data class BatteryStatus(val percent: Int, val charging: Boolean)

/**
 * Follows the battery through the sticky ACTION_BATTERY_CHANGED broadcast. While the launcher is
 * out of sight it is paused: a change is kept as pending and published when it shows again.
 */
class BatteryMonitor(val context: Context) {
    private val state = MutableStateFlow<BatteryStatus?>(null)

    /** The last published battery status, or null before the first one. */
    val status: StateFlow<BatteryStatus?> = state.asStateFlow()

    /** True while the launcher is out of sight; changes wait in [hasPendingUpdate] meanwhile. */
    var isPaused = false

    private var pending: BatteryStatus? = null

    val hasPendingUpdate: Boolean get() = pending != null

    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = update(intent)
    }

    init {
        context.registerReceiver(receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))?.let(::update)
    }

    private fun update(intent: Intent) {
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        if (level < 0 || scale <= 0) return
        val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)
        val status = BatteryStatus(level * 100 / scale, plugged != 0)
        if (isPaused) pending = status else state.value = status
    }

    fun pause() {
        isPaused = true
    }

    /** Publishes the change that came in while paused. */
    fun applyPendingUpdate() {
        pending?.let { state.value = it }
        pending = null
    }

    /** Reads the battery now, from the last sticky broadcast. */
    fun refresh() {
        context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))?.let(::update)
    }

    /** Forgets the status; the receiver is unregistered by the owner before this. */
    fun release() {
        pending = null
        state.value = null
    }
}
