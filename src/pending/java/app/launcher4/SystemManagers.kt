package app.launcher4

import app.launcher.OnboardingManager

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
)
