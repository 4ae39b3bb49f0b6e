/*
 * Keeps four ComposableLambda singletons. Each is built once, at class initialisation, from a
 * kind-selected lambda object under its own fixed key.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScreenComposableHolder {
    /**
     * All four pass false as the tracked flag. The same instances are shared by every caller.
     */
    public static final ComposableLambda fadeInContent =
        ComposableLambdaKt.composableLambdaInstance(-708781597, false,
            new ComposableLambda2(0));

    public static final ComposableLambda chargingContent =
        ComposableLambdaKt.composableLambdaInstance(1727456884, false,
            new ComposableLambda2(1));

    public static final ComposableLambda powerOffContent =
        ComposableLambdaKt.composableLambdaInstance(-757062141, false,
            new ComposableLambda3(11));

    public static final ComposableLambda pageContent =
        ComposableLambdaKt.composableLambdaInstance(-2039612356, false,
            new ComposableLambdas(7));
}
