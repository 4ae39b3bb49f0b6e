package app.storage;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.settings3.SettingsState;
import app.settings3.SettingsStore;
import brirevan.helpers.HomeUtils;
import kotlin.ResultKt;

/** The shell's settings store and its reads, for the compiled composables that name them here. */
public final class AppUtils {
    private AppUtils() {
    }

    /** The process's one settings store (HomeUtils.getJarnLookStore). */
    public static SettingsStore settingsStore(Context context) {
        return HomeUtils.getJarnLookStore(context);
    }

    /** A failed kotlin.Result's value for exception. */
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** The store's settings, collected as state in the calling composable. */
    public static SettingsState settingsState(Composer composer) {
        Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        return SnapshotStateKt.collectAsState(settingsStore(context).getTileSettings(), null, composer, 0, 1).getValue();
    }
}
