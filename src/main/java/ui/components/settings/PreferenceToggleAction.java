/*
 * Runs one of three settings toggles on a shared view model, chosen by the kind fixed at
 * construction. Callers must set enabled and viewModel before invoking. Kinds 0 and 1 invert
 * enabled, push the result into view-model state and persist it in the shared preferences file.
 * Any other kind starts or stops the ping service according to enabled.
 */
package ui.components.settings;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import app.locals.SettingsViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class PreferenceToggleAction implements Function0 {
    /**
     * 0 toggles ping auto-start, 1 toggles nearby-wallpaper auto-start, and any other value drives
     * the ping service.
     */
    public final int kind;
    /**
     * For kinds 0 and 1 this is the value before the toggle, not the new one.
     */
    public boolean enabled;
    public SettingsViewModel viewModel;

    public PreferenceToggleAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        int receiverState = PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
        switch (this.kind) {
            case 0:
                // The new value is the inverse of the old one; the state is set first, then saved
                // with apply, which commits to memory at once and writes to disk in the
                // background.
                boolean pingAutoStart = !this.enabled;
                this.viewModel.pingState.setValue(Boolean.valueOf(pingAutoStart));
                Context context = this.viewModel.context;
                SharedPreferences sharedPreferences = context.getSharedPreferences("gaming_launcher_prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editorEdit = sharedPreferences.edit();
                editorEdit.putBoolean("ping_auto_start", pingAutoStart).apply();
                // The boot receiver follows the new auto-start state
                if (this.enabled) {
                    receiverState = PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
                }
                // With DONT_KILL_APP the app keeps running while the
                // receiver is switched.
                context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, "jr.brian.ping.BootReceiver"), receiverState, PackageManager.DONT_KILL_APP);
                break;
            case 1:
                boolean nearbyAutoStart = !this.enabled;
                this.viewModel.wallpaperNearbyState.setValue(Boolean.valueOf(nearbyAutoStart));
                SharedPreferences sharedPreferences2 = this.viewModel.context.getSharedPreferences("gaming_launcher_prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editorEdit2 = sharedPreferences2.edit();
                editorEdit2.putBoolean("wallpaper_nearby_auto_start", nearbyAutoStart).apply();
                break;
            default:
                SettingsViewModel settingsViewModel = this.viewModel;
                // Here enabled is used as given, not inverted: true starts the service and false
                // stops it.
                if (this.enabled) {
                    settingsViewModel.startPingService();
                } else {
                    settingsViewModel.stopPingService();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
