/*
 * Holds two composable lambdas created once when the class loads, so every use shares the same
 * instances. Each wraps a ComposableSingletonLambda variant and is registered untracked under a
 * fixed key.
 */
package app.ui.search;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SearchPreviewComposables {
    public static final ComposableLambda previewLambda1;
    public static final ComposableLambda previewLambda2;

    static {
        int i = 1381779913;
        previewLambda1 = ComposableLambdaKt.composableLambdaInstance(446273015, false, new ComposableSingletonLambda(3));
        previewLambda2 = ComposableLambdaKt.composableLambdaInstance(i, false, new ComposableSingletonLambda(4));
    }
}
