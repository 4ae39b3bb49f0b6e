/*
 * Creates two untracked composable lambdas at class load, one wrapping a ComposableLambda2 built
 * with 9 and the other one built with 10, each under its own fixed key. Because they sit in static
 * finals, each is built once and shared by every caller.
 */
package ui.components.apps;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.composables.ComposableLambda2;

public abstract class PreviewComposables {
    public static final ComposableLambda previewLambda;
    public static final ComposableLambda previewLambdaAlt;

    static {
        ComposableLambda2 composable = new ComposableLambda2(9);
        previewLambda = ComposableLambdaKt.composableLambdaInstance(364104370, false, composable);
        ComposableLambda2 composable2 = new ComposableLambda2(10);
        previewLambdaAlt = ComposableLambdaKt.composableLambdaInstance(2133697321, false, composable2);
    }
}
