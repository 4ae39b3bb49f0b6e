/*
 * Holds two composable lambdas created once at class load, each under a fixed group key and
 * untracked, wrapping a lanes preview and a dispatcher with variant 14.
 */
package app.library5;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdas {
    public static final ComposableLambda previewLambda =
            ComposableLambdaKt.composableLambdaInstance(842801478, false, new LibraryLanesPreviewLambda());
    public static final ComposableLambda dispatcherLambda =
            ComposableLambdaKt.composableLambdaInstance(-1497136091, false, new app.ui.ComposeLambdaDispatcher(14));
}
