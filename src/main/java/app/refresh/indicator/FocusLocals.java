/*
 * Declares two static composition locals, each with a default taken from an ActionInvoker;
 * changing a provided value recomposes everything under the provider, not only its readers.
 */
package app.refresh.indicator;

import app.themeeditor.ActionInvoker;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class FocusLocals {

    public static final ProvidableCompositionLocal reachLocal = CompositionLocalKt.staticCompositionLocalOf(new ActionInvoker(21));

    public static final ProvidableCompositionLocal spacingLocal = CompositionLocalKt.staticCompositionLocalOf(new ActionInvoker(22));

    public static final ProvidableCompositionLocal getSpacingLocal() {
        return spacingLocal;
    }

}
