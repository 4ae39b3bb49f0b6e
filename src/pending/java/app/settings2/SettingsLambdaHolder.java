/*
 * Creates one shared, untracked composable lambda with a fixed key, wrapping variant 0 of
 * ComposableLambdas2.
 */
package app.settings2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SettingsLambdaHolder {
    public static final ComposableLambda settingsLambda = ComposableLambdaKt.composableLambdaInstance(1396115534, false,
            new ComposableLambdas2(0));
}
