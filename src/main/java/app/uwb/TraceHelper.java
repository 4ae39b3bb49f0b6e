package app.uwb;

import android.content.SharedPreferences;
import android.util.Log;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import java.util.List;

/**
 * Small shared helpers: saving one boolean preference, joining a value and its suffix, and asking
 * whether a composition trace is open.
 */
public final class TraceHelper {
    private TraceHelper() {
    }

    // Saved with apply(), so the write finishes in the background.
    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    // For example 42 and "%" give "42%". A null on either side is written as "null".
    public static String concat(Object value, Object suffix) {
        return String.valueOf(value) + suffix;
    }

    // Logs prefix and message joined, as concat joins them, at error level under tag.
    public static void logError(String prefix, Object message, String tag) {
        Log.e(tag, concat(prefix, message));
    }

    // The composer is not consulted: tracing is one switch for the whole process.
    public static boolean shouldEndTrace(Composer composer) {
        return ComposerKt.isTraceInProgress();
    }

    // One step of a hashCode: the list's hash added to the running result, times factor.
    public static int mixList(List<?> list, int result, int factor) {
        return (list.hashCode() + result) * factor;
    }
}
