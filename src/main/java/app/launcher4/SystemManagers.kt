package app.launcher4

import app.launcher.OnboardingManager
import core.FrontendManager

/**
 * Groups the system-level managers; every property is var, so each can be reassigned.
 */
data class SystemManagers(
    var notificationManager: NotificationManager2,
    var shizukuManager: ShellServiceManager,
    var appUpdateManager: StatusStore,
    var onboardingManager: OnboardingManager,
    var whatsNewManager: VersionTracker,
    var pingBroadcastManager: PingBroadcastManager,
) {
    /** The process's front end selection, which the main activity follows while it shows. */
    val frontendManager: FrontendManager get() = FrontendManager

    /** The battery status the launcher shows; the component sets it with the group. */
    lateinit var batteryMonitor: BatteryMonitor
}
