/*
 * Supplies the default factory behind the app's static composition locals, which Compose invokes
 * only when a local is read with no provider above it. The integer passed to the constructor
 * selects the outcome. Nearly every kind throws an IllegalStateException naming the absent
 * manager, so a missing provider fails at the first read instead of yielding a value. Kind 17
 * instead returns null. Kind 29 and any number outside 0 to 28 fall into the default branch.
 */
package app.providers;

import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.jvm.functions.Function0;

public final class MissingProviderFactory implements Function0 {
    /**
     * Fixed at construction and read on every invoke. Kinds 0 to 28 each have their own case, and
     * one kind may back several locals; kind 4, for example, backs both app update locals.
     */
    public final int providerKind;

    public MissingProviderFactory(int providerKind) {
        this.providerKind = providerKind;
    }

    @Override
    public final Object invoke() {
        // Each number maps to exactly one branch. A new manager needs its own case here plus that
        // number passed to staticCompositionLocalOf; otherwise its unprovided read reports the
        // default Shizuku message.
        switch (this.providerKind) {
            case 0:
                throw new IllegalStateException("No IconPackManager provided");
            case 1:
                throw new IllegalStateException("No AppDisplayPreferenceManager provided");
            case 2:
                throw new IllegalStateException("No AppDrawerFabManager provided");
            case 3:
                throw new IllegalStateException("No AppPositionManager provided");
            case 4:
                throw new IllegalStateException("No AppUpdateManager provided");
            case 5:
                throw new IllegalStateException("No AppVisibilityManager provided");
            case 6:
                throw new IllegalStateException("No BgMusicManager provided");
            case 7:
                throw new IllegalStateException("No CanvasLayoutManager provided");
            case 8:
                throw new IllegalStateException("No TalviVoManager provided");
            case 9:
                throw new IllegalStateException("No DockManager provided");
            case 10:
                throw new IllegalStateException("No FloatyModeManager provided");
            case 11:
                throw new IllegalStateException("No FolderManager provided");
            case 12:
                throw new IllegalStateException("No GameKonfettiManager provided");
            case 13:
                throw new IllegalStateException("No GridSettingsManager provided");
            case 14:
                throw new IllegalStateException("No HomeButtonManager provided");
            case 15:
                throw new IllegalStateException("No HomeTabManager provided");
            case 16:
                throw new IllegalStateException("IconShapeManager not provided");
            case 17:
                // Kind 17 does not throw: it reads ActionCallbackHolder.callbackLocal and hands
                // Compose null, so reading that local with no provider yields null.
                ProvidableCompositionLocal providableCompositionLocal = ActionCallbackHolder.callbackLocal;
                return null;
            case 18:
                throw new IllegalStateException("No NotificationCountManager provided");
            case 19:
                throw new IllegalStateException("OledModeManager not provided");
            case 20:
                throw new IllegalStateException("No OnboardingManager provided");
            case 21:
                throw new IllegalStateException("No PageCountManager provided");
            case 22:
                throw new IllegalStateException("No PageOrderCoordinator provided");
            case 23:
                throw new IllegalStateException("No PageTypeManager provided");
            case 24:
                throw new IllegalStateException("PinnedRomManager not provided");
            case 25:
                throw new IllegalStateException("No PowerSettingsManager provided");
            case 26:
                throw new IllegalStateException("No RecentAppsCacheManager provided");
            case 27:
                throw new IllegalStateException("RecentlyPlayedManager not provided");
            case 28:
                throw new IllegalStateException("No SearchLayoutManager provided");
            // Covers kind 29 and every value not matched above, for example -1 or 30, and reports
            // each of them as a missing Shizuku manager.
            default:
                throw new IllegalStateException("No ShizukuManager provided");
        }
    }
}
