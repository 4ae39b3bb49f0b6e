/*
 * Mirrors the device's active notifications into NotificationManager2 as a newest-first list of
 * Item records. onCreate pulls NotificationManager2 and PlayerController from the lazily built
 * service component before super.onCreate, so both lateinit fields are set before any listener
 * callback reads them. On connect the service publishes itself through the companion instance and
 * installs a cancel callback. On disconnect both are cleared. Every post or removal rebuilds the
 * whole list from activeNotifications rather than patching it.
 */
package jr.brian.home.service

import android.app.Notification
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.UnsafeCasts
import app.service.AppNotificationListenerEntryPoint
import brian.home.ServiceComponentImpl
import app.launcher4.Item
import app.launcher4.NotificationManager2
import app.launcher4.PlayerController

class AppNotificationListenerService : NotificationListenerService(), GeneratedComponentManagerHolder {

    companion object {
        /**
         * Non-null only between onListenerConnected and onListenerDisconnected, so other code can
         * reach the live, connected service.
         */
        var instance: AppNotificationListenerService? = null
    }

    /**
     * Volatile so the unlocked first null check in componentManager sees a manager created on
     * another thread.
     */
    @Volatile
    var componentManagerInstance: ServiceComponentManager? = null
    val componentManagerLock = Any()
    var injected = false

    lateinit var notificationManager: NotificationManager2
    lateinit var nowPlayingManager: PlayerController

    /**
     * The outer check skips the lock once the manager exists; the inner check stops two racing
     * threads from each creating a ServiceComponentManager.
     */
    override fun componentManager(): ServiceComponentManager {
        if (componentManagerInstance == null) {
            synchronized(componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = ServiceComponentManager(this)
                }
            }
        }
        return componentManagerInstance!!
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override fun onCreate() {
        // Inject dependencies once from the service component
        if (!injected) {
            // Set before fetching so a repeated onCreate on this object does not fetch the
            // providers again.
            injected = true
            val entryPoint = generatedComponent() as AppNotificationListenerEntryPoint
            val service = UnsafeCasts.unsafeCast<AppNotificationListenerService>(this)
            val singletonComponent = (entryPoint as ServiceComponentImpl).singletonComponent
            service.notificationManager = singletonComponent.notificationManagerProvider.get() as NotificationManager2
            service.nowPlayingManager = singletonComponent.nowPlayingManagerProvider.get() as PlayerController
        }
        super.onCreate()
    }

    override fun onListenerConnected() {
        super.onListenerConnected()
        instance = this
        // Lets the manager dismiss a notification by key through this service; reset on disconnect
        // so no stale callback outlives the connection.
        notificationManager.cancel = { key -> cancelNotification(key) }

        refreshNotifications()

        // Looks for an active session only when no title is known yet or the current one comes
        // from the system session.
        if (nowPlayingManager.titleFlow.value == null || nowPlayingManager.usingSystemSession) {
            nowPlayingManager.findActiveSession()
        }
    }

    override fun onListenerDisconnected() {
        super.onListenerDisconnected()
        instance = null
        notificationManager.cancel = null
    }

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        super.onNotificationPosted(sbn)
        refreshNotifications()
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        super.onNotificationRemoved(sbn)
        refreshNotifications()
    }

    private fun refreshNotifications() {
        try {
            // activeNotifications may be null when the listener is not connected; the previous
            // list is then left unchanged.
            val active = activeNotifications ?: return
            val pm = applicationContext.packageManager
            val items = ArrayList<Item>()

            for (sbn in active) {
                // Skip ongoing, group-summary and media notifications
                if (sbn.isOngoing) continue
                if ((sbn.notification.flags and Notification.FLAG_GROUP_SUMMARY) != 0) continue
                if (sbn.notification.category == Notification.CATEGORY_TRANSPORT) continue
                if (sbn.notification.extras.containsKey("android.mediaSession")) continue

                val pkg = sbn.packageName
                // Falls back to the raw package name when the label lookup throws, for example for
                // a package that cannot be found.
                val label = try {
                    pm.getApplicationLabel(pm.getApplicationInfo(pkg, 0)).toString()
                } catch (_: Exception) { pkg }

                val extras = sbn.notification.extras
                // The title may be styled text, so it is read as a CharSequence.
                val title = extras.getCharSequence(Notification.EXTRA_TITLE)
                    ?.toString()
                val text = extras.getCharSequence(Notification.EXTRA_TEXT)
                    ?.toString()

                items.add(
                    Item(
                        key = sbn.key,
                        packageName = pkg,
                        label = label,
                        title = title,
                        text = text,
                        postTime = sbn.postTime
                    )
                )
            }
            // Posts at 5000 and 3000 ms come out 5000 first; equal times keep their active-list
            // order because the sort is stable.
            items.sortWith(compareByDescending { it.postTime })
            notificationManager.updateNotifications(items)
        } catch (_: Exception) { }
    }
}
