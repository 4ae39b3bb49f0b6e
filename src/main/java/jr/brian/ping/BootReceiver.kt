package jr.brian.ping

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import ping.PingProfile
import ping.PingServiceConfig

/**
 * Starts [PingService] in the foreground once the device has finished booting.
 */
class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Any other action is ignored; only a completed boot starts the foreground service.
        if (intent.action != Intent.ACTION_BOOT_COMPLETED) return
        context.startForegroundService(PingServiceConfig.createServiceIntent(context, PingProfile()))
    }
}
