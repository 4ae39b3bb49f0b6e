/*
 * Static composition local whose default comes from CompositionValueSupplier variant 1 wherever no
 * provider overrides it.
 */
package app.theme3;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class ThemeAlphaLocal {
    public static final ProvidableCompositionLocal alphaLocal = CompositionLocalKt.staticCompositionLocalOf(new CompositionValueSupplier(1));
}
