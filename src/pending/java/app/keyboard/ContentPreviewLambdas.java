/*
 * Exposes three static composable lambdas, each created once with a fixed key and marked
 * untracked. Two wrap ComposableLambdaDispatcher instances of kinds 11 and 12, and the third wraps
 * a ComposableLambda2 of kind 7.
 */
package app.keyboard;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.lambdas2.ComposableLambdaDispatcher;
import app.composables.ComposableLambda2;

public abstract class ContentPreviewLambdas {
    /**
     * The key identifies this lambda to the composer, so each static field needs a key distinct
     * from the others.
     */
    public static final ComposableLambda firstPreviewLambda = ComposableLambdaKt.composableLambdaInstance(1968274701, false, new ComposableLambdaDispatcher(11));
    public static final ComposableLambda secondPreviewLambda = ComposableLambdaKt.composableLambdaInstance(-1750526748, false, new ComposableLambdaDispatcher(12));
    public static final ComposableLambda thirdPreviewLambda = ComposableLambdaKt.composableLambdaInstance(1524282441, false, new ComposableLambda2(7));
}
