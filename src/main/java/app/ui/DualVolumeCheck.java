/*
 * Publishes a Boolean into result when invoked, with the branch chosen by kind. Kind 0 tests
 * whether the app can write a global system setting. Every other kind sets result to false and
 * saves experimental_shown as true in shared preferences. Assign context and result before calling
 * invoke.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DualVolumeCheck implements Function0 {
    public final int kind;
    public MutableState result;
    public Context context;
    public DualVolumeCheck(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                boolean granted = false;
                try {
                    Settings.Global.putInt(context.getContentResolver(), "test_dual_volume_permission", 1);
                    // The value is read back, and the return value of putInt is not used. So
                    // granted is true only when the write does not throw and the setting then
                    // reads as 1.
                    if (Settings.Global.getInt(context.getContentResolver(), "test_dual_volume_permission") == 1) {
                        granted = true;
                    }
                } catch (Exception e) {
                    // a failed write counts as not granted
                }
                result.setValue(granted);
                break;

            default:
                result.setValue(false);
                // Mode 0 is Context.MODE_PRIVATE, and apply saves the edit in the background
                // without blocking this call.
                SharedPreferences prefs = context.getSharedPreferences("rom_search_prefs", 0);
                prefs.edit().putBoolean("experimental_shown", true).apply();
                break;
        }
        return Unit.INSTANCE;
    }
}
