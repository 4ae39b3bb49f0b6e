/*
 * Declares a static Compose composition local for app settings; when no provider is in scope,
 * readers get the default built from DefaultCallback(5).
 */
package app.launcher;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.ui2.DefaultCallback;

public abstract class CompositionLocalsKt2 {
    public static final ProvidableCompositionLocal LocalAppSettings = CompositionLocalKt.staticCompositionLocalOf(new DefaultCallback(5));

    public static final ProvidableCompositionLocal getLocalAppSettings() {
        return LocalAppSettings;
    }
}
