/*
 * Provides one BroadcastReceiver that routes each broadcast by an integer kind to a target cast to
 * the type that kind expects. Kinds 0 and 1 run a provider's refresh callback. Kind 2 calls
 * onDestroy on a navigation receiver. Kind 3 maps charging, battery or storage actions to
 * BatteryMonitor.setCharging. Kind 4 reacts to media mounts, kind 5 signals a channel, and any
 * other kind pauses or resumes a JingleController. A kind given with the wrong target type fails
 * with ClassCastException when a broadcast arrives.
 */
package app.commandpanel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.filecache.MultiStateCoroutine
import app.launcher4.JingleController
import app.library4.Scanning
import app.logging.Logger2
import app.navigation.NavigationReceiver
import app.trackers.BatteryLogTags
import app.trackers.BatteryMonitor
import app.trackers.ChargingLogTags
import app.trackers.StorageLogTags
import app.ui.dialog.ComposableLambda2
import jr.brian.home.esde.ui.FrontEndActivity
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch

class CommandPanelReceiver(
    private val target: Any,
    private val kind: Int,
) : BroadcastReceiver() {
    /**
     * The cast happens on every call, so a mismatch shows only when a broadcast is delivered.
     */
    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            // With the safe call, nothing happens while no refresh callback is set.
            0 -> (target as FontsProvider).refreshCallback?.invoke()
            1 -> (target as PaletteProvider).refreshCallback?.invoke()
            2 -> (target as NavigationReceiver).onDestroy()
            3 -> {
                val monitor = target as BatteryMonitor
                // The monitor's state decides which pair of actions counts. For example, in state
                // 1 ACTION_BATTERY_LOW gives setCharging(false).
                when (monitor.state) {
                    0 -> {
                        // A broadcast without an action is ignored before it is logged.
                        val i = intent.action ?: return
                        Logger2.get().log(ChargingLogTags.TAG, "Received $i")
                        when (i) {
                            // Both the framework power actions and the android.os charging strings
                            // are accepted, and any other action is only logged.
                            Intent.ACTION_POWER_DISCONNECTED, "android.os.action.DISCHARGING" -> monitor.setCharging(false)
                            Intent.ACTION_POWER_CONNECTED, "android.os.action.CHARGING" -> monitor.setCharging(true)
                        }
                    }
                    1 -> {
                        val i = intent.action ?: return
                        Logger2.get().log(BatteryLogTags.TAG, "Received $i")
                        when (i) {
                            Intent.ACTION_BATTERY_LOW -> monitor.setCharging(false)
                            Intent.ACTION_BATTERY_OKAY -> monitor.setCharging(true)
                        }
                    }
                    else -> {
                        val i = intent.action ?: return
                        Logger2.get().log(StorageLogTags.TAG, "Received $i")
                        when (i) {
                            Intent.ACTION_DEVICE_STORAGE_LOW -> monitor.setCharging(false)
                            Intent.ACTION_DEVICE_STORAGE_OK -> monitor.setCharging(true)
                        }
                    }
                }
            }
            4 -> {
                // Only media mounts trigger this, and every other action is dropped.
                if (intent.action == Intent.ACTION_MEDIA_MOUNTED) {
                    val vm = target as FrontEndActivity
                    val priteNexViewModel = vm.priteNexViewModel
                    // While a scan is running, the refresh and the relaunch are both skipped.
                    if (priteNexViewModel.searchController.readOnlyState.value !is Scanning) {
                        priteNexViewModel.searchController.refresh()
                        priteNexViewModel.scope.launch(
                            block = MultiStateCoroutine(priteNexViewModel, ComposableLambda2(26), null, 10),
                        )
                    }
                }
            }
            // trySend does not suspend, and its result is dropped, so a failed send is silently
            // lost.
            5 -> (target as SendChannel<Unit>).trySend(Unit)
            else -> {
                val holder = target as JingleController
                when (intent.action) {
                    Intent.ACTION_SCREEN_ON -> {
                        // The screen coming on resumes only a holder that has started and is not
                        // marked paused.
                        if (holder.started && !holder.paused) {
                            holder.resume()
                        }
                    }
                    // The screen going off pauses the holder with no condition.
                    Intent.ACTION_SCREEN_OFF -> holder.pause()
                }
            }
        }
    }
}
