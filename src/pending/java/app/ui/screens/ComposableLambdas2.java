/*
 * Static holder for two untracked composable lambdas, each created once at class load under a
 * fixed key: one wraps ComposableSingletonLambda(29), the other DisposableResult(0).
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose3.ComposableSingletonLambda;

public abstract class ComposableLambdas2 {

	public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(-163698120,
            false, new ComposableSingletonLambda(29));

	public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(1430092303,
            false, new DisposableResult(0));
}
