/*
 * Declares an app-wide static composition local whose default value comes from a
 * ComposeDefaultsSupplier built with selector 8.
 */
package app.emulator.option;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.ui.compose3.ComposeDefaultsSupplier;

public abstract class AppLocals {
    public static final ProvidableCompositionLocal LocalAppConfig = CompositionLocalKt.staticCompositionLocalOf(new ComposeDefaultsSupplier(8));
}
