/*
 * Groups six system managers in one value with data-class style behaviour: equals and hashCode use
 * each field in declaration order, and toString lists them by name. This object's fields must be
 * non-null before equals or hashCode runs, since both call methods on them directly.
 */
package app.launcher;

import app.launcher4.NotificationManager2;
import app.launcher4.StatusStore;

/**
 * Container that groups related system managers.
 */
public final class SystemManagers {
	public NotificationManager2 notificationManager;
	public ShizukuManager shizukuManager;
	public StatusStore appUpdateManager;
	public OnboardingManager onboardingManager;
	public SettingsStore whatsNewManager;
	public PingBroadcastState pingBroadcastManager;

	@Override
	public final boolean equals(final Object other) {
		// Identity is checked first, so an object equals itself without touching any field.
		if (this != other) {
			if (other instanceof SystemManagers) {
				SystemManagers that = (SystemManagers) other;
				// Each comparison defers to that manager's own equals, and the chain stops at the
				// first mismatch.
				if (notificationManager.equals(that.notificationManager)
						&& (     shizukuManager.equals(that.shizukuManager))
						&& (     appUpdateManager.equals(that.appUpdateManager))
						&& (     onboardingManager.equals(that.onboardingManager))
						&& (     whatsNewManager.equals(that.whatsNewManager))
						&& (     pingBroadcastManager.equals(that.pingBroadcastManager))) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	@Override
	public final int hashCode() {
		// Folds field hashes with multiplier 31; e.g. with hashes a and b the first two steps give
		// a*31 + b, and int overflow simply wraps.
		int result = notificationManager.hashCode();
		result = result * 31 + shizukuManager.hashCode();
		result = result * 31 + appUpdateManager.hashCode();
		result = result * 31 + onboardingManager.hashCode();
		result = result * 31 + whatsNewManager.hashCode();
		return result * 31 + pingBroadcastManager.hashCode();
	}

	@Override
	public final String toString() {
		NotificationManager2 notifications = notificationManager;
		ShizukuManager shizuku = shizukuManager;
		StatusStore appUpdate = appUpdateManager;
		OnboardingManager onboarding = onboardingManager;
		SettingsStore whatsNew = whatsNewManager;
		PingBroadcastState pingBroadcast = pingBroadcastManager;
		return "SystemManagers(notificationManager=" + notifications + ", shizukuManager=" + shizuku + ", appUpdateManager="
				+ appUpdate + ", onboardingManager=" + onboarding + ", whatsNewManager=" + whatsNew + ", pingBroadcastManager=" + pingBroadcast
				+ ")";
	}
}
