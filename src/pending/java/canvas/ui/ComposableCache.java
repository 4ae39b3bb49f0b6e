/*
 * Holds five composable lambdas, created once when the class loads and reused by every caller.
 * Each one wraps a ComposeLambdaDispatcher with a distinct kind, 6 through 10, under its own fixed
 * key. Each one passes false for the tracked flag.
 */
package canvas.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.ComposeLambdaDispatcher;

public abstract class ComposableCache {
    public static final ComposableLambda emptyPlaceholder =
            ComposableLambdaKt.composableLambdaInstance(477251384, false, new ComposeLambdaDispatcher(6));

    public static final ComposableLambda itemBackground =
            ComposableLambdaKt.composableLambdaInstance(-1930923514, false, new ComposeLambdaDispatcher(7));

    public static final ComposableLambda itemLabel =
            ComposableLambdaKt.composableLambdaInstance(-1491808003, false, new ComposeLambdaDispatcher(8));

    public static final ComposableLambda itemPreview =
            ComposableLambdaKt.composableLambdaInstance(797668414, false, new ComposeLambdaDispatcher(9));

    public static final ComposableLambda itemBadge =
            ComposableLambdaKt.composableLambdaInstance(-1338615253, false, new ComposeLambdaDispatcher(10));

}
