/*
 * Static holder for four untracked composable lambdas, each created once at class load under a
 * fixed key: three wrap DisposableResult with selectors 1 to 3, and one wraps
 * ComposableLambda2(22).
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import esde.ui.components.ComposableLambda2;

public abstract class SettingsLambdas {

	public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1631449038, false,
            new DisposableResult(1));

	public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(337329949,
            false, new ComposableLambda2(22));

	public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(695042678,
            false, new DisposableResult(2));

	public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(1660717694,
            false, new DisposableResult(3));
}
