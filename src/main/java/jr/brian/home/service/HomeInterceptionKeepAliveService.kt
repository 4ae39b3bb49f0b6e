package jr.brian.home.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat

/**
 * Foreground service that keeps the process alive while home-button interception is enabled. The
 * Application starts it with startForegroundService when interception is on at its start, so it
 * enters the foreground on every start command; nothing in the build stops it (the settings
 * switch, ui.CapturingLambda 12, not yet compiled, stops it when interception is turned off).
 */
class HomeInterceptionKeepAliveService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Creating a channel whose id already exists does not duplicate it.
        val channel = NotificationChannel(CHANNEL_ID, "Home interception", NotificationManager.IMPORTANCE_MIN)
        getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(applicationInfo.loadLabel(packageManager))
            .setSmallIcon(android.R.drawable.ic_menu_manage)
            .setOngoing(true)
            .build()
        startForeground(NOTIFICATION_ID, notification)
        return START_STICKY
    }

    companion object {
        const val CHANNEL_ID = "home_interception_keep_alive"
        const val NOTIFICATION_ID = 1002
    }
}
