/*
 * Click handlers for toggles, chosen by id, that act on the captured provider and the toggle's
 * current enabled value. Id 0 starts or stops pinging. The other ids store the negated value in
 * observable state and in private shared preferences.
 */
package app.list;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.providers.ItemProvider;

public final class ToggleLambda implements Function0 {
    public ItemProvider viewModel;
    public boolean enabled;
    public final int $id;

    public ToggleLambda(int id) {
        this.$id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0: {
                if (this.enabled) {
                    this.viewModel.startPing();
                } else {
                    this.viewModel.stopPing();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ItemProvider provider = this.viewModel;
                // enabled holds the current setting, so the new value is its negation.
                boolean autoStart = !this.enabled;
                provider.pingEnabled.setValue(Boolean.valueOf(autoStart));
                Context context = provider.context;
                SharedPreferences prefs = context.getSharedPreferences("gaming_launcher_prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("ping_auto_start", autoStart);
                // apply commits the edit asynchronously, after the in-memory state above has
                // already changed.
                editor.apply();
                // 1 = enabled, 2 = disabled
                int newState = autoStart ? 1 : 2;
                // Enables or disables the boot receiver component to match the new setting; flag 1
                // is DONT_KILL_APP, so the change does not stop the app.
                context.getPackageManager().setComponentEnabledSetting(
                    new ComponentName(context, "jr.brian.ping.BootReceiver"),
                    newState,
                    1
                );
                return Unit.INSTANCE;
            }
            default: {
                ItemProvider provider = this.viewModel;
                boolean autoStart = !this.enabled;
                // Same toggle as id 1, but for the nearby-wallpaper setting, and it changes no
                // component.
                provider.wallpaperNearbyEnabled.setValue(Boolean.valueOf(autoStart));
                Context context = provider.context;
                SharedPreferences prefs = context.getSharedPreferences("gaming_launcher_prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("wallpaper_nearby_auto_start", autoStart);
                editor.apply();
                return Unit.INSTANCE;
            }
        }
    }
}
