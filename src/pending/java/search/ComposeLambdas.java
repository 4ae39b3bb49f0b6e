/*
 * Creates two composable lambda singletons once, at class load, each pairing a fixed key with
 * tracking off and a ComposeLambdaDispatcher built with id 2 or 3 as its body.
 */
package search;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.ComposeLambdaDispatcher;

public abstract class ComposeLambdas {
    public static final ComposableLambda searchStageLambda = ComposableLambdaKt.composableLambdaInstance(1116468893, false, new ComposeLambdaDispatcher(2));
    public static final ComposableLambda settingsPreviewLambda = ComposableLambdaKt.composableLambdaInstance(2095720995, false, new ComposeLambdaDispatcher(3));
}
