/*
 * Holds four composable lambdas that are created once, when the class initializes, so every reader
 * shares the same instances. Each pairs a fixed integer key with an inner lambda picked by a kind
 * number, and false passes them as untracked.
 */
package app.ui.settings2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.dialog.ComposableLambda2;
import app.ui.dialog.ComposableSingletonLambda;

public abstract class ComposableSingletons {
    public static final ComposableLambda headerLambda =
            ComposableLambdaKt.composableLambdaInstance(-1586533420, false, new ComposableSingletonLambda(17));
    public static final ComposableLambda settingsLambda =
            ComposableLambdaKt.composableLambdaInstance(1339973266, false, new ComposableSingletonLambda(18));
    public static final ComposableLambda themeLambda =
            ComposableLambdaKt.composableLambdaInstance(-114458387, false, new ComposableLambda2(24));
    public static final ComposableLambda previewLambda =
            ComposableLambdaKt.composableLambdaInstance(1813843518, false, new ComposableSingletonLambda(19));
}
