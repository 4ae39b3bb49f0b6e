/*
 * Declares a Shizuku manager composition local that defaults to DefaultCallback kind 29. The
 * getter returns this field, which is a distinct key from the one in ShizukuProvider.
 */
package app.providers;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.ui2.DefaultCallback;

public abstract class ShizukuLocals {
    public static final ProvidableCompositionLocal shizukuManager = CompositionLocalKt.staticCompositionLocalOf(new DefaultCallback(29));

    public static final ProvidableCompositionLocal getShizukuManager() {
        return shizukuManager;
    }
}
