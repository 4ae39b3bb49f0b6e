/*
 * Holds two untracked composable lambdas, each created once at class load under a fixed key and
 * wrapping a ComposableLambda2 with its own selector.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import esde.ui.components.ComposableLambda2;

public abstract class ScreenLambdaHolder {
	public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1968453735,
            false, new ComposableLambda2(23));
	public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(1989366299,
            false, new ComposableLambda2(24));

	/**
	 * Returns the second lambda, the one built around ComposableLambda2(24).
	 */
	public static ComposableLambda getLambda() {
    	return lambda2;
	}
}
