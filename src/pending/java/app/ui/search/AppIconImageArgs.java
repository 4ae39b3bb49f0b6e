/*
 * Holds four Compose lambda instances created once when the class loads, so callers share them
 * instead of building new ones per composition. Each one wraps a lambda object chosen by an
 * integer index and is registered under a fixed integer key.
 */
package app.ui.search;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.settings2.ComposableLambdas2;

public abstract class AppIconImageArgs {
    /**
     * The false argument marks these lambdas as untracked. Because the fields are static and
     * final, every caller gets the same instance.
     */
    public static final ComposableLambda gestureLambda = ComposableLambdaKt.composableLambdaInstance(377307676, false, new ui.components.dialog.ComposableLambdas(26));
    public static final ComposableLambda settingsLambda8 = ComposableLambdaKt.composableLambdaInstance(-1141270431, false, new ComposableLambdas2(8));
    public static final ComposableLambda settingsLambda9 = ComposableLambdaKt.composableLambdaInstance(13120995, false, new ComposableLambdas2(9));
    public static final ComposableLambda settingsLambda10 = ComposableLambdaKt.composableLambdaInstance(590316708, false, new ComposableLambdas2(10));
}
