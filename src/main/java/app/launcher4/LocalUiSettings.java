/*
 * Declares localSettings, a static CompositionLocal whose default comes from
 * MapSerializerFactory(25). Changing a provided static value recomposes the whole provided
 * subtree.
 */
package app.launcher4;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.compose.lambda.MapSerializerFactory;

public abstract class LocalUiSettings {
    public static final ProvidableCompositionLocal localSettings;
    static {
        localSettings = CompositionLocalKt.staticCompositionLocalOf(new MapSerializerFactory(25));
    }

}
