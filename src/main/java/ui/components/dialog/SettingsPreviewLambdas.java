/*
 * Holds two composable lambdas built once, at class initialization, under fixed keys with tracking
 * off: one wraps DialogComposable kind 23 and the other ComposableLambdas kind 9.
 */
package ui.components.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SettingsPreviewLambdas {
    public static final ComposableLambda dialogLambda = ComposableLambdaKt.composableLambdaInstance(-1616345836, false, new DialogComposable(23));
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(-1213845630, false, new ComposableLambdas(9));
}
