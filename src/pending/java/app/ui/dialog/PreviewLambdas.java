/*
 * Two composable lambdas built once at class load. One wraps DialogSingletonContent of kind 3, the
 * other a ComposableSingletonLambda of kind 29, and false marks both as untracked.
 */
package app.ui.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.search.ComposableSingletonLambda;

public abstract class PreviewLambdas {
    public static final ComposableLambda firstPreview = ComposableLambdaKt.composableLambdaInstance(159893792, false, new DialogSingletonContent(3));
    public static final ComposableLambda secondPreview = ComposableLambdaKt.composableLambdaInstance(597883278, false, new ComposableSingletonLambda(29));
}
