/*
 * Exposes one static Compose composition local whose default value, used when no provider sits
 * above the reader, is a SerializerFactory built with 24.
 */
package app.core2;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.theme5.SerializerFactory;

public abstract class CompositionLocals {
    public final static ProvidableCompositionLocal LocalSettings = CompositionLocalKt.staticCompositionLocalOf(
            new SerializerFactory(24));

    /**
     * Returns the same instance every time, so providers and readers agree on one key.
     */
    public static final ProvidableCompositionLocal getLocalSettings() {
        return LocalSettings;
    }
}
